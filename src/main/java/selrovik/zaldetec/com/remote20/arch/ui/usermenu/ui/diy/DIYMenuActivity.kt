/*
 * Runs the DIY mower menu screen, backed by DiyViewModel. onCreate gives the view model the robot
 * id and subscribes to liveMower. A non-null mower is bound to the layout and enables status
 * handling, whose IDLE code triggers a Bluetooth connection. When the base class signals
 * readiness, the configuration is read or written, and a finished read shows DIYMenuFragment. No
 * authentication override is defined here, so that case stays with LxxMenuActivity.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy

import android.os.Bundle
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class DIYMenuActivity : LxxMenuActivity<DiyViewModel>() {

    companion object {
        private val FRAG_TAG = DIYMenuFragment::class.java.canonicalName
    }

    override fun initViewModel() {
        viewModel = getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel.setRobotId(this.mRobotId)

        // Status events reach updateUi only after a mower is bound, since the IDLE branch needs
        // mMower.btAddress. Losing the mower drops those observers again.
        this.viewModel.liveMower.observe(this) { fb: MowerFb? ->
            if (fb != null) {
                this.mMower = MowerBindingModel(fb)
                binding.container.setMower(this.mMower)
                viewModel.status.observe(this, EventObserver {
                    this.updateUi(it)
                })
            } else {
                viewModel.status.removeObservers(this)
            }
        }

        this.viewModel.requestBtConnection.observe(this, EventObserver {
            this.viewModel.startBtConnection(it)
        })
        // Saving settings starts a new connection to the bound mower, which must already have
        // arrived through liveMower.
        this.viewModel.saveRobotSettingsRequest.observe(this, EventObserver {
            viewModel.connectWith(this.mMower.btAddress)
        })

    }

    /**
     * An IDLE status starts the connection and shows progress. Other codes fall through to the
     * base handling.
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
     * The attached menu fragment takes the back press first. The activity's own handling runs only
     * when no fragment has FRAG_TAG.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAG_TAG) as DIYMenuFragment?
        if (fragment == null) {
            super.onBackPressed()
        } else {
            fragment.onBackPressed()
        }
    }

    override fun ready() {
        if (viewModel.isWriting) {
            viewModel.writeConfiguration()
        } else {
            viewModel.readConfiguration()
        }
    }

    override fun onMenuReadCompleted() {
        // The FRAG_TAG lookup keeps a second read completion from stacking another
        // DIYMenuFragment. Progress and label are hidden regardless.
        if (supportFragmentManager.findFragmentByTag(FRAG_TAG) == null) {
            val transaction =
                supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.bottom_up,
                R.anim.up_bottom,
                R.anim.bottom_up,
                R.anim.up_bottom
            )
            transaction.replace(R.id.body, DIYMenuFragment.newInstance(), FRAG_TAG)
            transaction.commit()
        }
        binding.container.progress.hide()
        binding.container.label.hide()
    }

}
