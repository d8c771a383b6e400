/*
 * Opens a bottom sheet for one mower command and turns it into view model calls. For work or
 * charge option commands, it lists their sub-commands. Picking one either calls the view model
 * directly and closes the sheet, or opens a follow-up picker fragment. The auto/manual and profile
 * commands go straight to their own pickers. Each picker reports back through one of the listener
 * objects held here, which forwards a non-null result to the shared view model and dismisses the
 * sheet.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.View

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutAdapter
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil

class Robot4000CommandDialog : CommandDialog() {
    companion object {
        const val TAG = "Robot4000CommandDialog"
        const val VERSION_5 = 5

        /**
         * This is the only path shown that sets both `command` and `mower`. If `mower` is never
         * assigned, the `lateinit` field throws as soon as a picker reads it.
         */
        fun newInstance(command : IMowerMethodInterface.Command<*>, mower: MowerBindingModel) : Robot4000CommandDialog {
            val shortcut = Robot4000CommandDialog()
            shortcut.command = command
            shortcut.mower = mower
            return shortcut
        }
    }

    /**
     * Handles the work-until picker's result. A null result makes no call and does not dismiss, so
     * the sheet stays open.
     */
    private val wimpl = object : WorkUntilFragmentSetup.OnWorkUntil {
        override fun onWorkUntil(mower: MowerBindingModel, workUntil: WorkUntil?) {
            workUntil?.let {
                viewmodel.gotoWork(it.area, it.hour, it.minute)
                dismiss()
            }
        }
    }

    private val pimpl = object : ProfileFragmentSetup.OnProfileChange {
        override fun onProfileChanged(mower: MowerBindingModel, profile: SetProfileModel?) {
            profile?.let {
                viewmodel.setProfile(it.profileIndex)
                dismiss()
            }
        }
    }

    private val automanual_impl = object : AutoManualSetupFragment.OnAutoManualChange {
        override fun onAutoManualChanged(auto: Boolean) {
            viewmodel.setAutomode(auto)
            dismiss()
        }
    }

    /**
     * Handles the charge-until picker's result. It passes the picked `realDay`, hour and minute to
     * `gotoCharge`.
     */
    private var cimpl = object : ChargeUntilFragmentSetup.OnChargeUntil {
        override fun onChargeUntil(mower: MowerBindingModel, chargeUntil: ChargeUntil?) {
            chargeUntil?.let {
                viewmodel.gotoCharge(it.realDay, it.hour, it.minute)
                dismiss()
            }
        }
    }


    /**
     * Handles the closed-area picker's result. Only the hour and minute reach the view model.
     */
    private var caimpl = object : ClosedArealFragmentSetup.OnClosedArea {
        override fun onClosedArea(closedArea: ClosedArea?) {
            closedArea?.let {
                viewmodel.closedArea(it.hour, it.minute)
                dismiss()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null `command` gives a null id, which falls to `else`, so no list is built.
        val id = command?.cmdId
        when(id) {
            // Both option commands share one menu, built from the command's own `subCommands`.
            MethodIdDefs.WORK_OPTIONS,
            MethodIdDefs.CHARGE_OPTIONS -> { WorkPause() }
            // The auto/manual and profile branches never assign `adapter`, so the list gets an
            // adapter only in the work/charge branch.
            MethodIdDefs.AUTOMANUAL -> AutoManualSetup()
            MethodIdDefs.SET_PROFILE -> { ProfileSetup(viewmodel.activeProfile) }
            else -> adapter = null
        }
        setupAdapter()
    }

    /**
     * `WorkPause` builds an adapter over the sub-commands but does not attach it. `onViewCreated`
     * attaches it afterwards through `setupAdapter`.
     */
    private fun WorkPause() {
        // `isCharging` is read once, when the menu is built. Since `parentStatus` defaults to
        // `UiUnknown`, it is false unless a caller set the status beforehand.
        val isCharging = parentStatus is UiMowerStatus.UiChargeAuto
        // `command` is non-null here, because this branch is only reached when its `cmdId`
        // matched.
        val subs = command!!.subCommands

        adapter = ShortcutAdapter(subs, object : IMowerMethodInterface<MowerBindingModel> {
            override fun onNewMethodFired(command: IMowerMethodInterface.Command<MowerBindingModel>) {
                val li = viewmodel
                when (command.cmdId) {
                    MethodIdDefs.WORK_NOW -> {
                        // This passes fixed values of -1, 0 and 0 in the same positions that
                        // `wimpl` fills with area, hour and minute.
                        li.gotoWork(-1,0,0)
                        dismiss()
                    }
                    MethodIdDefs.CHARGING -> {
                        li.gotoCharge(-1,0,0)
                        dismiss()
                    }
                    // This sheet is dismissed right after the charge-until picker is shown,
                    // whereas work-until stays open until `wimpl` gets a result.
                    MethodIdDefs.CHARGING_UNTIL -> {
                        ChargeUntilSetup()
                        dismiss()
                    }
                    MethodIdDefs.WORK_UNTIL -> WorkUntilSetup(isCharging)
                    MethodIdDefs.BORDER_CUT -> {
                        li.borderCut()
                        dismiss()
                    }
                    MethodIdDefs.START_WITH_SPIRAL -> {
                        li.spiral()
                        dismiss()
                    }
                    // `ClosedAreaSetup` dismisses the sheet itself, after showing its picker.
                    MethodIdDefs.CLOSED_AREA -> ClosedAreaSetup()
                    MethodIdDefs.LEAVE_WIRE -> {
                        li.leaveWire()
                        dismiss()
                    }
                }
            }
        })
    }


    private fun WorkUntilSetup(isCharging: Boolean) {
        // `fragmentManager!!` throws if the fragment is no longer attached.
        val fmgr = this.fragmentManager!!
        WorkUntilFragmentSetup.show(fmgr, mower, isCharging, wimpl)
    }

    private fun ProfileSetup(profile: Int) {
        val fmgr = this.fragmentManager!!
        ProfileFragmentSetup.show(fmgr, mower, profile, pimpl)
    }

    private fun AutoManualSetup() {
        // The tag lookup stops a second auto/manual picker from being stacked. If one is already
        // shown, nothing happens and this sheet stays open.
        when (fragmentManager?.findFragmentByTag(AutoManualSetupFragment.TAG) ) {
            null -> {
                val fragment = AutoManualSetupFragment.newInstance(viewmodel.getAutomode(), automanual_impl)
                // The picker is shown before this sheet is dismissed, using the same fragment
                // manager.
                fragment.show(fragmentManager!!, AutoManualSetupFragment.TAG)
                dismiss()
            }
        }
    }

    private fun ChargeUntilSetup() {
        val fmgr = this.fragmentManager!!
        ChargeUntilFragmentSetup.show(fmgr, mower, cimpl)
    }

    private fun ClosedAreaSetup() {
        // The same tag check as in `AutoManualSetup` applies here. The listener is set on the new
        // fragment before `show` is called.
        when (fragmentManager?.findFragmentByTag(ClosedArealFragmentSetup.TAG) ) {
            null -> {
                val fragment = ClosedArealFragmentSetup()
                fragment.listener = caimpl
                fragment.show(fragmentManager!!, ClosedArealFragmentSetup.TAG)
                dismiss()
        }
        }
        }
}
