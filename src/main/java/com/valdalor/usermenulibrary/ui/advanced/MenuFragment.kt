/*
 * Shows a device configuration menu in a bottom sheet that the user cannot swipe away, and sends
 * the edited settings and device procedures through an injected menu manager. The manager is built
 * with this fragment as its listener, and it reports each outcome back through done and fail. The
 * menu is loaded from the manager in onViewCreated, and each button or adapter callback first
 * checks the manager's connection. Every error dialog, and every success, pops the navigation back
 * stack, so either result ends the screen. The manager is destroyed together with the fragment.
 */
package com.valdalor.usermenulibrary.ui.advanced

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.adapters.advanced.MenuAdapter
import com.valdalor.usermenulibrary.adapters.advanced.provideMenuAdapter
import com.valdalor.usermenulibrary.databinding.Am4000MenuListLayoutBinding
import com.valdalor.usermenulibrary.definitions.IMenuManager
import com.valdalor.usermenulibrary.definitions.IMenuManagerListener
import com.zaldetec.valdalor.commons.toast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MenuFragment : BottomSheetDialogFragment(), IMenuManagerListener {
    /**
     * Koin's inject is lazy, so the manager is created on first use, which is the getMenu call in
     * initMenu. Passing this fragment lets the manager call done and fail.
     */
    private val menuManager: IMenuManager by inject { parametersOf(this) }
    private lateinit var binding: Am4000MenuListLayoutBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view only exists once the dialog is shown, so its behavior is looked up in the
        // show listener and not here.
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                // With hiding off and isCancelable false, the sheet closes only through the close
                // button, the alert actions or navigation.
                bottomSheetBehavior.isHideable = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Am4000MenuListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initMenu() {
        val currentMenu = menuManager.getMenu()
        // A null menu shows an error dialog, and closing that dialog pops the back stack.
        if(currentMenu == null) {
            showError(R.string.error_while_reading_configuration)
            return
        }

        // The flow is taken here and collected below, once the view lifecycle is STARTED.
        val currentBackStackEntry = findNavController().currentBackStackEntryFlow
        // The lambdas are passed in order: save with a Short that saveChanges treats as the new
        // pin code, factory reset, blade height reset, invalid schedule, and enable station.
        val adapter: MenuAdapter = provideMenuAdapter(
            currentMenu,
            viewLifecycleOwner,
            findNavController(),
            {
                saveChanges(it)
            },
            {
                showFactoryResetAlert()
            },
            {
                bladeHeightReset()
            },
            {
                showInvalidScheduleSettings()
            },
            {
                showZrEnableStationAlert()
            }
        )
        binding.menuList.adapter = adapter
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())

        adapter.setItems(currentMenu.items)
        binding.header.saveBtn.setOnClickListener {
            // The adapter handles the write, and its results come back through the save callback
            // above.
            adapter.writeMenu()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when the
            // view stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    currentBackStackEntry.collectLatest {
                        // The flag is read from the saved state of whichever back stack entry is
                        // current.
                        val shouldWriteToRobot = it.savedStateHandle.get<Boolean>("_WRITE_TO_ROBOT_")
                        shouldWriteToRobot?.let{ value ->
                            if(value) {
                                // The flag is cleared before the pop, so a later emission of the
                                // same entry does not pop again.
                                it.savedStateHandle.set("_WRITE_TO_ROBOT_", null)
                                findNavController().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the sheet no longer dismiss it.
        isCancelable = false
        initMenu()
        binding.header.closeBtn.setOnClickListener { dismiss() }
        // The manager is registered with the view's lifecycle owner and not the fragment's, so the
        // registration follows the view.
        menuManager.registerForResults(viewLifecycleOwner)
    }

    private fun saveChanges(newPinCode: Short) {
        // Each device action follows this pattern: when the manager is not connected, the error
        // dialog appears and also closes the screen.
        if(menuManager.isConnected()) menuManager.saveChanges(newPinCode)
        else showError(R.string.cannot_comunicate_with_device)
    }

    private fun showError(messageResId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setMessage(messageResId)
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
                // This pop runs for every error, including those passed to fail.
                this.findNavController().popBackStack()
            }
            .setCancelable(false)
            .show()
    }

    private fun showFactoryResetAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.factory_reset_msg)
            .setPositiveButton(R.string.factory_reset) { dialog, _ ->
                dialog.dismiss()
                // The reset only starts after the user confirms it, and the connection is checked
                // at the moment of confirmation.
                if(menuManager.isConnected()) menuManager.startFactoryResetProcedure()
                else showError(R.string.cannot_comunicate_with_device)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showZrEnableStationAlert() {
        // Unlike the resets, this procedure starts at once, with no confirmation dialog.
        if(menuManager.isConnected()) menuManager.startEnableStationProcedure()
        else showError(R.string.cannot_comunicate_with_device)
    }

    private fun bladeHeightReset() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.blade_height_reset)
            .setPositiveButton(R.string.reset) { dialog, _ ->
                dialog.dismiss()
                // As with factory reset, the procedure starts only after the user confirms it.
                if(menuManager.isConnected()) menuManager.startResetBladeHeightProcedure()
                else showError(R.string.cannot_comunicate_with_device)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showProfileAlert(cb: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setIcon(R.drawable.info)
            .setMessage(R.string.profile_change_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                cb()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setCancelable(false)
            .show()
    }
    private fun showInvalidScheduleSettings() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.invalid_schedule)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // OK closes the alert and then the bottom sheet itself.
                dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun onDestroy() {
        // The manager is released before the fragment is torn down. This is tied to the fragment
        // lifecycle, so it runs once, even if the view is recreated.
        menuManager.destroy()
        super.onDestroy()
    }

    override fun done(message: Int) {
        println("MenuFragment -> done")
        // The message is a resource id that the manager supplies, and it is shown before the
        // screen pops.
        toast(message)
        findNavController().popBackStack()
    }

    override fun fail(message: Int) {
        println("MenuFragment -> fail")
        // The error dialog pops the back stack when it is closed, so a failure also ends this
        // screen.
        showError(message)
    }
}
