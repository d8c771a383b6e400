/*
 * Shows a bottom sheet for renaming a mower, whose result comes back through the activity-scoped
 * GarageViewModel rather than through callbacks. show seeds the mower and an edit model with the
 * current name. onCreateView binds them, the view model and the view lifecycle to the layout.
 * onViewCreated then listens for two view-model events: a duplicate-name event puts an error on
 * the input, and a garage-update event closes the sheet and shows a toast.
 */
package selrovik.zaldetec.com.remote20.arch.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.EditTextDialogViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBinding

class EditRobotNametBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "EditRobotNametBottomSheetDialog"
        fun show(fm: FragmentManager,  mower: MowerBindingModel) {
            // At most one sheet with this tag is attached to the manager at a time.
            if (fm.findFragmentByTag(TAG) == null) {
                val dialog = EditRobotNametBottomSheetDialog()
                dialog.mMower = mower
                dialog.mEditModel = EditTextDialogViewModel(0, R.string.set_robot_name, R.string.set_robot_name, mower.name)
                dialog.show(fm, TAG)
            }

        }
    }

    // Shared with the hosting activity
    private val viewmodel : GarageViewModel by sharedViewModel()

    /**
     * mMower and mEditModel are set only by show, before the dialog is shown. onCreateView reads
     * both of them; a dialog recreated by the system has neither, so it is closed.
     */
    private lateinit var mMower: MowerBindingModel

    private lateinit var viewDataBinding : EditTextDialogBinding

    private lateinit var mEditModel :  EditTextDialogViewModel


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =  EditTextDialogBinding.inflate(inflater, container, false).also {

        // Assigned before the early return, because onViewCreated still runs after a dismissed
        // recreation and its observers reach the input field through this binding.
        viewDataBinding =  it
        if (!::mMower.isInitialized) { dismiss(); return@also }
        // Lets LiveData expressions in the layout update while the view exists.
        it.lifecycleOwner = viewLifecycleOwner
        it.viewmodel = viewmodel
        it.mower = mMower
        it.model = mEditModel
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events carry a string resource id, resolved with getString. The observers use the
        // fragment, not its view lifecycle, as owner.
        viewmodel.nameAlreadyExists.observe(this,
                EventObserver{ viewDataBinding.nameInputTxt.error = getString(it) }
        )
        viewmodel.garageUpdated.observe(
                this,
                EventObserver{ dismiss(); toast(getString(it))  }
        )
    }

}
