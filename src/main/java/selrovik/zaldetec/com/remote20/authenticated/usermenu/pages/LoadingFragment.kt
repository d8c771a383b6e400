/*
 * Shows a bottom sheet that cannot be cancelled while a mower command runs, displaying the tip
 * passed in its navigation arguments, then hands the outcome back to the previous page. It
 * observes commandStatus on the activity-scoped MowerViewModel. On SUCCESS or FAIL it writes
 * "writeResult" into the previous back-stack entry's saved state and then pops back; any other
 * status leaves the sheet on screen. onCreateView must run before onViewCreated, because
 * onViewCreated uses binding.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.databinding.TipAndTricsBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class LoadingFragment  : BottomSheetDialogFragment(){


    // Shared with the hosting activity
    private val mowerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MowerViewModel>(owner = {
            ViewModelOwner.from(requireActivity () as ViewModelStoreOwner, requireActivity () as SavedStateRegistryOwner)
        })
    }


    private lateinit var binding: TipAndTricsBinding
    private val args: LoadingFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TipAndTricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tipAndTrick  = args.tipAndTrick
        // Back presses and outside taps cannot close the sheet; it closes when the observer below
        // receives SUCCESS or FAIL.
        isCancelable = false

        // The observer is tied to the view lifecycle, so results stop arriving once the sheet's
        // view is destroyed. A null status is ignored.
        mowerViewModel.commandStatus.observe(viewLifecycleOwner, Observer { command ->
             command?.let {
                 when(command){
                     CommandResult.SUCCESS -> {
                         BottomSheetTipAndTrics.hide(childFragmentManager)
                         toast(R.string.configuration_updated)
                         dismiss()
                         // Report the result to the previous page and go back
                         findNavController().previousBackStackEntry?.savedStateHandle?.set("writeResult", true)
                         findNavController().popBackStack()

                     }
                     CommandResult.FAIL -> {
                         BottomSheetTipAndTrics.hide(childFragmentManager)
                         // Resetting the status before leaving means a later observer of
                         // commandStatus does not start out seeing this FAIL.
                         mowerViewModel.resetCommandStatus()
                         // false tells the previous page the write failed. It is the same key the
                         // SUCCESS branch sets to true.
                         findNavController().previousBackStackEntry?.savedStateHandle?.set("writeResult", false)
                         findNavController().popBackStack()
                     }
                     else -> {}
                 }
             }
        })
    }

}
