/*
 * Hosts the AR screen: it loads the Koin features, binds ArViewModel to the layout and starts the
 * child ArVideoFragment. The loading stream shows or hides the help bottom sheet, and error events
 * open a blocking dialog that leaves the screen. Three sliders send their values to the view model
 * as X, Y and Z updates.
 */
package selrovik.zaldetec.com.remote20.ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.ar.databinding.ArMainContainerLayoutBinding

class ArMainContainer : Fragment() {

    // Hook the android viewmodel into the fragment
    private val viewmodel by viewModel<ArViewModel>()

    // The view data binding for the view
    lateinit var viewDataBinding: ArMainContainerLayoutBinding

    // The bottom sheet
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewmodel delegate is first read in onCreateView, so that the Koin
        // module supplying ArViewModel is already loaded; repeat calls do nothing.
        injectFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = ArMainContainerLayoutBinding.inflate(
            inflater, container, false
        ).apply {
            viewModel = viewmodel
            // Binding to the view lifecycle stops LiveData updates once the view is destroyed,
            // even while the fragment itself survives.
            lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The help view must carry a bottom sheet behavior in the layout, or from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(viewDataBinding.help)

        viewmodel.errorMessages.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })

        viewmodel.loading.observe(viewLifecycleOwner) {
            // True expands the help sheet and false hides it, so the sheet is visible only while
            // loading.
            bottomSheetBehavior.state = if(!it) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
        }

        // If no fragment has this id, start is skipped.
        val arFragment = childFragmentManager.findFragmentById(R.id.ar_fragment) as ArVideoFragment?
        arFragment?.start()

        // Every value change is forwarded at once; the Y and Z sliders below work the same way.
        viewDataBinding.xValue.addOnChangeListener { _, value, _ ->
            viewmodel.updateX(value)
        }

        viewDataBinding.yValue.addOnChangeListener { _, value, _ ->
            viewmodel.updateY(value)
        }

        viewDataBinding.zValue.addOnChangeListener { _, value, _ ->
            viewmodel.updateZ(value)
        }
    }

    private fun showError(message: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.error)
            setMessage(message)
            setCancelable(false)
            setPositiveButton(android.R.string.ok) { di, _ ->
                di.dismiss()
                // popBackStack returns false when there is nothing to pop, so navigateUp is tried
                // as the fallback.
                if (!findNavController().popBackStack()) findNavController().navigateUp()
            }
        }.show()
    }
}
