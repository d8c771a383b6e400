/*
 * Shows the mower's configuration menu as a list in a bottom sheet, and lets the user save it or
 * start a factory reset. onViewCreated reads the menu from the shared MowerViewModel. It then
 * touches the lazy adapter, which is built with callbacks into this fragment for saving, resetting
 * and invalid schedules. Saving or resetting asks the view model to act and then navigates to a
 * loading screen. The write result comes back as a Boolean under "writeResult" in this back stack
 * entry's saved state, and registerForResults observes it. The menu must be assigned before the
 * adapter is first read.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.toast

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrickAnimation
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.Am4000MenuListLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class MenuFragment : BottomSheetDialogFragment() {

    private val mowerViewModel: MowerViewModel by sharedViewModel()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * The sheet is made non-hideable and collapsed once shown, so swiping down cannot hide it.
     * bottomSheetBehavior is only assigned inside the show listener, so it stays uninitialized
     * until the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //retrieve the dialog
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        //launch listener only when dialog is shown
        dialog?.setOnShowListener {
            //Reference the sheet
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, no behavior is configured and
            // bottomSheetBehavior stays uninitialized.
            bottomSheet?.let { view ->
                bottomSheetBehavior = BottomSheetBehavior.from(view)
                bottomSheetBehavior.apply {
                    isHideable = false
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        return dialog as BottomSheetDialog
    }

    private lateinit var dialog: BottomSheetDialog
    private lateinit var binding: Am4000MenuListLayoutBinding
    internal var menu: PdbMenu? = null
    /**
     * Built on first access, which happens when the list is bound in onViewCreated, after menu was
     * set there. Reading it earlier throws through `menu!!`, and viewLifecycleOwner requires the
     * view to exist.
     */
    private val adapter: MenuAdapter by lazy {
        provideMenuAdapter(
            menu = menu!!,
            lifecycleOwner = viewLifecycleOwner,
            navController = findNavController(),
            factoryReset = { showFactoryResetAlert() },
            saveChanges = { saveChanges(it) },
            invalidSchedule = { showInvalidScheduleSettings() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Am4000MenuListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside the sheet no longer dismiss it. The close button and
        // the dialog callbacks are the remaining exits.
        setCancelable(false)
        menu = mowerViewModel.getMenu()
        //Configure Clicks
        binding.header.closeBtn.setOnClickListener {
            //just close
            dismiss()
        }
        // Writing is delegated to the adapter. It can call back into saveChanges,
        // showFactoryResetAlert or showInvalidScheduleSettings through the lambdas passed at
        // construction.
        binding.header.saveBtn.setOnClickListener {
            adapter.writeMenu()
        }

        //Configure recycler view
        binding.menuList.adapter = adapter
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        adapter.setItems(menu?.items ?: emptyList())
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        // Registration repeats on each view creation.
        registerForResults()
    }

    /**
     * The write is started in the view model before navigating, so the loading screen opens while
     * the command is already running. When disconnected, nothing is sent, and the error dialog's
     * close button leaves the menu.
     */
    internal fun saveChanges(newPin: Short) {
        if (mowerViewModel.isConnected()) {
            val messages = TipAndTrics(
                getString(R.string.please_wait), getString(R.string.writing_configuration),
                animation = TipAndTrickAnimation(R.raw.team_tutorial1_anim5, -1)
            )
            mowerViewModel.saveChanges(newPin)
            findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToLoadingFragment(messages))
        } else {
            showError(R.string.cannot_comunicate_with_device)
        }
    }

    private fun registerForResults() {
        //get a reference to the loading fragment entry
        val currentEntry = findNavController().currentBackStackEntry

        //get current's result handler
        val resultLiveData = currentEntry?.savedStateHandle?.getLiveData<Boolean>("writeResult")
        // The command status is reset on both outcomes. On success a toast is shown and the menu
        // is popped. On failure an error dialog appears, and closing it pops the menu as well.
        resultLiveData?.observe(viewLifecycleOwner, Observer<Boolean> { result ->
            mowerViewModel.resetCommandStatus()
            if (result) {
                toast(R.string.configuration_updated)
                findNavController().popBackStack()
            } else {
                mowerViewModel.resetCommandStatus()
                showError(R.string.error_while_writing_configuration)
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so the close button is the only way out. Closing also pops
     * the back stack, leaving the menu rather than returning to it.
     */
    private fun showError(@StringRes messageResId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setMessage(messageResId)
            .setPositiveButton(R.string.close) { dialog, which ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setCancelable(false)
            .show()
    }

   /**
    * Asks for confirmation first; cancelling just closes the alert. On confirmation it applies the
    * same connectivity check and loading-screen navigation as saveChanges, but calls factoryReset
    * instead of saveChanges.
    */
   internal fun showFactoryResetAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.factory_reset_msg)
            .setPositiveButton(R.string.factory_reset) { dialog, which ->
                dialog.dismiss()
                if (mowerViewModel.isConnected()) {
                    val messages = TipAndTrics(
                        getString(R.string.please_wait), getString(R.string.factory_reset),
                        animation = TipAndTrickAnimation(R.raw.team_tutorial1_anim5, -1)
                    )
                    mowerViewModel.factoryReset()
                    findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToLoadingFragment(messages))
                } else {
                    showError(R.string.cannot_comunicate_with_device)
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The callback runs only on the positive button and before the alert is dismissed. "No" only
     * closes the alert.
     */
    private fun showProfileAlert(cb: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setIcon(R.drawable.info)
            .setMessage(R.string.profile_change_message)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                cb()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.no, null)
            .setCancelable(false)
            .show()
    }

    /*
     * Warns about invalid schedule settings and closes the menu
     */
    internal fun showInvalidScheduleSettings() {
        // The alert has no negative button and cannot be cancelled, so OK is its only exit. OK
        // dismisses the whole menu sheet through the fragment's dismiss, not just the alert.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_schedule)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                dismiss() //close the fragment
            }
            .setCancelable(false)
            .show()
    }
}
