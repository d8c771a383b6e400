/*
 * Runs a drive screen for a connected mower: a joystick, command buttons and a status panel, all
 * bound through one data-binding layout. The fragment observes LiveData on the shared mower view
 * model and pushes the values into the binding. Status updates are cached in the fragment, then
 * passed to the shortcut view model and the presenter. The nested presenter is rebuilt each time a
 * mower model arrives; it picks which buttons show from the mower's program ID and decides whether
 * the panel gets the real status or an empty one. Joystick input is wired only between onResume
 * and onPause, and a lost connection leaves the screen.
 */
package selrovik.zaldetec.com.remote20.drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.robots.status.EmptyStatus
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialog
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutAdapter
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.closedAreaSetup
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.l60WorkSetup
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.setupChargeUntil
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.setupProfile
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.showPlayZr
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.showPlaySettings
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.workUntilSetup
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.DriveWithStatusLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class DriveFragment : Fragment(R.layout.drive_with_status_layout), ShortcutHandler {

    /**
     * Cached so a binding recreated in onCreateView starts from the last known values; mOnLine is
     * only ever set to true here, because a disconnect navigates away instead.
     */
    private var mOnLine: Boolean = false
    private var mStatus: BaseRobotStatus? = null

    /**
     * Null until the first mower model with a non-null mower arrives; status updates before then
     * reach only mStatus and the shortcut view model.
     */
    private var presenter: DrivePresenter? = null

    private lateinit var status_layout: View
    private lateinit var viewDataBinding: DriveWithStatusLayoutBinding

    /**
     * sharedViewModel scopes these two to the activity, so they are shared with other fragments;
     * the shortcut view model below is scoped to this fragment alone.
     */
    private val viewModel: MainViewModel by sharedViewModel()
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    private val shortCutViewModel: ShortcutViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DriveWithStatusLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.status = mStatus
        viewDataBinding.onLine = mOnLine
        viewDataBinding.viewModel = mowerViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.handler = this
        viewDataBinding.shortcutViewModel = shortCutViewModel

        return viewDataBinding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.shortcutRv.adapter = ShortcutAdapter(
            emptyList(),
            shortCutViewModel,
            true
        )

        // Must be assigned before subscribe(), since observers can fire as soon as they are
        // registered.
        status_layout = view.findViewById(R.id.status_layout);
        subscribe()

        // Setup Listener
        viewDataBinding.spiral.setOnClickListener { mowerViewModel.spiral() }
        // These listeners can be replaced when the presenter's setup re-registers listeners on the
        // same buttons.
        viewDataBinding.work.setOnClickListener { mowerViewModel.gotoCharge(-1, 0, 0) }
        viewDataBinding.play.setOnClickListener {
            mowerViewModel.play()
        }
        viewDataBinding.handler = this

        if (!mowerViewModel.isRemoteDisplaySupported()) {
            status_layout.hide()
        }
    }


    private fun subscribe() {
        // Update status view
        mowerViewModel.mowerBindingModel.observe(viewLifecycleOwner) {
            it?.mower?.let {
                // A fresh presenter reconfigures buttons in its init, then is given the cached
                // status because it starts with none.
                presenter = DrivePresenter(it, mowerViewModel, viewDataBinding)
                presenter?.updateStatus(mStatus)
            }
        }

        // Connection Status
        mowerViewModel.connectionStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ConnectionStatus.Connected -> {
                    mOnLine = true
                }

                is ConnectionStatus.ConnectionError, is ConnectionStatus.Disconnected -> {
                    // Close the command dialog and leave the drive screen
                    BtCommandDialog.hide(childFragmentManager)
                    // The command dialog is hidden first so it is not left attached to this
                    // fragment's child manager once the screen is popped.
                    findNavController().navigateUp()
                }
                else -> {}
            }
            viewDataBinding.onLine = mOnLine
        }

        // Order matters: cache first, so later dialogs (workUntilSetup) and a newly built
        // presenter see the latest value; executePendingBindings then applies the binding changes
        // immediately instead of on the next frame.
        mowerViewModel.robotStatus.observe(viewLifecycleOwner) {
            // update the status
            mStatus = it
            shortCutViewModel.updateStatus(mStatus)
            presenter?.updateStatus(mStatus)
            viewDataBinding.executePendingBindings()
        }

        // Commands chosen in the shortcut list are forwarded to the mower view model through
        // processBtCommand.
        shortCutViewModel.commandToProcess.observe(viewLifecycleOwner, EventObserver {
            mowerViewModel.processBtCommand(it)
        })

        mowerViewModel.showSetupProfile.observe(viewLifecycleOwner, EventObserver {
            setupProfile(mowerViewModel, it.first, it.second)
        })
        mowerViewModel.showChargeUntilSetup.observe(viewLifecycleOwner, EventObserver {
            setupChargeUntil(mowerViewModel, it)
        })
        mowerViewModel.showClosedAreaSetup.observe(viewLifecycleOwner, EventObserver {
            closedAreaSetup(mowerViewModel)
        })
        mowerViewModel.showWorkUntilSetup.observe(viewLifecycleOwner, EventObserver {
            // mStatus may still be null here if no robot status has arrived yet.
            workUntilSetup(mowerViewModel, it, mStatus)
        })
        mowerViewModel.showPlaySettingsSetup.observe(viewLifecycleOwner, EventObserver {
            showPlaySettings(mowerViewModel, it)
        })
        mowerViewModel.showPlayZr.observe(viewLifecycleOwner, EventObserver {
            showPlayZr(mowerViewModel)
        })
        mowerViewModel.showL60WorkSetup.observe(viewLifecycleOwner, EventObserver {
            l60WorkSetup(mowerViewModel, it)
        })
    }

    override fun onResume() {
        super.onResume()
        // The joystick only drives the mower while resumed; onPause undoes this in reverse order,
        // disabling drive before detaching the delegate.
        viewDataBinding.joystick.setDelegate(mowerViewModel.getStickDelegate())
        mowerViewModel.enableDrive(true)
    }

    override fun onPause() {
        mowerViewModel.enableDrive(false)
        viewDataBinding.joystick.setDelegate(null)
        super.onPause()
    }

    override fun onCommandClicked(
        view: View,
        mower: MowerBindingModel,
        status: Any?,
        availableFunctions: Int
    ) {
        // A null status does nothing; a non-null value that is not a BaseRobotStatus throws
        // ClassCastException at the cast.
        status?.let {
            BtCommandDialog.show(childFragmentManager, it as BaseRobotStatus)
        }
    }

    /**
     * Required by ShortcutHandler; these clicks do nothing on this screen.
     */
    override fun onDriveClicked(view: View, mower: MowerBindingModel) {
    }


    override fun onMowerStolen(view: View, mower: MowerBindingModel) {
    }

    override fun onProfileSetup(view: View, mower: MowerBindingModel) {
    }


    /**
     * Configures button visibility and listeners for one mower's program ID at construction, and
     * filters each status before binding it. The first matching ID group wins, and any ID outside
     * all five groups takes the Am200 layout. isAm2000Device is true exactly in that fallback
     * case, because it tests the same five groups. For those mowers the status panel always shows
     * EmptyStatus: a call with status s on a ROBOT4000 mower binds s, while the same call on an
     * unlisted mower binds EmptyStatus. A null status always becomes EmptyStatus. The default
     * argument applies only when updateStatus is called with no argument.
     */
    class DrivePresenter(
        val mower: MowerFb,
        val mowerViewModel: MowerViewModel,
        val binding: DriveWithStatusLayoutBinding
    ) {

        internal var mStatus: BaseRobotStatus? = null

        init {
            val programID = mower.programId
            when {
                ProgramID.ROBOT4000_IDS.contains(programID) -> setupForRobot4000()
                ProgramID.L60V2018_ids.contains(programID) -> setupForL60()
                ProgramID.AM50F4_IDS.contains(programID) -> setupForL60v2020()
                ProgramID.DIY_ids.contains(programID) -> setupForDIY()
                ProgramID.L50_ids.contains(programID) -> setupForL50()
                else -> setupForAm200()
            }
        }

        private fun isAm2000Device(): Boolean {
            val programID = mower.programId
            return !(ProgramID.ROBOT4000_IDS.contains(programID) ||
                    ProgramID.L60V2018_ids.contains(programID) ||
                    ProgramID.AM50F4_IDS.contains(programID) ||
                    ProgramID.DIY_ids.contains(programID) ||
                    ProgramID.L50_ids.contains(programID))
        }

        private fun setupForL50() {
            binding.play.show()
            binding.play.setOnClickListener { mowerViewModel.play() }
            binding.changeDirection.show();
            binding.changeDirection.setOnClickListener { mowerViewModel.changeDirection() }
            binding.chargeNow.hide()
            binding.work.hide()
        }

        private fun setupForAm200() {
            binding.play.show()
            binding.play.setOnClickListener { mowerViewModel.play() }
            binding.chargeNow.show()
            binding.chargeNow.setOnClickListener { mowerViewModel.gotoCharge(-1, 0, 0) }
            // Visibility follows the view model's flag, but the click listener is attached either
            // way.
            val spiralAvailable = mowerViewModel.getSpiralAvailable()
            if (spiralAvailable)
                binding.spiral.show()
            else
                binding.spiral.hide()
            binding.spiral.setOnClickListener { mowerViewModel.spiral() }
            binding.changeDirection.hide()
            binding.work.hide()
        }

        /**
         * Leaves every button as the layout and onViewCreated set it.
         */
        private fun setupForDIY() {

        }

        /**
         * Replaces the command button row with the shortcut list, exactly as the ROBOT4000 setup
         * does.
         */
        private fun setupForL60v2020() {
            binding.shortcutRv.show()
            binding.commandsLl.hide()

        }

        private fun setupForL60() {
            // Setup for L60
            binding.play.show()
            // On this model the play button starts work through gotoWork instead of calling
            // play().
            binding.play.setOnClickListener { mowerViewModel.gotoWork(-1, 0, 0) }
            binding.changeDirection.setOnClickListener { mowerViewModel.changeDirection() }
            binding.changeDirection.show();
            binding.spiral.hide()
            binding.chargeNow.hide()
        }

        private fun setupForRobot4000() {
            binding.shortcutRv.show()
            binding.commandsLl.hide()
        }


        fun updateStatus(status: BaseRobotStatus? = EmptyStatus()) {
            var robotStatus = status
            if (status == null || isAm2000Device())
                robotStatus = EmptyStatus()
            mStatus = robotStatus
            binding.status = robotStatus
        }

        /**
         * Returns the filtered value last bound, so this can be an EmptyStatus substitute rather
         * than the status that was passed in.
         */
        fun getStatus(): BaseRobotStatus? {
            return mStatus
        }

    }
}
