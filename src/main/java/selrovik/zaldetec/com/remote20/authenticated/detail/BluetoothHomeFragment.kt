/*
 * Shows a mower's Bluetooth home screen and handles its shortcut buttons. The fragment binds the
 * activity-shared mower view model to a data-binding layout, then observes its status, connection,
 * robot status and device status streams to keep the binding and the cached mStatus and mOnLine
 * fields current. When a shortcut is clicked while offline, its work is stored in pendingAction
 * and a Bluetooth connection is requested; the action runs when the status stream reports READY.
 * Setup events from the view model open the matching setup dialogs through the shortcut helper
 * functions.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.closedAreaSetup
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.l60WorkSetup
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.setupChargeUntil
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.setupProfile
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.showPlaySettings
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.showPlayZr
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.workUntilSetup
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.BluetoothHomeFragmentBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class BluetoothHomeFragment : Fragment(), ShortcutHandler {
    /**
     * Both view models come from the activity scope through Koin, so other fragments in the same
     * activity see the same state.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val appFuntionality: ApplicationFunctionalityDescriptor by inject()


    /**
     * Last robot status received; it outlives the view so a recreated binding can start from it,
     * and it is cleared only on disconnect or connection error.
     */
    private var mStatus: BaseRobotStatus? = null
    private var mOnLine: Boolean = false

    private lateinit var binding: BluetoothHomeFragmentBinding

    // Runs once the mower is ready, or immediately when already online
    private var pendingAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Seeding the binding with the cached fields lets a recreated view show the last known
        // status and online flag before the observers deliver fresh values.
        binding = BluetoothHomeFragmentBinding.inflate(inflater, container, false).apply {
            status = mStatus
            onLine = mOnLine
            viewModel = mowerViewModel
            app = appFuntionality
            lifecycleOwner = viewLifecycleOwner
            // Passing the fragment as handler is how layout clicks reach the ShortcutHandler
            // overrides below.
            handler = this@BluetoothHomeFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    private fun subscribe() {
        mowerViewModel.apply {
            status.observe(viewLifecycleOwner) {
                updateUI(it)
            }
            connectionStatus.observe(viewLifecycleOwner) {
                // Only a disconnect or error drops mStatus and shows the lost-connection toast;
                // any other non-connected state blanks the binding but keeps the cached status.
                when (it) {
                    is ConnectionStatus.Connected -> {
                        mOnLine = true
                    }
                    is ConnectionStatus.Disconnected, is ConnectionStatus.ConnectionError -> {
                        mOnLine = false
                        mStatus = null
                        binding.status = null
                        binding.deviceStatus = null
                        onRobotConnectionLost()
                    }
                    else -> {
                        mOnLine = false
                        binding.status = null
                        binding.deviceStatus = null
                    }
                }
                // Set after every branch, so the layout's online flag always matches mOnLine.
                binding.onLine = mOnLine
            }
            robotStatus.observe(viewLifecycleOwner) {
                mStatus = it
                binding.status = mStatus
                // activeProfile is read from the view model at each status update, so the profile
                // index refreshes together with the status.
                binding.profileIndex = mowerViewModel.activeProfile
                // Forces the binding to apply the new status right away instead of on the next
                // frame.
                binding.executePendingBindings()
            }
            deviceStatus.observe(viewLifecycleOwner) {
                binding.deviceStatus = it
            }

            showSetupProfile.observe(viewLifecycleOwner, EventObserver {
                val (model, index) = it
                this@BluetoothHomeFragment.setupProfile(mowerViewModel, model, index)
            })
            showChargeUntilSetup.observe(viewLifecycleOwner, EventObserver {
                this@BluetoothHomeFragment.setupChargeUntil(mowerViewModel, it)
            })
            showClosedAreaSetup.observe(viewLifecycleOwner, EventObserver {
                this@BluetoothHomeFragment.closedAreaSetup(mowerViewModel)
            })
            showWorkUntilSetup.observe(viewLifecycleOwner, EventObserver {
                // Passes the cached mStatus, which is null after a disconnect until a new robot
                // status arrives.
                this@BluetoothHomeFragment.workUntilSetup(mowerViewModel, it, mStatus)
            })
            showPlaySettingsSetup.observe(viewLifecycleOwner, EventObserver {
                this@BluetoothHomeFragment.showPlaySettings(mowerViewModel, it)
            })
            showPlayZr.observe(viewLifecycleOwner, EventObserver {
                this@BluetoothHomeFragment.showPlayZr(mowerViewModel)
            })
            showL60WorkSetup.observe(viewLifecycleOwner, EventObserver {
                this@BluetoothHomeFragment.l60WorkSetup(mowerViewModel, it)
            })
        }
    }

    private fun updateUI(mowerConnectionStatus: MowerConnectionStatus?) {
        when (mowerConnectionStatus) {
            // READY is the trigger for running a click that was queued while the mower was
            // offline.
            MowerConnectionStatus.READY -> {
                ready()
                return
            }
            MowerConnectionStatus.NOT_READY -> onMenuNotReady()
            else -> {}
        }
    }

    private fun ready() {
        // The action runs before the field is cleared, so each queued action runs once and then is
        // discarded.
        pendingAction?.invoke()
        pendingAction = null
    }

    private fun onRobotConnectionLost() {
        toast(R.string.device_disconnected)
        // Closes any open command dialog, because its status no longer matches a connected mower.
        BtCommandDialog.hide(childFragmentManager)
    }

    private fun onMenuNotReady() {
    }


    override fun onProfileSetup(view: View, mower: MowerBindingModel) {
        val action = {
            mowerViewModel.setupProfile(mower)
        }
        // Only one action is queued at a time, so a second offline click replaces the first one.
        pendingAction = action
        if (mOnLine) {
            action.invoke()
            pendingAction = null
        } else {
            // The queued profile setup waits until the status stream reports READY after this
            // connection request.
            mowerViewModel.requestBtConnection(mower)
        }
    }

    override fun onCommandClicked(view: View, mower: MowerBindingModel, status: Any?, availableFunctions: Int) {
        val action: () -> Unit = {
            status?.let {
                BtCommandDialog.show(childFragmentManager, it as BaseRobotStatus)
            }
        }
        pendingAction = action
        if (mOnLine) {
            action.invoke()
            pendingAction = null
        } else {
            toast("Mower is not Connect yet... Please wait...")
            // Hides any dialog left open before reconnecting, so that a fresh one is shown from
            // the queued action.
            BtCommandDialog.hide(childFragmentManager)
            mowerViewModel.requestBtConnection(mower)
        }
    }

    override fun onMowerStolen(view: View, model: MowerBindingModel) {
    }

    override fun onDriveClicked(view: View, mower: MowerBindingModel) {
        // Navigation to the drive view goes through the main view model and does not need a
        // connection here.
        mainViewModel.goToDriveView(mower)
    }

    companion object {
        private val BT_ENABLE_RC = 854
    }
}
