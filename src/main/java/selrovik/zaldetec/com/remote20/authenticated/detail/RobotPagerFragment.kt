/*
 * Shows one robot's detail pages in a tabbed ViewPager and turns events from MainViewModel and
 * MowerViewModel into dialogs, bottom sheets, activity launches and navigation. onCreate reads the
 * navigation arguments and selects the mower. onViewCreated registers the back callback, sets up
 * the tabs and subscribes to the view models' LiveData in setupNavigation and subscribe. Many
 * actions need a Bluetooth link: while the mower is neither connecting nor connected, the action
 * is stored in pendingAction and a connection is requested, and a status observer runs and clears
 * it once the status reaches READY. The top-level binding adapters attach a RobotStateAdapter to
 * the pager and tint its background from the mower image's muted palette colour.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import it.valsavik.ambrogiolibrary.communication.BtClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.BluetoothPermissionHandler
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog
import selrovik.zaldetec.com.remote20.arch.ui.changepassword.ChangePasswordBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.datetime.DateTimeBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.L60ConfigurationBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotInfoBottomSheet
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.Am2000WizardMainActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.DIYWizardMainActivity
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectStepThree
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel.RegistrationStatus.*
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.RenewConnectSheet
import selrovik.zaldetec.com.remote20.authenticated.transmitter.TransmitterUpdateSheet
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.databinding.RobotPagerLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.UpdateSelectionLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.WizardSetupLayoutBinding
import selrovik.zaldetec.com.remote20.garden_eye.CameraActivity
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceHomeFragment
import selrovik.zaldetec.com.remote20.navigation.ConnectionInterface
import selrovik.zaldetec.com.remote20.navigation.mower.AlertBottomSheet
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.FileManager
import java.io.File
import kotlin.math.hypot

/**
 * Also serves as the pager's OnPageChangeListener. It is handed to the layout binding as
 * pagerListener, and the configureWith binding adapter registers it on the ViewPager.
 */
class RobotPagerFragment : Fragment(), ViewPager.OnPageChangeListener {

    /**
     * Index of the visible page. It is restored in onCreate, applied in setupViews, updated by
     * onPageSelected and written to the bundle in onSaveInstanceState.
     */
    private var mCurrentPage: Int = 0

    /**
     * Set only at the end of onViewCreated. onDestroy checks it before reading the lateinit
     * binding, which would throw if the fragment were destroyed before its view was ever created.
     */
    private var mInitialized: Boolean = false

    private lateinit var viewDataBinding: RobotPagerLayoutBinding

    /**
     * Runs once Bluetooth permission is granted. It first informs the BtClient and then asks
     * MowerViewModel to reconnect. The request comes from the connectWith observer in subscribe.
     */
    private val bluetoothPermissionHandler = BluetoothPermissionHandler(this) {
        btClient.permissionGranted()
        mowerViewModel.reconnect()
    }

    private val btClient: BtClient by inject()

    val mainViewModel: MainViewModel by sharedViewModel()

    val mowerViewModel: MowerViewModel by sharedViewModel()

    //Args
    val args: RobotPagerFragmentArgs by navArgs()

    /**
     * Set from the navigation argument in onCreate and replaced each time mainViewModel.channel
     * emits a new event.
     */
    private var mChannel: ControllerInterface.Channel? = null

