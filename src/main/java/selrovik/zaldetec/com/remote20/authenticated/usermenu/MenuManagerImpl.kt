/*
 * Adapts the mower view model to the user-menu library's IMenuManager, forwarding menu reads, PIN
 * saves, connection checks and maintenance procedures to it. Results reach the library through the
 * listener passed to init: registerForResults observes the view model's command status and maps
 * success or failure to a string resource id for listener.done. destroy drops the listener and
 * resets the command status.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.valdalor.usermenulibrary.definitions.IMenuManager
import com.valdalor.usermenulibrary.definitions.IMenuManagerListener
import com.valdalor.usermenulibrary.definitions.PdbMenu
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class MenuManagerImpl(private val context: Context, private val mowerViewModel: MowerViewModel): IMenuManager {
    private var listener: IMenuManagerListener? = null
    override fun init(listener: IMenuManagerListener) {
        this.listener = listener
    }

    fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun getMenu(): PdbMenu {
        // The !! throws a NullPointerException if the view model returns no menu, so a menu must
        // be available before this is called.
        return mowerViewModel.getMenu()!!
    }

    override fun saveChanges(newPin: Short) {
        mowerViewModel.saveChanges(newPin)
    }

    override fun isConnected(): Boolean {
        return mowerViewModel.isConnected
    }

    override fun registerForResults(lifecycleOwner: LifecycleOwner) {
        // Until init has set the listener, results observed here are dropped by the safe calls.
        mowerViewModel.commandStatus.observe(lifecycleOwner){
            when(it) {
                CommandResult.SUCCESS -> listener?.done(R.string.configuration_updated)
                CommandResult.FAIL -> listener?.done(R.string.error_while_writing_configuration)
                else -> { /* other results are ignored */ }
            }
        }
    }

    override fun startFactoryResetProcedure() {
        mowerViewModel.factoryReset()
    }

    override fun startEnableStationProcedure() {
        mowerViewModel.enableBaseStation()
    }

    override fun startResetBladeHeightProcedure() {
        mowerViewModel.bladeHeightReset()
    }

    override fun destroy() {
        listener = null
        mowerViewModel.resetCommandStatus()
    }
}
