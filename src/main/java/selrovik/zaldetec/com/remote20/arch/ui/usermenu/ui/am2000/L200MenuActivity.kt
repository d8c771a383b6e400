/*
 * Runs the mower user menu screen for Am2000ViewModel over a Bluetooth link. onCreate passes the
 * robot id to the view model and waits for liveMower. Once a mower arrives, its binding model is
 * shown and status events flow into updateUi, where an IDLE status opens the connection. The ready
 * hook then reads or writes the configuration. A completed read swaps the menu fragment into the
 * body container, and back presses go to that fragment while it is attached.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000

import android.os.Bundle
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class L200MenuActivity : LxxMenuActivity<Am2000ViewModel>() {

    companion object {
        private val FRAG_TAG = Am2000MenuFragment::class.java.canonicalName
    }

    override fun initViewModel() {
        viewModel = getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel.setRobotId(this.mRobotId)

        // Status is observed only while a mower is known, because updateUi reads mMower.btAddress.
        // A null mower removes every status observer this activity holds.
        this.viewModel.liveMower.observe(this) { fb: MowerFb? ->
            if (fb != null) {
                this.mMower = MowerBindingModel(fb)
                binding.container.setMower(this.mMower)
                viewModel.status.observe(this, EventObserver {
                    this.updateUi(it)
                })
            } else {
                viewModel!!.status.removeObservers(this)
            }
        }

        this.viewModel.requestBtConnection.observe(this, EventObserver {
            this.viewModel.startBtConnection(it)
        })
        // A save request reconnects to the current mower's Bluetooth address, so it relies on
        // mMower having been set by the liveMower observer above.
        this.viewModel.saveRobotSettingsRequest.observe(this, EventObserver {
            viewModel.connectWith(this.mMower.btAddress)
        })

    }

    /**
     * IDLE means there is no link yet, so this connects to the mower and shows the progress
     * indicator. Every other status code is left to the base class.
     */
    override fun updateUi(status: Int) {
        if (status == BaseMenuViewmodel.Status.IDLE.code) {
            this.viewModel.connectWith(this.mMower.btAddress)
            binding.container.progress.show()
        } else {
            super.updateUi(status)
        }
    }

    /**
     * While the menu fragment is attached, it receives the back press instead of the activity.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAG_TAG) as Am2000MenuFragment?
        if (fragment == null) {
            super.onBackPressed()
        } else {
            fragment.onBackPressed()
        }
    }

    override fun ready() {
        // isWriting picks the direction of the transfer once the link is ready: true sends the
        // configuration and false reads it.
        if (viewModel.isWriting) {
            viewModel.writeConfiguration()
        } else {
            viewModel.readConfiguration()
        }
    }

    override fun onMenuReadCompleted() {
        // The fragment is added only when none carries FRAG_TAG, so a repeated read completion
        // does not replace the menu. Progress and label are hidden in both cases.
        if (supportFragmentManager.findFragmentByTag(FRAG_TAG) == null) {
            val transaction =
                supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.bottom_up,
                R.anim.up_bottom,
                R.anim.bottom_up,
                R.anim.up_bottom
            )
            transaction.replace(R.id.body, Am2000MenuFragment.newInstance(), FRAG_TAG)
            transaction.commit()
        }
        binding.container.progress.hide()
        binding.container.label.hide()
    }

    override fun onMenuNotReady() {
        super.onMenuNotReady()
    }

    override fun notAuthenticated() {
        // OK dismisses the dialog and retries login through the view model. Cancel dismisses it
        // and closes this activity.
        showAlert(
            R.string.authentication_required,
            R.string.not_authenticated,
            android.R.string.ok,
            { dialog, _ ->
                dialog.dismiss()
                viewModel.login(null, false, true)
            },
            android.R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
                finish()
            },
            false
        )
    }

}