    /**
     * Created disabled. It is enabled in onViewCreated and onResume and disabled in onPause, so a
     * paused fragment never takes back presses from the activity.
     */
    private val backCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            // The callback disables itself before navigating, so a second back press cannot
            // trigger a second navigation. It clears the mower in both shared view models and
            // opens the garage with a null argument.
            if (isEnabled) {
                isEnabled = false
                mowerViewModel.setMower(null)
                mainViewModel.setLastMowerSelection(null)
                findNavController()
                    .safeNavigate(
                        RobotPagerFragmentDirections
                            .actionRobotPagerFragmentToGarageFragment(
                                null
                            )
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mower is selected in MowerViewModel before any view exists, so observers attached
        // later start from the right robot.
        mChannel = args.channel
        mowerViewModel.setMower(args.robotId)
        // Writes true under VIEW_STATE into the previous destination's SavedStateHandle. That
        // destination can read the flag when it becomes visible again.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(VIEW_STATE, true)

        // Saved state wins over the argument, and an argument of 0 leaves the default. For
        // example, recreated on page 2 with args.page 1, the page is 2; a fresh start with
        // args.page 1 gives page 1.
        if (savedInstanceState != null) {
            mCurrentPage = savedInstanceState.getInt(CurrentPageKey, 0)
        } else if (args.page != 0) {
            mCurrentPage = args.page
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding receives the view model, the child fragment manager and this listener. These
        // feed the configureWith adapter, which needs all five of its attributes before it runs.
        viewDataBinding = RobotPagerLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.viewModel = mainViewModel
        viewDataBinding.fragmentManager = childFragmentManager
        viewDataBinding.pagerListener = this
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dispatcher = requireActivity().onBackPressedDispatcher

        backCallback.isEnabled = true
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when the view
        // is destroyed. The callback object itself is reused across view recreations.
        dispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Views are set up before the observers are attached. Events that arrive during
        // subscription then find the tabs and pager already in place.
        setupViews()
        setupNavigation()
        subscribe()

        // Stores the selection and channel in MainViewModel after the observers exist. This is why
        // the channel observer can overwrite mChannel with the value just set.
        mainViewModel.setLastMowerSelection(args.robotId)
        mainViewModel.setChannel(args.channel)

        mInitialized = true
    }

    private fun setupViews() {
        viewDataBinding.tab.setupWithViewPager(viewDataBinding.pager)
        setupTabLayout()
        // Moves to the restored page with smooth scrolling. It has an effect only if the binding
        // adapter has already installed the pager adapter.
        viewDataBinding.pager.setCurrentItem(mCurrentPage, true)
    }

    /**
     * Titles are set only when the pager holds a RobotStateAdapter, asking for the first-time
     * variant of each title. If configureWith has not yet installed an adapter because the mower
     * is null, no tab text changes.
     */
    private fun setupTabLayout() {
        val adapter = viewDataBinding.pager.adapter
        if (adapter is RobotStateAdapter) {
            for (i in 0 until adapter.count) {
                viewDataBinding.tab.getTabAt(i)?.setText(adapter.getTitle(i, firstTime = true))
            }
        }
    }

    /**
     * Registration events are consumed once through EventObserver, so a redelivered LiveData value
     * after view recreation does not show the same sheet twice.
     */
    fun subscribe() {
        mainViewModel.registrationStatus.observe(viewLifecycleOwner, EventObserver { status ->
            when (status) {
                CHECK_SW_RELEASE -> {
                    updateAvailable() //"Aggiornamento disponibile"
                }
                CHECK_CONNECT -> {
                    connectAvailable() //"CONNECT disponibile"
                }
                CONNECT_CONFIGURED -> {
                    mainViewModel.setConfigurationDone()
                }
                // An empty team leader means there is no team to offer. The flow then falls
                // through to the ordinary update check for this robot.
                SHOW_NEW_TEAM_AVAILABLE -> {
                    if (mainViewModel.teamLeader().isNotEmpty()) {
                        showNewTeamAvailable(mainViewModel.teamLeader())
                    } else {
                        mainViewModel.checkForMowerUpdate(args.robotId)
                    }
                }
                USER_NOT_AUTHORIZED -> {
                    clientRemovedAccidentally()
                }
                SHOW_CLOUD_MAP_POPUP -> {
                    showCloudMapAvailable()
                }
                else -> {
                }
            }
        })

        mowerViewModel.status.observe(viewLifecycleOwner, { status ->
            when (status) {
                // ROBOT_NEED_AUTHENTICATION opens the password dialog, while the display variant
                // asks the user to act on the robot itself. Other statuses are ignored by this
                // observer.
                MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION -> showLoginForm()
                MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION_TO_DISPLAY -> showLoginOnRobotDisplay()
                else -> {
                }
            }
        })

        mowerViewModel.connectWith.observe(
            viewLifecycleOwner,
            EventObserver {
                // A connectWith event only starts the permission request. The reconnect itself
                // happens in bluetoothPermissionHandler's callback after the grant.
                bluetoothPermissionHandler.requestPermission(false)
            }
        )

        mainViewModel.channel.observe(viewLifecycleOwner, EventObserver {
            mChannel = it
        })

        // Drains the single pendingAction slot. The action is read and cleared only on READY, so
        // one queued by any setup path runs exactly once after the link is up.
        mowerViewModel.status.observe(viewLifecycleOwner, { btstatus ->
            if (btstatus == MowerConnectionStatus.READY) {
                pendingAction?.invoke()
                pendingAction = null
            }
        })
    }

    private fun showLoginOnRobotDisplay() {
        // A sheet is shown only if none with AlertBottomSheet.TAG already exists, which avoids
        // stacking on repeated status updates. Its callback calls login with an empty password and
        // saveChecked set to true.
        val f = childFragmentManager.findFragmentByTag(AlertBottomSheet.TAG)
        if(f == null) {
            AlertBottomSheet.newInstance(
                title = getString(R.string.attention),
                message = getString(R.string.put_robot_pause),
                cb = {mowerViewModel.login("", true)}
            ).show(childFragmentManager, AlertBottomSheet.TAG)
        }
    }

    /**
     * Number of submits since the last abort or successful submit. It is non-zero only after
     * empty-password attempts, and a non-zero value makes newInstance receive true.
     */
    private var mLoginTry = 0

    private fun showLoginForm() {
        val tag = AuthDialog::class.java.canonicalName
        // takeIf skips the whole block when a dialog with the AuthDialog tag already exists, so a
        // repeated status emission never opens a second dialog.
        childFragmentManager.takeIf { it.findFragmentByTag(tag) == null }?.run {
            val authDialog = AuthDialog.newInstance(mLoginTry != 0)
            authDialog.setOnAuthListener(object :
                AuthDialog.OnAuthDialogClickListener {
                // Abort disconnects the client before dismissing, so the robot is not left
                // connected but unauthenticated. It also resets the attempt count.
                override fun onAuthAbort(dialog: DialogFragment) {
                    mowerViewModel.disconnectClient()
                    dialog.dismiss()
                    mLoginTry = 0
                }

                override fun onAuthClick(
                    dialog: DialogFragment,
                    password: String,
                    saveChecked: Boolean
                ) {
                    ++mLoginTry
                    // An empty password keeps the dialog open with an error and leaves mLoginTry
                    // raised. Any non-empty password is passed to login, and the count is reset
                    // before the login result is known.
                    if (password.isEmpty()) {
                        authDialog.setPasswordError(true)
                    } else {
                        dialog.dismiss()
                        mowerViewModel.login(password, saveChecked)
                        mLoginTry = 0
                    }
                }
            })

            // The dialog cannot be cancelled, so it closes only through abort, which disconnects,
            // or through a non-empty submit.
            authDialog.isCancelable = false
            authDialog.show(this, tag)
        }
    }

    /**
     * The action starts UpdateActivity for a result. Closing the sheet hides it and discards the
     * pending update for args.robotId.
     */
    private fun updateAvailable() {

        val tipAndTrics = TipAndTrics(
            title = getString(R.string.update_available),
            message = getString(R.string.want_to_update),
            image = R.drawable.update,
            isCancellable = false,
            actionBtnText = getString(R.string.update),
            actionCallback = {
                UpdateActivity.startActivityForResult(this, args.robotId)
            },
            closeCallback = {
                BottomSheetTipAndTrics.hide(childFragmentManager)
                mainViewModel.discardUpdate(args.robotId)
            }
        )

        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    /**
     * The action is a TeamFormAction object built with the leader and this fragment, instead of a
     * lambda. Closing only hides the sheet and notifies no view model.
     */
    private fun showNewTeamAvailable(leader: String) {

        val tipAndTrics = TipAndTrics(
            title = getString(R.string.new_team_available_title),
            message = getString(R.string.new_team_available),
            image = R.drawable.ic_infinity_plus,
            isCancellable = false,
            actionBtnText = getString(R.string.create_team_now),
            actionCallback = TeamFormAction(leader, this),
            closeCallback = {
                BottomSheetTipAndTrics.hide(childFragmentManager)
            }
        )
        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    /**
     * The action passes the selected mower's IMEI to enableCloudMap and does nothing when no mower
     * is selected. The "don't show again" choice goes to disableCloudMapAlert together with the
     * robot id.
     */
    private fun showCloudMapAvailable() {
        val tipAndTrics = TipAndTrics(
            title = getString(R.string.cloud_map_title),
            message = getString(R.string.cloud_map_explanation),
            image = R.drawable.ic_infinity_plus,
            isCancellable = false,
            actionBtnText = getString(R.string.create_team_now),
            actionCallback = {
                // enableCloudMap finds the robot by its Connect module's IMEI, not by its robot id
                mainViewModel.selectedMower.value?.let { mainViewModel.enableCloudMap(it.imeiAddress) }
            },
            closeCallback = {
                BottomSheetTipAndTrics.hide(childFragmentManager)
            },
            hasNotShowAgain = true,
            notShowAgainAction = {
                mainViewModel.disableCloudMapAlert(args.robotId, it)
            }
        )
        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    /**
     * This sheet can be cancelled. Closing it marks configuration done, the same call made for a
     * CONNECT_CONFIGURED event.
     */
    private fun connectAvailable() {

        val tipAndTrics = TipAndTrics(
            title = getString(R.string.configure_connect),
            message = getString(R.string.connect_configure),
            showImage = false,
            isCancellable = true,
            actionBtnText = getString(R.string.configure_connect),
            actionCallback = {
                mainViewModel.configureConnect(args.robotId)
            },
            closeCallback = {
                BottomSheetTipAndTrics.hide(childFragmentManager)
                mainViewModel.setConfigurationDone()
            }
        )
        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    /**
     * No actionCallback is given, so the sheet offers only the close path. That path hides it and
     * marks configuration done.
     */
    private fun clientRemovedAccidentally() {

        val tipAndTrics = TipAndTrics(
            title = getString(R.string.attention),
            message = getString(R.string.connect_repair),
            image = R.drawable.error_button,
            isCancellable = false,
            actionBtnText = getString(R.string.ok_ho_capito),
            closeCallback = {
                BottomSheetTipAndTrics.hide(childFragmentManager)
                mainViewModel.setConfigurationDone()
            }
        )

        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    var mDialog: AlertDialog? = null
    /**
     * Dismisses mDialog only while it is showing, and in every case leaves the reference null. It
     * is called from onPause.
     */
    fun dismissDialog() {
        mDialog?.run {
            if (!isShowing) mDialog = null
            mDialog?.dismiss()
        }
        mDialog = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Persists the page index that onCreate reads back under the same key before consulting
        // args.page.
        outState.putInt(CurrentPageKey, mCurrentPage)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Back handling is turned off before anything else so the paused fragment stops
        // intercepting. onResume turns it back on.
        backCallback.isEnabled = false
        dismissDialog()
        super.onPause()
        LOG("onPause")
    }

    override fun onDestroy() {
        if (mInitialized) {
            // Removes every page listener on the pager, including the one configureWith added. The
            // mInitialized guard keeps the lateinit binding from being read before it was
            // assigned.
            viewDataBinding.pager.clearOnPageChangeListeners()
        }
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Rewrites each tab's text from getPageTitle and resizes its MaterialTextView children. The
     * tab at the pager's current item gets 52 and every other tab gets 12. Selecting page 1 of
     * three tabs gives sizes 12, 52 and 12.
     */
    override fun onPageSelected(position: Int) {
        viewDataBinding.pager.adapter?.run {
            val count = this.count
            for (i in 0 until count) {
                viewDataBinding.tab.getTabAt(i)?.text = this.getPageTitle(i)

                viewDataBinding.tab.getTabAt(i)?.view?.children?.forEach {
                    if (it is MaterialTextView) {
                        with(it) {
                            textSize = if (i == viewDataBinding.pager.currentItem) {
                                52f // selectedTextSize
                            } else {
                                12f // unselectedTextSize
                            }
                            // Resizing text alone does not remeasure the tab, so layout is
                            // requested explicitly.
                            requestLayout()
                        }
                    }
                }
            }
        }
        // Recorded last so that onSaveInstanceState keeps the page the user actually chose.
        mCurrentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only UPDATE_RC is consumed here. Every other request code, including MENU_RC from
        // showWizard, goes to the superclass.
        when (requestCode) {
            // UPDATE_RC is the request code used by goToRobotUpdate. Any result code, including a
            // cancelled one, discards the pending update for this robot.
            UpdateActivity.UPDATE_RC -> {
                mainViewModel.discardUpdate(args.robotId)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    /**
     * True only when MowerViewModel reports neither an attempt in progress nor a live link. Each
     * Bluetooth-dependent action uses this to choose between queuing and running now.
     */
    private fun isDisconnected() = !mowerViewModel.isConnecting && !mowerViewModel.isConnected

    /**
     * The dialog is dismissed before each launch. The advanced button starts a menu activity for
     * result with MENU_RC, and the wizard button starts a wizard without a result. isDIY picks the
     * activity class, and the robot id always goes under the "_RobotIdKey_" extra.
     */
    internal fun showWizard(mower: MowerBindingModel) {
        val view = WizardSetupLayoutBinding.inflate(LayoutInflater.from(activity))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view.root)
            .create()

        view.advBtn.setOnClickListener {
            dialog.dismiss()
            if (mower.isDIY)
                startActivityForResult(
                    Intent(
                        requireContext(),
                        DIYMenuActivity::class.java
                    ).apply {
                        putExtra(
                            "_RobotIdKey_",
                            args.robotId
                        )
                    },
                    LxxMenuActivity.MENU_RC
                )
            else
                startActivityForResult(
                    Intent(
                        requireContext(),
                        L200MenuActivity::class.java
                    ).apply {
                        putExtra(
                            "_RobotIdKey_",
                            args.robotId
                        )
                    },
                    LxxMenuActivity.MENU_RC
                )
        }

        view.wizBtn.setOnClickListener {
            dialog.dismiss()
            if (mower.isDIY)
                startActivity(
                    Intent(
                        requireContext(),
                        DIYWizardMainActivity::class.java
                    ).apply {
                        putExtra(
                            "_RobotIdKey_",
                            args.robotId
                        )
                    }
                )
            else
                startActivity(
                    Intent(
                        requireContext(),
                        Am2000WizardMainActivity::class.java
                    ).apply {
                        putExtra(
                            "_RobotIdKey_",
                            args.robotId
                        )
                    }
                )
        }
        dialog.show()
    }

    /**
     * Holds one deferred action. A newer request overwrites an earlier one that has not run yet.
     * The READY observer invokes it and clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    private fun actionToConnectConfiguration(mower: MowerBindingModel) {
        // When disconnected, the sheet is queued and a connection is requested for this mower.
        // Otherwise the sheet opens at once.
        if (isDisconnected()) {
            pendingAction = {
                ConnectStepThree.show(childFragmentManager)
            }
            mowerViewModel.requestBtConnection(mower)
        } else ConnectStepThree.show(childFragmentManager)
    }

    internal fun actionToGeoFenceConfiguration(mower: MowerBindingModel) {
        // The mower field is forced non-null here, so a binding model without a mower throws. The
        // directions are built before the connection check and captured by the queued lambda.
        val directions = MainGraphDirections.actionGlobalGeofenceFragment(mower.mower!!, true)
        if (isDisconnected()) {
            pendingAction = {
                findNavController().safeNavigate(directions)
            }
            mowerViewModel.requestBtConnection(mower)
        } else findNavController().safeNavigate(directions)
    }

    private fun goToRobotUpdate() {
        // The Bluetooth client is disconnected before UpdateActivity starts. The result arrives in
        // onActivityResult under UPDATE_RC, which discards the pending update.
        mowerViewModel.disconnectClient()
        startActivityForResult(
            Intent(activity, UpdateActivity::class.java)
                .apply {
                    putExtra(
                        "_RobotIdKey_",
                        args.robotId
                    )
                },
            UpdateActivity.UPDATE_RC
        )
    }

    private fun goToTransmitterUpdate(mower: MowerBindingModel) {
        // Same queue-or-run pattern as the other setup paths, opening the transmitter update
        // sheet.
        if (isDisconnected()) {
            pendingAction = {
                TransmitterUpdateSheet.show(childFragmentManager)
            }
            mowerViewModel.requestBtConnection(mower)
        } else TransmitterUpdateSheet.show(childFragmentManager)
    }

    private fun showUpdateAlert(mower: MowerBindingModel) {
        val view = UpdateSelectionLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view.root)
            .create()

        view.apply {
            // The layout is bound to MainViewModel's selected mower, while the transmitter button
            // passes the mower from the event. The dialog is dismissed after each handler starts
            // its flow.
            setMower(mainViewModel.selectedMower.value)
            robotUpdateBtn.setOnClickListener {
                goToRobotUpdate()
                dialog.dismiss()
            }
            trasmitterUpdateBtn.setOnClickListener {
                goToTransmitterUpdate(mower)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun setupNavigation() {
        // A robot 4000 that is not the Stiga variant lets the user choose between robot and
        // transmitter update. Every other mower goes straight to the robot update.
        mainViewModel.mowerUpdate.observe(
            viewLifecycleOwner,
            EventObserver { mower ->
                if (mower.isRobot4000 && !mower.isStigaRobot4000)
                    showUpdateAlert(mower) // scegli quale aggiornamento fare
                else goToRobotUpdate() // aggiorna il robot
            }
        )

        mainViewModel.showManual.observe(
            viewLifecycleOwner,
            EventObserver {
                // The manual destination receives the event's model and program id.
                val directions = RobotPagerFragmentDirections
                    .actionRobotPagerFragmentToManualSheetDialog(
                        it.getModel(),
                        it.programId
                    )
                findNavController().safeNavigate(directions)
            }
        )

        mainViewModel.configureConnect.observe(
            viewLifecycleOwner,
            EventObserver {
                actionToConnectConfiguration(it)
            }
        )

        mainViewModel.connectAlreadyConfigured.observe(
            viewLifecycleOwner,
            EventObserver {
                connectAlreadyConfigured(it)
            }
        )

        mainViewModel.registeredClients.observe(
            viewLifecycleOwner,
            EventObserver {
                // The activity is cast to ConnectionInterface, so the host activity must implement
                // it or this throws. Internet is checked first. Only with internet does the
                // Bluetooth queue-or-run choice apply, and a null IMEI from the configuration
                // becomes an empty string.
                with(activity as ConnectionInterface) {
                    if (isConnectionAvailable()) {
                        if (isDisconnected()) {
                            pendingAction = NavigateToConnectListAction(it, this@RobotPagerFragment)
                            mowerViewModel.requestBtConnection(it)
                        } else {
                            val directions = RobotPagerFragmentDirections
                                .actionRobotPagerFragment2ToConnectListFragment(
                                    it.validConnect,
                                    mowerViewModel.imeiFromConfiguration().orEmpty()
                                )
                            findNavController().safeNavigate(directions)
                        }
                    } else {
                        Snackbar.make(
                            requireView(),
                            R.string.you_are_not_connected_to_internet,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )

        mainViewModel.geoFenceSetup.observe(
            viewLifecycleOwner,
            EventObserver { (mowerBindingModel, forceShowGeofence) ->
                with(activity as ConnectionInterface) {
                    // Both a valid Connect module and internet are required. The tutorial sheet is
                    // shown when the preference flag or the event's force flag is set, and
                    // GeoFenceConfigurationAction continues from it. Otherwise the flow goes
                    // straight to geofence configuration.
                    val hasConnection = isConnectionAvailable()
                    val hasValidConnect = mowerBindingModel.validConnect
                    if (hasValidConnect && hasConnection) {
                        if (PresfManager.getInstance().showGeoFenceTutorial || forceShowGeofence) {
                            GeoFenceHomeFragment.newInstance(GeoFenceConfigurationAction(this@RobotPagerFragment, mowerBindingModel))
                                .show(childFragmentManager, "GeoFenceHomeFragment")
                        } else {
                            actionToGeoFenceConfiguration(mowerBindingModel)
                        }
                    } else {
                        // Missing internet is reported first. Only with internet but no valid
                        // Connect does the snackbar offer a configure-now action, which starts
                        // Connect configuration.
                        if (!hasConnection) {
                            Snackbar.make(
                                requireView(),
                                R.string.you_are_not_connected_to_internet,
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            Snackbar.make(
                                requireView(),
                                R.string.configure_connect_first,
                                Snackbar.LENGTH_LONG
                            ).apply {
                                setAction(R.string.configure_now) {
                                    dismiss()
                                    actionToConnectConfiguration(mowerBindingModel)
                                }
                            }.show()
                        }
                    }
                }
            }
        )

        mainViewModel.mowerSettingSetup.observe(
            viewLifecycleOwner,
            EventObserver {
                // Branch order decides the action. hasWizard wins over robot type, so a robot 4000
                // with a wizard gets ShowWizardAction. Robot 4000 or L602020 opens the advanced
                // menu, then the old-menu check follows, then the default menu activity.
                when {
                    it.hasWizard -> pendingAction = ShowWizardAction(this@RobotPagerFragment, it)
                    it.isRobot4000 || it.isL602020 -> {
                        pendingAction = NavigateToAdvancedMenuAction(this@RobotPagerFragment)
                    }
                    it.supportOldMenu ->
                        pendingAction = StartSetupActivityAction(this@RobotPagerFragment)
                    else -> {
                        pendingAction = StartMenuActivityAction(this@RobotPagerFragment)
                    }
                }

                // Unlike most paths, pendingAction is always filled first. It either waits for
                // READY or is invoked and cleared immediately.
                if (isDisconnected()) {
                    mowerViewModel.requestBtConnection(it)
                } else {
                    pendingAction?.invoke()
                    pendingAction = null
                }
            }
        )

        mainViewModel.chargeSettingsSetup.observe(
            viewLifecycleOwner,
            EventObserver {
                // The action object is invoked directly when a link exists and is queued
                // otherwise.
                val action = NemoChargeSetupAction(this@RobotPagerFragment)
                if (isDisconnected()) {
                    pendingAction = action
                    mowerViewModel.requestBtConnection(it)
                } else action()
            }
        )

        mainViewModel.dateTimeMowerSetup.observe(
            viewLifecycleOwner,
            EventObserver {
                // The queued case wraps the sheet in ShowDateTimeSheetAction, while the connected
                // case opens DateTimeBottomSheet directly with the same event value.
                if (isDisconnected()) {
                    pendingAction = ShowDateTimeSheetAction(this@RobotPagerFragment, it)
                    mowerViewModel.requestBtConnection(it)
                } else DateTimeBottomSheet.show(childFragmentManager, it)
            }
        )

        mainViewModel.grassSensibilitySetup.observe(
            viewLifecycleOwner,
            EventObserver {
                if (isDisconnected()) {
                    pendingAction = ShowL60ConfigurationAction(this@RobotPagerFragment)
                    mowerViewModel.requestBtConnection(it)
                } else L60ConfigurationBottomSheet.show(childFragmentManager)
            }
        )

        mainViewModel.changePassword.observe(
            viewLifecycleOwner,
            EventObserver {
                if (isDisconnected()) {
                    pendingAction = ShowChangePasswordAction(this@RobotPagerFragment, it)
                    mowerViewModel.requestBtConnection(it)
                } else ChangePasswordBottomSheet.show(childFragmentManager, it)
            }
        )

        mainViewModel.showLocalTimeline.observe(
            viewLifecycleOwner,
            EventObserver { mower ->
                pendingAction = NavigateToDatePickerTestAction(this@RobotPagerFragment)
                // This path tests only isConnected, so a connection attempt already in progress
                // also leaves the action queued rather than run.
                if (mowerViewModel.isConnected) {
                    pendingAction?.invoke()
                    pendingAction = null
                } else mowerViewModel.requestBtConnection(mower)
            }
        )

        mainViewModel.recordZrVideo.observe(
            viewLifecycleOwner,
            EventObserver {
                goToRecodZRVideo(it)
            }
        )

        mainViewModel.showWinterService.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().safeNavigate(
                    RobotPagerFragmentDirections.actionRobotPagerFragment2ToWinterServiceListFragment()
                )
            }
        )

        mainViewModel.showStores.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().safeNavigate(
                    MainGraphDirections.actionGlobalDealersFragment()
                )
            }
        )

        mainViewModel.showMapSheet.observe(
            viewLifecycleOwner,
            EventObserver {
                showMapSheetDialog(it)
            }
        )

        mainViewModel.showCloudHistory.observe(
            viewLifecycleOwner,
            EventObserver { mower ->
                with(activity as ConnectionInterface) {
                    val hasConnection = isConnectionAvailable()
                    val directions = RobotPagerFragmentDirections
                        .actionRobotPagerFragmentToConnectHistoryPage(
                            imei = mower.imeiAddress
                        )
                    if (mower.validConnect && hasConnection) {
                        findNavController().safeNavigate(directions)
                    } else {
                        if (!hasConnection) {
                            Snackbar.make(
                                requireView(),
                                R.string.you_are_not_connected_to_internet,
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            Snackbar.make(
                                requireView(),
                                R.string.configure_connect_first,
                                Snackbar.LENGTH_LONG
                            ).apply {
                                setAction(R.string.configure_now) {
                                    dismiss()
                                    actionToConnectConfiguration(mower)
                                }
                            }.show()
                        }
                    }
                }
            }
        )

        // A voucher can be redeemed only with a valid Connect module. Otherwise a toast explains
        // that the module is not configured.
        mainViewModel.reedemVoucher.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it.validConnect) {
                    val directions = RobotPagerFragmentDirections
                        .actionRobotPagerFragment2ToPlanRenewal(
                            imei = it.imeiAddress
                        )
                    findNavController().safeNavigate(directions)
                } else {
                    toast(getString(R.string.connect_module_not_configured))
                }
            }
        )

        mainViewModel.payWithCard.observe(
            viewLifecycleOwner,
            EventObserver {
                // The pair carries the infinity flag first and the mower second, and the mower's
                // IMEI is passed to the payment screen.
                val directions = RobotPagerFragmentDirections
                    .actionRobotPagerFragment2ToCreditCardPayment(
                        infinity = it.first,
                        imei = it.second.imeiAddress
                    )
                findNavController().safeNavigate(directions)
            }
        )

        mainViewModel.payByCard.observe(
            viewLifecycleOwner,
            EventObserver {
                // Here the pair is ordered as IMEI then infinity flag. An empty IMEI drops the
                // event without feedback.
                if (it.first.isNotEmpty()) {
                    val directions = RobotPagerFragmentDirections
                        .actionRobotPagerFragment2ToCreditCardPayment(
                            infinity = it.second,
                            imei = it.first
                        )
                    findNavController().safeNavigate(directions)
                }
            }
        )

        mainViewModel.payWithVoucher.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event carries only an IMEI, and an empty string is ignored.
                if (it.isNotEmpty()) {
                    val directions = RobotPagerFragmentDirections
                        .actionRobotPagerFragment2ToPlanRenewal(
                            imei = it
                        )
                    findNavController().safeNavigate(directions)
                }
            }
        )

        mainViewModel.renewPlan.observe(
            viewLifecycleOwner,
            EventObserver { (planOptions, mower) ->
                RenewConnectSheet.show(childFragmentManager, planOptions, mower)
            }
        )

        mowerViewModel.showMowerInformations.observe(
            viewLifecycleOwner,
            EventObserver {
                showMowerInformations(it)
            }
        )

        mainViewModel.enableCloudMap.observe(
            viewLifecycleOwner,
            EventObserver {
                goToCloudMapConfiguration(it)
            }
        )

        mainViewModel.showDriveView.observe(
            viewLifecycleOwner,
            EventObserver {
                goToDriveView(it)
            }
        )

        mainViewModel.showZDedefender.observe(
            viewLifecycleOwner,
            EventObserver {
                goToZDefender(it)
            }
        )

        mainViewModel.showConnectModuleExpired.observe(
            viewLifecycleOwner,
            EventObserver { (imei, infinitySupported) ->
                goToConnectExpired(imei, infinitySupported)
            }
        )

        mainViewModel.showRemoteSupportConfiguration.observe(
            viewLifecycleOwner,
            EventObserver { (mowerBindingModel, email) ->
                goToRemoteSupportConfiguration(mowerBindingModel, email)
            }
        )
    }

    /**
     * Disconnects Bluetooth before leaving. It calls navigate directly rather than safeNavigate,
     * unlike the other navigations in this file.
     */
    private fun goToConnectExpired(imei: String, infinitySupported: Boolean) {
        mowerViewModel.disconnectClient()
        val directions = RobotPagerFragmentDirections.actionRobotPagerFragmentToConnectExpired(
            imei = imei,
            infinity = infinitySupported
        )
        findNavController().navigate(directions)
    }

    private fun goToRemoteSupportConfiguration(mowerBindingModel: MowerBindingModel, email: String) {
        val directions = RobotPagerFragmentDirections
            .actionRobotPagerFragmentToRemoteSupportConfigurationFragment(
                imei = mowerBindingModel.imeiAddress, email = email
            )
        findNavController().safeNavigate(directions)
    }

    private fun goToCloudMapConfiguration(mower: MowerBindingModel) {
        // The robot id is forced non-null. The pending action is set unconditionally and then
        // either waits for READY or runs and is cleared at once.
        val directions = RobotPagerFragmentDirections.actionRobotPagerFragmentToCloudMapSetup(mower.robotId!!)
        pendingAction = {
            findNavController().safeNavigate(directions)
        }
        if (isDisconnected()) mowerViewModel.requestBtConnection(mower)
        else {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun goToDriveView(mower: MowerBindingModel) {
        // Same deferred pattern as cloud map setup, targeting the global drive destination.
        val directions = MainGraphDirections.actionGlobalDriveFragment()
        pendingAction = {
            findNavController().safeNavigate(directions)
        }
        if (isDisconnected()) mowerViewModel.requestBtConnection(mower)
        else {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun goToZDefender(robotId: String) {
        val directions = RobotPagerFragmentDirections.actionRobotPagerFragmentToZdefenderPage()
        // Availability is checked inside the action, so when the robot is disconnected the check
        // happens only after connecting. When unavailable, an alert with an OK button is shown
        // instead of navigating.
        pendingAction = {
            if (mowerViewModel.isZDefenderAvailable()) {
                findNavController().safeNavigate(directions)
            } else {
                showAlert(
                    title = R.string.attention,
                    message = R.string.zdefender_not_available,
                    negativeText = android.R.string.ok,
                    negative = { di, _ -> di.dismiss() },
                    cancelable = true
                )
                pendingAction = null
            }
        }
        // Connects by robot id through connectWith rather than requestBtConnection with a binding
        // model.
        if (isDisconnected()) mowerViewModel.connectWith(robotId)
        else {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    private fun showMowerInformations(mower: MowerBindingModel) {
        RobotInfoBottomSheet.show(childFragmentManager)
    }

    private fun goToRecodZRVideo(robotId: String) {
        // Starts the camera activity with the robot id. No result is expected.
        CameraActivity.startActivity(requireContext(), robotId)
    }

    fun showMapSheetDialog(imei: String) {
        findNavController().safeNavigate(
            RobotPagerFragmentDirections.actionRobotPagerFragmentToMapSheetDialog(imei = imei)
        )
    }

    private fun connectAlreadyConfigured(mower: MowerBindingModel) {

        val tipAndTrics = TipAndTrics(
            title = getString(R.string.attention),
            message = getString(R.string.connect_module_already_configured),
            actionBtnText = getString(R.string.configure_now),
            actionCallback = {
                mainViewModel.configureConnect(mower, true)
            }
        )

        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

    companion object {
        // Bundle store State
        private const val CurrentPageKey = "_CurrentPageKey_"
        /**
         * Public key that onCreate writes into the previous destination's SavedStateHandle.
         */
        const val VIEW_STATE = "_VIEW_STATE_"

        //Debug
        private val TAG = RobotPagerFragment::class.java.canonicalName

        /**
         * Prints to standard output with the class name as a prefix. It is used in onPause.
         */
        private fun LOG(message: String) {
            println("$TAG OUT: -> $message")
        }
    }
}

/**
 * Does nothing for a null mower. Otherwise palette work is posted with a 500 ms delay on the
 * pager's message queue, so it runs after layout, when width and height are known for the gradient
 * radius.
 */
@BindingAdapter("backgroundMower")
fun ViewPager.setBackgroundMower(mower: MowerBindingModel?) {
    mower ?: return
    postDelayed({
        buildPaletteAsync(this, mower)
    }, 500)
}

private fun buildPaletteAsync(pager: ViewPager, mower: MowerBindingModel) {
    // The image is looked up as a file name inside the "firmware" disk directory. decodeFile gives
    // null for a missing or undecodable file, and then nothing changes.
    val picturePath =
        "${FileManager.getDiskDir(pager.context, "firmware").path}${File.separator}${mower.image}"

    val bitmap = BitmapFactory.decodeFile(picturePath)
    bitmap?.let {
        // Palette extraction runs asynchronously, and its listener applies the background only
        // when a palette is produced.
        Palette.from(it).generate { palette ->
            palette?.let {
                updateWindowBackground(pager, it)
            }
        }
    }
}

private fun updateWindowBackground(pager: ViewPager, palette: Palette) {
    // Images without a muted swatch leave the background unchanged
    val mutedSwatch = palette.mutedSwatch ?: return
    val gradientDrawable = GradientDrawable()
    gradientDrawable.run {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.RADIAL_GRADIENT
        // Three evenly spaced stops keep the inner half of the radius transparent before blending
        // to the muted colour.
        colors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, mutedSwatch.rgb)
        // The radius is the pager's diagonal and the centre is the top-right corner, so full
        // colour is reached only at the bottom-left. For a 1080 by 1920 pager the radius is about
        // 2202.9 pixels.
        gradientRadius = hypot(pager.width / 1.0, pager.height / 1.0).toFloat()
        setGradientCenter(1.0f, 0.0f)
    }
    pager.background = gradientDrawable
}

/**
 * requireAll means data binding calls this only when all five attributes are set on the view.
 */
@BindingAdapter(
    value = ["mower", "channel", "fragmentManager", "pagerListener", "viewModel"],
    requireAll = true
)
/**
 * The adapter is created on the first call and only given the new mower afterwards.
 * offscreenPageLimit equals the page count, so every page stays alive. Each call also registers
 * the page listener and starts an update check keyed by the mower's Bluetooth address.
 */
fun ViewPager.configureWith(
    mower: MowerBindingModel?,
    channel: Event<ControllerInterface.Channel>,
    fm: FragmentManager,
    pagerListener: ViewPager.OnPageChangeListener,
    viewModel: MainViewModel
) {
    // A null mower skips all setup, including the update check, until a mower is bound.
    mower ?: return
    if (adapter == null) {
        adapter = RobotStateAdapter(context, mower, fm)
    } else {
        (adapter as RobotStateAdapter).updateMower(mower)
    }
    offscreenPageLimit = adapter?.count ?: 0
    (adapter as RobotStateAdapter).updateCommunicationChannel(channel.keepValue())
    addOnPageChangeListener(pagerListener)
    viewModel.checkForMowerUpdate(mower.btAddress)
    if (adapter != null) show() else hide()
}
