/*
 * Shows a non-cancelable dialog for renaming a mower. newInstance stores the mower, an edit model
 * seeded with the mower's current name and two callbacks, then shows the dialog at most once per
 * fragment manager. onCreateView binds the mower and model to the layout and wires the buttons.
 * Confirming hands the edited text and the dialog itself to the caller, who decides whether to
 * close it or call nameAlreadyExists.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.DetectEditTextDialogBinding

class EditRobotNameDialog : DialogFragment() {

    companion object {
        const val TAG = "EditRobotNametBottomSheetDialog"
        fun newInstance(fm: FragmentManager,  mower: MowerBindingModel, action : (String, EditRobotNameDialog) -> Unit, abort : () -> Unit) {
            // Skips showing when a fragment with this tag is already attached, so repeated calls
            // open at most one dialog.
            if (fm.findFragmentByTag(TAG) == null) {
                val dialog = EditRobotNameDialog()
                dialog.mMower = mower
                dialog.mEditModel = EditTextDialogViewModel(0, R.string.set_robot_name, R.string.set_robot_name, mower.name)
                dialog.mAction = action
                dialog.mAbortAction = abort
                dialog.isCancelable = false
                dialog.show(fm, TAG)
            }

        }
    }

    private lateinit var mMower: MowerBindingModel

    private lateinit var viewDataBinding : DetectEditTextDialogBinding

    private lateinit var mEditModel :  EditTextDialogViewModel
    private lateinit var mAction : (String, EditRobotNameDialog) -> Unit
    private lateinit var mAbortAction : () -> Unit

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
             DetectEditTextDialogBinding.inflate(inflater, container, false).also {
                 viewDataBinding =  it
                 // A dialog recreated by the system has no robot nor actions, so it is closed.
                 if (!::mMower.isInitialized) { dismiss(); return@also }
                 it.mower = mMower
                 it.model = mEditModel


            // Does not dismiss: the dialog stays open until the caller, after checking the name,
            // dismisses it itself.
            it.confirmButton.setOnClickListener { _ -> mAction(mEditModel.value, this) }
            it.abortButton.setOnClickListener { _ -> mAbortAction(); dismiss() }
        }.root

    /**
     * Only usable after onCreateView has assigned viewDataBinding; an earlier call throws because
     * the property is lateinit.
     */
    fun nameAlreadyExists(){
        viewDataBinding.nameInputTxt.error = getString(R.string.robot_name_present)
    }

}
