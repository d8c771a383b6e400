/*
 * A bottom-sheet form for creating or editing an amico, which drives a view model through data
 * binding and reacts to its one-shot events. onCreate hands the navigation arguments to the view
 * model, onCreateView binds the layout, and onViewCreated attaches the avatar list and subscribes
 * to the form events. Results go back to the previous back-stack entry under RELOAD_STATE: false
 * when the form is hidden, and true when an edit completes. A completed new amico navigates onward
 * instead.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.amico.adapters.AvatarAdapter
import selrovik.zaldetec.com.remote20.databinding.AmicoFormLayoutBinding

class AmicoFormBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        const val RELOAD_STATE = "reload"
    }

    private lateinit var viewDataBinding: AmicoFormLayoutBinding

    private val args: AmicoFormBottomSheetDialogArgs by navArgs()

    private val viewModel: AmicoFormViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the view model already has the id and the new/edit flag before
        // any observer is attached in onViewCreated.
        viewModel.setAmicoId(args.amicoId, args.newAmico)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = AmicoFormLayoutBinding.inflate(inflater, container, false)
        viewDataBinding.apply {
            this.viewmodel = viewModel
            // Binding updates are tied to the view's lifecycle rather than the fragment's, so
            // LiveData stops pushing values into a destroyed view.
            lifecycleOwner = this@AmicoFormBottomSheetDialog.viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can't close the sheet, so it closes only through the
        // formHide or formDone handlers below.
        isCancelable = false

        viewDataBinding.avatarRv.adapter = AvatarAdapter(viewModel)

        viewModel.amico.observe(viewLifecycleOwner) { amico ->
            viewDataBinding.amico = amico
        }

        // Redrawing the whole list lets both the old and the new selected avatar update their
        // appearance.
        viewModel.selectedAvatarId.observe(viewLifecycleOwner, EventObserver {
            (viewDataBinding.avatarRv.adapter as AvatarAdapter).notifyDataSetChanged()
        })

        viewModel.formHide.observe(viewLifecycleOwner, EventObserver {
            // This tells the screen underneath not to reload. The null-safe calls skip it when
            // there is no previous entry.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RELOAD_STATE, false)
            dismiss()
        })

        viewModel.formDone.observe(viewLifecycleOwner, EventObserver {
            // A new amico moves on to the main amico activity. An edit dismisses the sheet, asks
            // the previous screen to reload and toasts the event's message id.
            if (args.newAmico) {
                val directions = AmicoFormBottomSheetDialogDirections.actionAmicoFormDialogToMainAmicoActivity()
                findNavController().safeNavigate(directions)
            } else {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(RELOAD_STATE, true)
                dismiss()
                toast(getString(it))
            }
        })

        viewModel.formError.observe(viewLifecycleOwner, EventObserver {
            // Only the required-field error is shown inline on the name input. Every other message
            // id becomes a toast.
            if (it == R.string.required) {
                viewDataBinding.nameInput.error = getString(it)
            } else {
                toast(getString(it))
            }
        })
    }
}
