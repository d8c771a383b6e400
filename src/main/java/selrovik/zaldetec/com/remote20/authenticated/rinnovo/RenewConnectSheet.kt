/*
 * A bottom sheet of connect and renew buttons for one mower, bound to the activity's
 * MainViewModel, an injected functionality descriptor, a plan option and the mower. Callers open
 * it through the companion show(), which sets the plan and mower on a new instance before showing
 * it. If a sheet with the same tag is already in the fragment manager, show() does nothing.
 * onCreateView inflates the layout and binds the shared objects. onViewCreated then fills in the
 * plan and mower values, or closes the sheet if no mower was set.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ConnectButtonsLayoutBinding

class RenewConnectSheet : BottomSheetDialogFragment() {


    /**
     * Supplied by Koin and handed to the layout as its app variable.
     */
    private val appFunctionsDescriptor : ApplicationFunctionalityDescriptor by inject()


    // The ViewModel is shared with the host activity
    private val viewModel: MainViewModel by lazy { requireActivity().getViewModel<MainViewModel>() }

    private lateinit var viewDataBinding: ConnectButtonsLayoutBinding

    /**
     * A plain field that only show() sets, so a recreated sheet falls back to STANDARD.
     */
    private var mPlanOption : PlanOptions = PlanOptions.STANDARD

    /**
     * Set only by show(); a sheet recreated without show() is dismissed in onViewCreated.
     */
    private lateinit var mMower : MowerBindingModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        viewDataBinding = ConnectButtonsLayoutBinding.inflate(inflater, container, false).apply {
            viewModel = this@RenewConnectSheet.viewModel
            app = appFunctionsDescriptor
            // With the view's lifecycle, LiveData-driven bindings update only while this sheet's
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mMower.isInitialized) {
            dismiss()
            return
        }
        viewDataBinding.apply {


            // The layout gets the enum position, so reordering PlanOptions changes the number the
            // layout compares against.
            planOption = mPlanOption.ordinal

            infinity = mPlanOption.isInfinity

            mower = mMower

        }

    }

    companion object {
        const val TAG = "RenewConnectSheet"

        fun show(fm: FragmentManager, planOptions: PlanOptions = PlanOptions.STANDARD, mower : MowerBindingModel) {
            // Skipping when a sheet with this tag already exists keeps a double tap from stacking
            // two sheets.
            if(fm.findFragmentByTag(TAG) == null){
                val connectButtonsLayout = RenewConnectSheet()
                connectButtonsLayout.mPlanOption = planOptions
                connectButtonsLayout.mMower = mower
                connectButtonsLayout.show(fm, TAG)
            }
        }
    }
}
