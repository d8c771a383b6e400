/*
 * Shows a bottom sheet for configuring remote support. It seeds the view model from the navigation
 * arguments, binds the inflated layout to that view model, and then only reacts to the view
 * model's dismiss and toast events.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.databinding.RemoteSupportSheetLayoutBinding

class RemoteSupportConfigurationFragment : BottomSheetDialogFragment() {
    private val args: RemoteSupportConfigurationFragmentArgs by navArgs()
    private val viewModel: RemoteSupportViewModel by viewModel()
    private lateinit var binding: RemoteSupportSheetLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the binding in onCreateView already sees an initialized
        // view model; a null email is passed on as an empty string.
        viewModel.initViewModel(args.imei, args.email ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoteSupportSheetLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties the binding's observation of the view model to the view lifecycle, so updates stop
        // when the view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the sheet, so in this file only a true
        // dismiss event from the view model closes it.
        isCancelable = false
        viewModel.dismiss.observe(viewLifecycleOwner, EventObserver {
            // A false dismiss event leaves the sheet open.
            if (it) {
                dismiss()
            }
        })
        viewModel.toast.observe(viewLifecycleOwner, EventObserver {
            toast(it)
        })
    }
}
