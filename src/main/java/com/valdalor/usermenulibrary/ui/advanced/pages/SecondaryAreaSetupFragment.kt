/*
 * A bottom sheet edits a secondary area received through navigation arguments. Its sliders, toggle
 * groups and text dialogs write straight into that area object. Save copies the wire model's value
 * into the area, hands the area to the previous back-stack entry under the key "area", then pops.
 * The nested bottom sheet takes a typed number, passes the whole text to a supplied validation
 * function and calls a listener after every change. The wire model is built lazily from the area's
 * current wire distance and the option count.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.GenericEditTextLayoutBinding
import com.valdalor.usermenulibrary.databinding.SecondaryAreaSetupLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel

class SecondaryAreaSetupFragment: BottomSheetDialogFragment() {

    private lateinit var binding: SecondaryAreaSetupLayoutBinding
    /**
     * Built on first use, which is the binding in onViewCreated, once navigation arguments are
     * readable; saveChanges reads its value back.
     */
    private val model: OnWireModel by lazy{ buildModel() }
    private val args: SecondaryAreaSetupFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SecondaryAreaSetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps and the back button do not close the sheet, so it leaves only through the
        // close or save buttons.
        this.isCancelable = false
        binding.area = args.area
        binding.wire = model
        binding.wireOptionsCount = args.wireOptionCount
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.saveBtn.setOnClickListener { saveChanges() }
        binding.dimensionText.setOnClickListener { showDimesionTextInput() }
        // The dimension slider's upper bound follows the area's max, so the slider cannot pick a
        // value above it.
        binding.dimensionSlider.valueTo = args.area.max.toFloat()
        binding.dimensionSlider.addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) { }
            // The area is written only when the finger lifts, not on each drag step; a stop at
            // 120.7 stores 120, since toInt truncates.
            override fun onStopTrackingTouch(slider: Slider) {
                args.area.dimension = slider.value.toInt()
            }
        })
        binding.distanceText.setOnClickListener { showDistanceTextInput() }
        binding.distanceSlider.addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) { }
            override fun onStopTrackingTouch(slider: Slider) {
                args.area.distance = slider.value.toInt()
            }
        })
        // The listener fires for the button being unchecked as well as the one being checked; only
        // the checked one is written, so anticlockwise is true exactly when that button is
        // checked.
        binding.directionGrp.addOnButtonCheckedListener({ group, checkedId, isChecked ->
            if (isChecked)
                args.area.anticlockwise = (checkedId == R.id.anticlockwise)
        } )
        binding.ecomodeGrp.addOnButtonCheckedListener({ group, checkedId, isChecked ->
            if (isChecked)
                args.area.ecomode = (checkedId == R.id.enabled)
        } )
        // These calls run after the listeners are added, so the initial check fires them and
        // writes the area's own values back unchanged.
        binding.directionGrp.check(if (args.area.anticlockwise) R.id.anticlockwise else R.id.clockwise)
        binding.ecomodeGrp.check(if (args.area.ecomode) R.id.enabled else R.id.disabled)
    }

    private fun showDimesionTextInput() {
        // The tag lookup keeps repeated taps from stacking a second input sheet while one is
        // showing.
        if (childFragmentManager.findFragmentByTag("area_dimension") == null) {
            val title = getString(R.string.dimension)
            // The validation lambda turns typed text into the Int the sheet shows, and the
            // listener calls notifyChange on the area after each edit.
            val dialog =
                GenericEditTextSetupFragment.newInstance(title, args.area.dimension, "mq",
            { args.area.dimValidation(it) }, { args.area.notifyChange() })
            dialog.show(childFragmentManager, "area_dimension")
        }
    }

    private fun showDistanceTextInput() {
        if (childFragmentManager.findFragmentByTag("distance_follow_wire") == null) {
            val title = getString(R.string.distance)
            val dialog = GenericEditTextSetupFragment.newInstance(title, args.area.distance, "m", { args.area.distValidation(it) }, {args.area.notifyChange()}  )
            dialog.show(childFragmentManager, "distance_follow_wire")
        }
    }

    private fun buildModel(): OnWireModel {
        return OnWireModel(R.string.wire_settings,
            R.string.rain_sensor_delay_help,
            args.area.wireDistance,
            args.wireOptionCount)
    }

    // Hands the edited area back to the previous destination before closing
    private fun saveChanges() {
        // The wire choice lives in the model rather than the area, so it is copied across only on
        // save.
        args.area.wireDistance = model.value
        // With no previous entry, the safe calls skip the hand-off, but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("area", args.area)
        findNavController().popBackStack()
    }

    /**
     * Values and callbacks are plain fields, not fragment arguments, so they exist only on an
     * instance built by newInstance.
     */
    class GenericEditTextSetupFragment: BottomSheetDialogFragment() {
        companion object {
            fun newInstance(title: String,
                            currentValue: Int, unit: String,
                            validationFunc: (text: CharSequence) -> Int,
                            listener: (() -> Unit)) : GenericEditTextSetupFragment {
                val fragment = GenericEditTextSetupFragment()
                fragment.mValidationFunc = validationFunc
                fragment.mListener = listener
                fragment.mTitle = title
                fragment.mCurrentValue = currentValue
                fragment.mUnit = unit
                return fragment
            }
        }

        lateinit var mTitle: String
        var mCurrentValue: Int = 0
        lateinit var mUnit: String
        lateinit var mValidationFunc: (text: CharSequence) -> Int
        lateinit var mListener: (() -> Unit)
        private lateinit var viewBinding: GenericEditTextLayoutBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            viewBinding = GenericEditTextLayoutBinding.inflate(inflater, container, false)
            return viewBinding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // When the system recreates the sheet without newInstance, the fields are unset, so it is closed.
            if (!::mTitle.isInitialized || !::mUnit.isInitialized ||
                !::mValidationFunc.isInitialized || !::mListener.isInitialized) {
                dismiss()
                return
            }
            viewBinding.title = mTitle
            viewBinding.value = mCurrentValue
            viewBinding.unit = mUnit
            viewBinding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun afterTextChanged(s: Editable?) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The full current text is validated, not just the changed range; null text is
                    // passed as an empty string. The listener then runs, and the binding shows the
                    // validated number, which may differ from what was typed.
                    this@GenericEditTextSetupFragment.mCurrentValue = mValidationFunc(viewBinding.editText.text ?: "")
                    this@GenericEditTextSetupFragment.mListener()
                    viewBinding.value = this@GenericEditTextSetupFragment.mCurrentValue
                }
            })

            // Returning true consumes every editor action, but only Done closes the sheet.
            viewBinding.editText.setOnEditorActionListener { _, actionId, _ ->
                 if (actionId == EditorInfo.IME_ACTION_DONE) {
                     dismiss()
                 }
                true
            }

            viewBinding.closeBtn.setOnClickListener { this@GenericEditTextSetupFragment.dismiss() }
        }
    }
}
