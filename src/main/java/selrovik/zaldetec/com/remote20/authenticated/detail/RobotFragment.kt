/*
 * Shows one robot's home screen. It binds the shared MowerViewModel and MainViewModel into the
 * layout and gives the embedded map child fragment the IMEI. It also copies robot status, position
 * and online state from LiveData into fields. Those cached fields decide which user actions go
 * ahead. Shortcut commands arriving through onNewMethodFired open setup or command dialogs on the
 * child fragment manager. Map detail, profile and command clicks are refused with a toast while
 * the robot is offline. A network receiver, registered only while the fragment is resumed, is
 * checked before any command is dispatched.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.connect.RobotEntities.Position
import com.zaldetec.valdalor.commons.connect.RobotEntities.Status
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import it.valsavik.ambrogiolibrary.commonutilities.NetworkBroadcastReceiver
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.ConnectStatsHelper
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutFragmentDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.connect.MqttCommandDialog
import selrovik.zaldetec.com.remote20.databinding.RobotHomeLayoutBinding
import selrovik.zaldetec.com.remote20.maps.MapFragment
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class RobotFragment : Fragment(), IMowerMethodInterface<MowerBindingModel>,
    ShortcutHandler {

    companion object {
        private val TAG = RobotFragment::class.java.canonicalName!!

        /**
         * Writes to standard output with println rather than the Android log, prefixed with the
         * canonical class name.
         */
        fun LOG(message: String) {
            println("$TAG - $message")
        }
    }


    // region Variables
    private var mStatus: Status? = null
    private var mShowCommand: Boolean = false
    /**
     * Taken from the second element of mowerConnectionStatus; checked before opening map detail,
     * profile setup and the shortcut dialog.
     */
    private var mOnline: Boolean = false
    /**
     * Last reported position, used both to gate the map detail and to supply the coordinates
     * passed to the tracker by command 4.
     */
    private var mPosition: Position? = null

    /**
     * Assigned in onCreateView, so subscribe and every observer that touches it must run only
     * after the view has been created.
     */
    lateinit var binding: RobotHomeLayoutBinding

    /**
     * Obtained with Koin's sharedViewModel, so the instance belongs to the host activity and is
     * shared with other fragments of that activity.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    /**
     * Registered in onResume and unregistered in onPause; isNetworkAvailable is queried on every
     * incoming command.
     */
    private var mReceiver: NetworkBroadcastReceiver = NetworkBroadcastReceiver()

    private val mainViewModel: MainViewModel by sharedViewModel()

    private val appFuntionality: ApplicationFunctionalityDescriptor by inject()

    /**
     * One-shot callback that the mower status observer invokes and then clears when the status
     * reaches READY.
     */
    private var pendingAction: (() -> Unit)? = null
    // endregion

    // region Overrides

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = RobotHomeLayoutBinding.inflate(inflater, container, false)
        binding.apply {
            // Using the view lifecycle owner stops LiveData bindings when the view is destroyed,
            // even if the fragment instance survives.
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = mowerViewModel
            this.mainViewModel = this@RobotFragment.mainViewModel
            this.app = appFuntionality
            this.handler = this@RobotFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null IMEI is turned into an empty string before it reaches the map fragment.
        initMapFragment(mainViewModel.imei.orEmpty())
        subscribe()
    }

    private fun initMapFragment(imei: String) {
        // The cast throws if no fragment exists at R.id.map_fragment or if it is not a
        // MapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment);
        (mapFragment as MapFragment).setImei(imei)
    }

    // endregion

    // region Methods
    fun subscribe() {
        // Status and position are only cached here; goToMapDetail and command 4 read the cached
        // values later.
        mainViewModel.robotStatus.observe(viewLifecycleOwner, {
            mStatus = it
        })
        mainViewModel.robotPosition.observe(viewLifecycleOwner, {
            mPosition = it
        })

        mowerViewModel.status.observe(viewLifecycleOwner, {
            when (it) {
                MowerConnectionStatus.READY -> {
                    // The action is invoked and then cleared, so it runs at most once even if
                    // READY is emitted again.
                    pendingAction?.apply { this() }
                    pendingAction = null
                }
                else -> {}
            }
        })

        mainViewModel.mowerConnectionStatus.observe(viewLifecycleOwner,{
            // The value is a pair of address and online flag. For example, ("123", false) calls
            // wakeup("123"), while an empty address or an online robot triggers nothing.
            val address = it.first
            mOnline = it.second

            if (address.isNotEmpty() && !mOnline)
                mainViewModel.wakeup(address)
        })

        mainViewModel.summary.observe(viewLifecycleOwner, {
            // Every summary update recomputes the working stats bound into the layout.
            binding.workingStats = ConnectStatsHelper.getStats(it)
        })

        mainViewModel.enabled.observe(viewLifecycleOwner, { status ->
            binding.swipeLayout.isEnabled = status
        })

        // The emitted string is passed on as the IMEI for the tracker navigation.
        mainViewModel.goToMapDetail.observe(viewLifecycleOwner, EventObserver { addressAction ->
            goToMapDetail(addressAction)
        })

        binding.swipeLayout.setOnRefreshListener {
            // The refresh request is sent only after a fixed 2000 ms delay on the main looper; the
            // spinner is hidden in the same runnable.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                // This method call when refresh finishes
                mainViewModel.refreshStatus()

                // Disable the loading indicator
                binding.swipeLayout.isRefreshing = false

            }, 2000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister call in onPause, so the receiver is held only while the
        // fragment is resumed.
        mReceiver.registerToContext(requireContext())
    }

    override fun onPause() {
        mReceiver.unregisterFromContext(requireContext())
        super.onPause()
    }

    override fun onNewMethodFired(command: IMowerMethodInterface.Command<MowerBindingModel>) {
        // The shortcut dialog is closed first, whichever branch follows.
        ShortcutFragmentDialog.hide(childFragmentManager)
        if (mReceiver.isNetworkAvailable(requireContext())) {
            // Command ids as sent by the shortcut dialog
            when (command.cmdId) {
                // Immediate commands go straight to a command dialog. The setup-based cases send a
                // command only when their listener receives a non-null value, so cancelling a
                // setup sends nothing.
                MethodIdDefs.CHARGING -> {
                    MqttCommandDialog.charge<Unit>(command.mower)
                        .show(childFragmentManager, null)
                }
                MethodIdDefs.CHARGING_UNTIL -> {
                    ChargeUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        object : ChargeUntilFragmentSetup.OnChargeUntil {
                            override fun onChargeUntil(
                                mower: MowerBindingModel,
                                chargeUntil: ChargeUntil?
                            ) {
                                if (chargeUntil != null) {
                                    MqttCommandDialog.chargeUntilInstance(mower, chargeUntil)
                                        .show(childFragmentManager, null)
                                }
                            }
                        })
                }
                MethodIdDefs.WORK_NOW -> {
                    MqttCommandDialog.work<Unit>(command.mower)
                        .show(childFragmentManager, null)
                }
                MethodIdDefs.WORK_UNTIL -> {
                    WorkUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        false,
                        object : WorkUntilFragmentSetup.OnWorkUntil {
                            override fun onWorkUntil(
                                mower: MowerBindingModel,
                                workUntil: WorkUntil?
                            ) {
                                if (workUntil != null) {
                                    MqttCommandDialog.workUntilInstance(mower, workUntil)
                                        .show(childFragmentManager, null)
                                }
                            }
                        })
                }
                MethodIdDefs.BORDER_CUT -> {
                    MqttCommandDialog.borderCut<Unit>(command.mower)
                        .show(childFragmentManager, null)
                }
                MethodIdDefs.WORK_IN_AREA_IF_WORKING -> {
                    WorkUntilFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        false,
                        object : WorkUntilFragmentSetup.OnWorkUntil {
                            override fun onWorkUntil(
                                mower: MowerBindingModel,
                                workUntil: WorkUntil?
                            ) {
                                if (workUntil != null) {
                                    // This case uses the same setup dialog as WORK_UNTIL, but an
                                    // area of 0xFF is rewritten to 0 before the command dialog is
                                    // built.
                                    if (workUntil.area == 0xFF)
                                        workUntil.area = 0

                                    MqttCommandDialog.workUntilInstance(mower, workUntil)
                                        .show(childFragmentManager, null)
                                }
                            }
                        })
                }
                // Opens the tracker only if a cached position exists and is valid; otherwise it
                // shows a position error toast.
                4 -> {
                    val context = context;
                    // A detached fragment has no context, so neither the toast nor the navigation
                    // happens in that case.
                    if (mPosition == null || !mPosition!!.validPosition) {
                        if (context != null) {
                            Toast.makeText(context, R.string.position_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        if (context != null) {
                            val imei = command.mower.imeiAddress
                            // Coordinates are scaled to integer millionths of a degree with
                            // truncation. For example, a latitude of 45.1234567 becomes 45123456.
                            val direction =
                                MainGraphDirections.actionGlobalTrackerFragment(
                                    imei,
                                    true,
                                    (mPosition!!.latitude * 1E6).toLong(),
                                    ((mPosition!!.longitude * 1E6).toLong())
                                )
                            findNavController().safeNavigate(direction)
                        }
                    }
                }
                MethodIdDefs.SET_PROFILE -> {
                    ProfileFragmentSetup.show(
                        childFragmentManager,
                        command.mower,
                        listener = object : ProfileFragmentSetup.OnProfileChange {
                            override fun onProfileChanged(
                                mower: MowerBindingModel,
                                profile: SetProfileModel?
                            ) {
                                if (profile != null) {
                                    MqttCommandDialog.profileInstance(mower, profile)
                                        .show(childFragmentManager, null)
                                }
                            }
                        })
                }
            }
        } else {
            // The message is the two strings joined by a single space.
            var s = getString(R.string.connection_unavailable)
            s += " " + getString(R.string.cannot_complete_action_message)
            view?.also {
                // LENGTH_INDEFINITE keeps the snackbar visible until OK is tapped. Nothing is
                // shown if the fragment's view is already gone.
                val snackbar = Snackbar.make(it, s, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(android.R.string.ok) { snackbar.dismiss() }.show()
            }
            return
        }
    }

    private fun goToMapDetail(imei: String) {
        // An offline robot gets a toast and a status refresh instead of navigation.
        if (!mOnline) {
            val message = getString(R.string.mower_not_online_yet)
            toast(message)
            mainViewModel.refreshStatus()
            return
        }
        // Each missing prerequisite (cached status, an allowed status code, a cached position)
        // returns silently without any message.
        val status = mStatus ?: return

        // The map detail is opened only for these robot status codes
        when (status.status) {
            // Allowed codes fall through to the position check; any other code ends the method
            // here.
            2, 6, 7, 8 -> Unit
            else -> {
                return
            }
        }

        val position = mPosition ?: return
        // Unlike command 4, this navigation passes only the IMEI and no coordinates.
        if (position.validPosition) {
            val direction = MainGraphDirections.actionGlobalTrackerFragment(imei)
            findNavController().safeNavigate(direction)
        } else {
            toast(R.string.wait_for_valid_position)
        }
    }

    override fun onProfileSetup(view: View, mower: MowerBindingModel) {
        if (mOnline) {
            // Follows the same profile flow as the SET_PROFILE shortcut, but is gated on the
            // online flag rather than on network availability.
            ProfileFragmentSetup.show(childFragmentManager, mower, listener = object : ProfileFragmentSetup.OnProfileChange {
                override fun onProfileChanged(mower: MowerBindingModel, profile: SetProfileModel?) {
                    if (profile != null) {
                        MqttCommandDialog.profileInstance(mower, profile)
                            .show(childFragmentManager, null)
                    }
                }
            })
        } else {
            val message = getString(R.string.mower_not_online_yet)
            toast(message)
            mainViewModel.wakeup(mower.imeiAddress)
        }
    }

    override fun onCommandClicked(
        view: View,
        mower: MowerBindingModel,
        status: Any?,
        availableFunctions: Int
    ) {
        if (mOnline) {
            status?.let {
                // The status arrives as Any? and is cast to Status. A null status shows nothing,
                // and a non-Status value makes the cast throw.
                ShortcutFragmentDialog.show(childFragmentManager, mower, it as Status, availableFunctions, this, mainViewModel.firebaseIotController)
            }
        } else {
            val message = getString(R.string.mower_not_online_yet)
            toast(message)
            mainViewModel.wakeup(mower.imeiAddress)
            // When the robot is offline, any open shortcut dialog is closed as well.
            ShortcutFragmentDialog.hide(childFragmentManager)
        }
    }

    override fun onDriveClicked(view: View, mower: MowerBindingModel) {
        // Drive navigation happens only when robotId is non-null; the id itself is not otherwise
        // used.
        mower.robotId?.apply { mainViewModel.goToDriveView(mower) }
    }

    override fun onMowerStolen(view: View, mower: MowerBindingModel) {
        // The non-null assertion throws if the binding model carries no mower.
        val goTo = MainGraphDirections.actionGlobalGeofenceFragment(
            mower.mower!!,
            false
        )
        findNavController().safeNavigate(goTo)
    }
    // endregion
}
