/*
 * Runs the detection flow for a robot at a Bluetooth address passed in through the navigation
 * args. On view creation it subscribes to the detect view model, then asks it to connect. Each
 * status the model emits goes to updateUi, which closes the current alert and opens the dialog,
 * wizard or activity for that status. Alerts are kept in mDialog so their buttons and
 * dismissDialog can close them. Most close-out paths end in done(), which stores the mower in the
 * activity-scoped MainViewModel and shows a security alert whose OK button opens the garage. The
 * login attempt counter survives configuration changes through the saved state bundle.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import it.valsavik.ambrogiolibrary.programmers.ProgramID

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditRobotNameDialog
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.EditTextDialogFragment
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.Am2000WizardMainActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.DIYWizardMainActivity
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus.*
import selrovik.zaldetec.com.remote20.databinding.WizardSetupLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class DetectMainFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this model and mowerViewModel to the host activity, so other
     * fragments see the same instances, while detectViewModel below belongs to this fragment
     * alone.
     */
    val mainViewModel: MainViewModel by sharedViewModel()
    val mowerViewModel: MowerViewModel by sharedViewModel()
    val detectViewModel: DetectViewModel by viewModel()
    val args: DetectMainFragmentArgs by navArgs()
    /**
     * Holds whichever alert is showing now. Each alert builder overwrites it, and dismissDialog
     * clears it.
     */
    var mDialog: AlertDialog? = null

    //current login tryes counter
    internal var mLoginTry = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // On first creation there is no bundle, so the counter stays 0 and the first AuthDialog
        // opens without its retry flag.
        if (savedInstanceState != null) {
            mLoginTry = savedInstanceState.getInt(LoginTryKey, 0)
        }
        return inflater.inflate(R.layout.detect_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
        // Observers are attached before connecting, so status changes caused by the connection
        // attempt reach updateUi.
        detectViewModel.connectWith(args.btAddress)

        // Registered against the view lifecycle, so the callback goes away with the view. Because
        // it is created enabled, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cb)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the attempt count so a rotation during login keeps the dialog in its retry
        // state.
        outState.putInt(LoginTryKey, mLoginTry)
    }


    val cb = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back is blocked with a toast while the view model reports detection in progress.
            // Otherwise it behaves like a normal up navigation.
            if (detectViewModel.isDetectInProgress) {
                toast(R.string.operation_in_progress)

            } else findNavController().navigateUp()
        }
    }


    private fun subscribe() {

        // Every status except ROBOT_NOT_SUPPORTED is also mirrored to the activity's presenter.
        // The safe cast skips that step when the host is not MainActivity. updateUi always
        // receives the status.
        detectViewModel.status.observe(viewLifecycleOwner, Observer {
            if (it != MowerConnectionStatus.ROBOT_NOT_SUPPORTED) (activity as? MainActivity)?.mowerPresenter?.updateUi(
                    it
            )
            updateUi(it)
        })

        // The raw connection status only feeds the activity's Bluetooth listener. The fragment UI
        // does not react to it.
        detectViewModel.connectionStatus.observe(viewLifecycleOwner, Observer {
            (activity as? MainActivity)?.btConnectionListener?.updateStatus(it)
        })

        // Registration abort leaves this screen by popping the back stack, with no dialog and no
        // call to done().
        detectViewModel.abortRobotRegistration.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    /**
     * Navigate with Safe Args to the garage fragment
     */
    private fun navigateToHome() {
        val direction =
                MainGraphDirections.actionGlobalGarageFragment(detectViewModel.robotId)
        findNavController().safeNavigate(direction)
    }

    fun done() {
        // The mower is saved to the shared model first. Navigation to the garage waits until the
        // user confirms the security alert in showUserAlert.
        mainViewModel.updateMower(detectViewModel.mower)
        showUserAlert()
    }

    private fun robotNotSupported() {
        // The alert is non-cancellable, so OK is the only way out. That button disconnects, resets
        // the presenter to IDLE and still goes through done().
        mDialog = showAlert(
                title = R.string.mower_not_supported,
                message = R.string.mower_not_supported_message,
                null,
                positiveText = android.R.string.ok,
                positive = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.disconnectClient()
                    resetUiStatus()
                    done()
                },
                negativeText = null,
                negative = null,
                false
        )

    }

    private fun robotMismatch() {
        // Same close-out sequence as robotNotSupported, with the mismatch title and the detection
        // error message.
        mDialog = showAlert(
                title = R.string.robot_mismatch_title,
                message = R.string.error_while_detecting,
                null,
                positiveText = android.R.string.ok,
                positive = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.disconnectClient()
                    resetUiStatus()
                    done()
                },
                negativeText = null,
                negative = null,
                false
        )

    }

    /**
     * Pushes IDLE to the activity presenter. It does nothing if the host is not MainActivity.
     */
    private fun resetUiStatus() {
        (activity as? MainActivity)?.mowerPresenter?.updateUi(MowerConnectionStatus.IDLE)
    }

    /**
     * Ask the user whether to start the update
     */
    internal
    fun updateAvailable() {
        // OK disconnects before launching the update, and the `!!` requires robotId to be set by
        // then. "Not now" keeps the connection and saves the robot instead.
        mDialog = showAlert(
                title = R.string.update_available,
                message = R.string.want_to_update,
                null,

                positiveText = android.R.string.ok,
                positive = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.disconnectClient()

                    UpdateActivity.startActivityForResult(
                            requireActivity(),
                            detectViewModel.robotId!!
                    )
                },
                negativeText = R.string.not_now,
                negative = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.save()
                },
                false
        )
    }

    /**
     * Setup and show the no response dialog
     */
    private fun noReply() {
        val title = getString(R.string.comunication_error)
        // The message resource is parsed as HTML, so markup inside it is rendered rather than
        // shown as text.
        val message = Html.fromHtml(getString(R.string.message1))
        val positive = getString(R.string.retry)
        val negative = getString(android.R.string.cancel)
        // Retry only closes the dialog and asks the view model to try again, and the next status
        // comes back through updateUi. Cancel runs the usual disconnect, IDLE reset and done().
        mDialog = showAlert(
                title = title,
                message = message,
                null,

                positiveText = positive,
                positive = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.retryConnection()
                },

                negativeText = negative,
                negative = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.disconnectClient()
                    resetUiStatus()
                    done()
                },
                false
        )
    }

    private fun applicationMustBeUpdated() {
        // Shown for NOT_SUPPORTED, and it ends the session the same way as robotNotSupported.
        mDialog = showAlert(
                title = R.string.attention,
                message = R.string.model_not_supported_message,
                null,

                positiveText = android.R.string.ok,
                positive = { _, _ ->
                    mDialog?.dismiss()
                    detectViewModel.disconnectClient()
                    resetUiStatus()
                    done()
                },
                negativeText = null,
                negative = null,
                false
        )
    }


    private fun showLoginForm() {
        //avoid multi dialogs
        val tag = AuthDialog::class.java.canonicalName
        val fm = childFragmentManager
        // The tag lookup in the child manager allows one AuthDialog at a time. If one is already
        // attached, this call does nothing.
        val f = fm.findFragmentByTag(tag)
        if (f == null) {

            // The flag is true once at least one attempt has been made, for example after a wrong
            // password or a restored counter.
            val dialog = AuthDialog.newInstance(mLoginTry != 0)
            dialog.setOnAuthListener(object : AuthDialog.OnAuthDialogClickListener {
                // Aborting login disconnects and calls done() but does not reset the presenter to
                // IDLE.
                override fun onAuthAbort(dialog: DialogFragment) {
                    dialog.dismiss()
                    detectViewModel.disconnectClient()
                    done()
                }

                override fun onAuthClick(d: DialogFragment, password: String, save: Boolean) {
                    // Every click counts as an attempt, including an empty password. An empty
                    // password keeps the dialog open and marks its error through the outer dialog
                    // reference.
                    mLoginTry++
                    if (password.isEmpty()) dialog.setPasswordError(true)
                    else {
                        d.dismiss()
                        detectViewModel.login(password, save)
                    }
                }
            })
            // With cancel disabled, the user must pick login or abort, so one of the listener
            // paths always runs.
            dialog.isCancelable = false
            dialog.show(fm, tag)
        }
    }

    private fun showLogin() {
        showLoginForm()
    }

    private fun dismissLoginDialog() {
        val tag = AuthDialog::class.java.canonicalName
        // The safe cast makes this a no-op when no AuthDialog with the tag is attached.
        val dialog = (this.childFragmentManager.findFragmentByTag(tag)) as? AuthDialog
        dialog?.dismiss()
    }

    /**
     * Created on first access. A name counts as free only when findMowerByName returns null. A
     * free name saves the robot, and a taken one leaves the dialog open with its duplicate
     * warning.
     */
    private val mNameListener by lazy {
        object : EditTextDialogFragment.EditTextDialogInterface {
            override fun onPositiveClicked(dialog: DialogFragment, newValue: String) {
                if (mainViewModel.findMowerByName(newValue) == null) {
                    dialog.dismiss()
                    detectViewModel.save(robotName = newValue)
                } else (dialog as EditTextDialogFragment).nameAlreadyUsed()
            }

            override fun onNegativeClicked(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                done()
            }
        }
    }

    private fun setRobotName() {
        // The dialog edits a binding model built from the current mower. As in mNameListener, a
        // name is accepted only if no known mower already uses it, and abort hands control to the
        // view model.
        EditRobotNameDialog.newInstance(
                childFragmentManager,
                MowerBindingModel(detectViewModel.mower),
                action = { name, dialog ->
                    if (mainViewModel.findMowerByName(name) == null) {
                        dialog.dismiss()
                        detectViewModel.save(robotName = name)
                    } else dialog.nameAlreadyExists()
                },
                abort = { detectViewModel.abortRegistation() }
        )
    }

    private fun wizardAvailable() {

        // Inflated without a parent, since the dialog supplies the container through setView.
        val binding = WizardSetupLayoutBinding.inflate(LayoutInflater.from(requireContext()))

        mDialog = MaterialAlertDialogBuilder(requireContext(), R.style.BaseDialog)
                .setView(binding.root)
                .setCancelable(false)
                .create()

        // The skip button starts hidden. Its handler saves the robot and then closes the dialog.
        binding.wizSkipBtn.hide()
        binding.wizSkipBtn.setOnClickListener {
            detectViewModel.save()
            mDialog?.dismiss()
        }

        binding.advBtn.setOnClickListener {
            // Programs listed in DIY_ids open the DIY menu, and everything else opens the L200
            // menu. Both carry the robot id under "_RobotIdKey_" and use request code MENU_RC.
            if (ProgramID.contain(ProgramID.DIY_ids, detectViewModel.programId)) {
                //DIY R-CTRL
                val intent = Intent(requireContext(), DIYMenuActivity::class.java)
                intent.putExtra("_RobotIdKey_", detectViewModel.robotId)
                startActivityForResult(intent, LxxMenuActivity.MENU_RC)
            } else {
                //AM2000
                val intent = Intent(requireContext(), L200MenuActivity::class.java)
                intent.putExtra("_RobotIdKey_", detectViewModel.robotId)
                startActivityForResult(intent, LxxMenuActivity.MENU_RC)
            }
            // The dialog closes after the activity starts, in both branches.
            mDialog?.dismiss()
        }

        binding.wizBtn.setOnClickListener {
            // Uses the same program-id test as the advanced button, but starts the matching setup
            // wizard instead.
            if (ProgramID.contain(ProgramID.DIY_ids, detectViewModel.programId)) {
                //DIY R-CTRL
                startDIYWizard()
            } else {
                //AM2000
                startAM2000Wizard()
            }
            mDialog?.dismiss()
        }

        mDialog?.show()
    }

    private fun startDIYWizard() {
        // Same extra key and request code as the menu launches, so the result arrives with the
        // same request code whichever activity ran.
        val intent = Intent(requireContext(), DIYWizardMainActivity::class.java)
        intent.putExtra("_RobotIdKey_", detectViewModel.robotId)
        startActivityForResult(intent, LxxMenuActivity.MENU_RC)
    }

    private fun startAM2000Wizard() {
        val intent = Intent(context, Am2000WizardMainActivity::class.java)
        intent.putExtra("_RobotIdKey_", detectViewModel.robotId)
        startActivityForResult(intent, LxxMenuActivity.MENU_RC)
    }

    private fun completed() {
        done()
    }

    fun dismissDialog() {
        // Only a showing dialog is dismissed, but the field is cleared in every case, so a stale
        // reference never lingers.
        var dialog = mDialog
        if (dialog?.isShowing == false) dialog = null
        dialog?.dismiss()
        mDialog = null
    }

    /**
     * Update the ui based on the internal status
     */
    fun updateUi(status: MowerConnectionStatus) {
        //reset
        dismissDialog()

        // Logs each status to standard output.
        println("DETECT STATUS - STATUS - $status")
        when (status) {
            (ROBOT_NEED_UPDATE) -> if(detectViewModel.isRobotInGarage()){
                // launch robot update
                UpdateActivity.startActivityForResult(
                        requireActivity(),
                        detectViewModel.robotId!!
                )
            }else robotNotSupported()

            NO_REPLY              -> noReply()
            ROBOT_NEED_AUTHENTICATION -> showLogin()
            ROBOT_NOT_SUPPORTED   -> robotNotSupported()
            ROBOT_REGISTRATION    -> setRobotName()
            UPDATE_AVAILABLE      -> updateAvailable()
            WIZARD_AVAILABLE      -> wizardAvailable()// show wizard option
            COMPLETED             -> completed()
            NOT_SUPPORTED         -> applicationMustBeUpdated()

            // A plain detection saves straight away without asking the user anything.
            DETECTED              -> detectViewModel.save()

            // all other case ignore
            else                  -> {
            }
        }
    }

    private fun showUserAlert() {
        val view =
                LayoutInflater.from(requireContext())
                        .inflate(R.layout.security_alert_layout, null)

        // Non-cancellable, so confirming is the only way out, and that confirmation is what
        // navigates to the garage with the detected robot id.
        mDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.attention)
                .setView(view)
                .setPositiveButton(R.string.ok_ho_capito) { _, _ ->
                    mDialog?.dismiss()
                    navigateToHome()
                }
                .setCancelable(false)
                .show()

    }


    companion object {
        /**
         * Bundle key for the login attempt counter.
         */
        const val LoginTryKey = "_LoginTryKey_"
    }


}
