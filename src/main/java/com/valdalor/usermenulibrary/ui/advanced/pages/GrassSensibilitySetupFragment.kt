/*
 * Shows a bottom sheet for adjusting the grass sensitivity of the model passed in the navigation
 * arguments, writing slider changes straight into that shared model. The value read when the view
 * is created serves as a baseline. Close puts the baseline back. Save either dismisses at once
 * when nothing changed, or first shows an alert whose text depends on whether the value went down
 * or up.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.GrassSensibilitySetupLayoutBinding

class GrassSensibilitySetupFragment: BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, any use before that throws.
     */
    private lateinit var binding: GrassSensibilitySetupLayoutBinding

    /**
     * The grass model read here is the same instance bound to the layout and edited by the slider,
     * so changes land on the caller's object.
     */
    private val args: GrassSensibilitySetupFragmentArgs by navArgs()

    /**
     * Baseline for both restore() and the unchanged check on save.
     */
    private var oldValue: Float = 0f
    private var notShowAgain: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GrassSensibilitySetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before the slider listener can write to the model, or the baseline would
        // already hold the edited value.
        oldValue = args.grass.grassSesibility
        binding.model = args.grass
        binding.seekbar.value = args.grass.grassSesibility
        binding.seekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            // The model is written only when the finger lifts, not on every drag step;
            // notifyChange lets data-bound views pick up the new value.
            override fun onStopTrackingTouch(slider: Slider) {
                args.grass.grassSesibility = slider.value
                args.grass.notifyChange()
            }
        })

        // Restoring before dismiss means cancelling leaves the model as it was when the sheet
        // opened.
        binding.header.closeBtn.setOnClickListener {
            restore()
            dismiss()
        }

        binding.header.saveBtn.setOnClickListener {
            // Exact float comparison: dragging away and back to the very same value counts as
            // unchanged, so no alert appears.
            if (oldValue == args.grass.grassSesibility) {
                dismiss()
                return@setOnClickListener
            }
            // Example: baseline 5 and new value 3 give less = true and the negative help text;
            // baseline 3 and new value 5 give the positive one.
            showGrassSensibilityAlert(oldValue > args.grass.grassSesibility)
        }
    }

    private fun restore() {
        args.grass.grassSesibility = oldValue
    }

    private fun showGrassSensibilityAlert(less: Boolean) {
        val message = if (less) {
            R.string.negative_grass_sensor_value_help
        } else {
            R.string.positive_grass_sensor_value_help
        }

        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.attention)
            setMessage(message)

            // OK closes the alert and then the sheet, keeping the new value in the model.
            setPositiveButton(android.R.string.ok) { di, _ ->
                notShowAgain = true
                di.dismiss()
                dismiss()
            }

            // Cancel closes only the alert, so the sheet stays open with the edited value still in
            // the model.
            setNegativeButton(android.R.string.cancel) { di, _ ->
                di.dismiss()
            }

            // Tapping outside or pressing back does not close the alert, so the user must choose
            // OK or Cancel.
            setCancelable(false)
            show()
        }
    }

}
