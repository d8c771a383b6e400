/*
 * Lets the user set a mower's date and time over a connection held in a shared MowerViewModel.
 * show() opens the sheet only when none with the same tag exists and hands it the mower. onResume
 * connects to that mower's btAddress unless a connection is already up or being made, and save
 * sends the bound SetDatetimeModel through the view model. Observers close the sheet on disconnect
 * or connection error, toast a failure, and on success toast and then close after one second.
 * Every closing path resets the view model's command status.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.usermenulibrary.databinding.RobotDatetimeSetupBinding
import com.zaldetec.valdalor.commons.toast

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class DateTimeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding: RobotDatetimeSetupBinding
    private lateinit var mower: MowerBindingModel
    /**
     * sharedViewModel is scoped to the host activity, so connection and command state are shared
     * with other screens that use the same MowerViewModel.
     */
    private val viewmodel by sharedViewModel<MowerViewModel>()

    companion object {
        const val TAG = "DateTimeBottomSheet"

        fun show(fm: FragmentManager, mower: MowerBindingModel) {
            val currentFragment = fm.findFragmentByTag(TAG)
            // Looking up TAG first keeps a repeated call from stacking a second sheet on top of
            // one already shown.
            if (currentFragment == null) {
                val dialog = DateTimeBottomSheet().apply {
                    // The mower is assigned to a field on the instance rather than placed in
                    // arguments.
                    this.mower = mower
                }
                dialog.show(fm, TAG)
            }
        }
    }

    /**
     * Starts from an empty string; this same instance is bound to the layout and sent on save.
     */
    private val model = SetDatetimeModel("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = RobotDatetimeSetupBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        // A sheet recreated by the system was not given a mower, so it closes.
        if (!::mower.isInitialized) {
            dismiss()
            return
        }
        // Checking isConnecting as well avoids starting a second attempt each time the sheet
        // resumes during a pending connection.
        if (!viewmodel.isConnected && !viewmodel.isConnecting) {
            viewmodel.connectWith(mower.btAddress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.model = model
        viewDataBinding.header.saveBtn.isEnabled = true
        viewDataBinding.header.saveBtn.setOnClickListener {
            viewmodel.setDatetime(model)
        }
        viewDataBinding.header.closeBtn.setOnClickListener {
            dismiss()
        }
        // Observing with viewLifecycleOwner stops these callbacks once the sheet's view is
        // destroyed.
        viewmodel.connectionStatus.observe(viewLifecycleOwner) { status ->
            if (status is ConnectionStatus.Disconnected || status is ConnectionStatus.ConnectionError) {
                dismiss()
            }
        }
        viewmodel.commandStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                CommandResult.FAIL -> {
                    toast(getString(R.string.error_while_setting_datetime))
                }
                CommandResult.SUCCESS -> {
                    toast(getString(R.string.datetime_change_succefully))
                    // Posting on the view runs the close on the main thread one second later,
                    // leaving the success toast visible first.
                    view.postDelayed({ dismiss() }, 1000)
                }
                else -> {}
            }
        }
    }

    override fun dismiss() {
        // LiveData hands its last value to new observers, so resetting here keeps an old SUCCESS
        // or FAIL from reaching the next sheet that observes commandStatus.
        viewmodel.resetCommandStatus()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Closing by back or an outside tap does not pass through dismiss(), so reset here too.
        viewmodel.resetCommandStatus()
        super.onCancel(dialog)
    }
}
