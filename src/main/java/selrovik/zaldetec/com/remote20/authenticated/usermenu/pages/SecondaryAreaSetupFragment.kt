/*
 * A bottom sheet edits the area passed in through navigation arguments: size and distance by
 * sliders or a typed value in a child sheet, rotation direction and eco mode by toggle groups, and
 * a wire setting held in an OnWireModel. Slider and toggle edits are written straight into
 * args.area as they happen. Saving copies the model's value into the area, stores the area under
 * the key "area" in the previous back stack entry's saved state and pops back. The nested sheet
 * turns typed text into an Int through a function the parent supplies, then runs a callback.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel
import selrovik.zaldetec.com.remote20.databinding.GenericEditTextLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaSetupLayoutBinding

class SecondaryAreaSetupFragment : BottomSheetDialogFragment() {

    private val args: SecondaryAreaSetupFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction; the
     * model is built once from the area's wireDistance and the wire option count.
     */
    private val model by lazy { buildModel() }
    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var binding: SecondaryAreaSetupLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SecondaryAreaSetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside do not close the sheet, so it is left through the close or
        // save button.
        isCancelable = false
        binding.area = args.area
        binding.wire = model
        binding.wireOptionsCount = args.wireOptionCount
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.saveBtn.setOnClickListener {
            saveChanges()
        }
        binding.dimensionText.setOnClickListener {
            showDimesionTextInput()
        }
        // Only the upper bound comes from the area; the lower bound keeps whatever the slider
        // already has.
        binding.dimensionSlider.valueTo = args.area.max.toFloat()
        binding.dimensionSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The area changes only when the finger lifts, not on every drag step, and the
                // value is truncated, so 12.7 becomes 12.
                args.area.dimension = slider.value.toInt()
            }

        })
        binding.distanceText.setOnClickListener {
            showDistanceTextInput()
        }
        binding.distanceSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            override fun onStopTrackingTouch(slider: Slider) {
                args.area.distance = slider.value.toInt()
            }

        })
        binding.directionGrp.addOnButtonCheckedListener(object : MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup?,
                checkedId: Int,
                isChecked: Boolean
            ) {
                // A toggle group reports both the button being unchecked and the one being
                // checked, so only the checked event writes, once per switch.
                if (isChecked) {
                    // Any checked button other than anticlockwise counts as clockwise.
                    args.area.anticlockwise = checkedId == R.id.anticlockwise
                }
            }
        })
        binding.ecomodeGrp.addOnButtonCheckedListener(object : MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup?,
                checkedId: Int,
                isChecked: Boolean
            ) {
                if (isChecked) {
                    args.area.ecomode = checkedId == R.id.enabled
                }
            }
        })
        // The listeners are already registered, so this initial check also fires them and writes
        // back the same value it was derived from.
        binding.directionGrp.check(
            if (args.area.anticlockwise)
                R.id.anticlockwise
            else
                R.id.clockwise)

        binding.ecomodeGrp.check(
            if (args.area.ecomode)
                R.id.enabled
            else
                R.id.disabled)
    }

    private fun showDimesionTextInput() {
        // The tag lookup stops repeated taps from stacking a second input sheet over one already
        // showing.
        if (childFragmentManager.findFragmentByTag("area_dimension") == null) {
            // The child sheet shows the current dimension with the "mq" unit, passes each edit to
            // dimValidation and shows the Int it returns, then calls notifyChange on the area.
            val fragment = GenericEditTextSetupFragment.newInstance(
                getString(R.string.dimension),
                args.area.dimension,
                "mq",
                validationFunc = { s -> args.area.dimValidation(s) },
                listener = { args.area.notifyChange() }
            )
            fragment.show(childFragmentManager, "area_dimension")
        }
    }

    private fun showDistanceTextInput() {
        // Same pattern as the dimension input, with its own tag so the two inputs can't be
        // confused.
        if (childFragmentManager.findFragmentByTag("distance_follow_wire") == null) {
            val fragment = GenericEditTextSetupFragment.newInstance(
                getString(R.string.distance),
                args.area.distance,
                "m",
                validationFunc = { s -> args.area.distValidation(s) },
                listener = { args.area.notifyChange() }
            )
            fragment.show(childFragmentManager, "distance_follow_wire")
        }
    }

    private fun saveChanges() {
        // The wire setting reaches the area only here; closing with the close button leaves
        // wireDistance unchanged.
        args.area.wireDistance = model.value
        // If there is no previous entry the value is not stored, but the pop below still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "area", args.area
        )
        findNavController().popBackStack()
    }

    private fun buildModel(): OnWireModel {
        return OnWireModel(
            R.string.wire_settings,
            R.string.rain_sensor_delay_help,
            args.area.wireDistance,
            args.wireOptionCount
        )
    }

    class GenericEditTextSetupFragment : BottomSheetDialogFragment() {

        companion object {
            /**
             * The values are kept in fields rather than a Bundle, so a sheet recreated by the
             * system comes back without them, which onViewCreated checks for.
             */
            fun newInstance(
                title: String,
                currentValue: Int,
                unit: String,
                validationFunc: (CharSequence?) -> Int,
                listener: () -> Unit
            ): GenericEditTextSetupFragment {
                val dialog = GenericEditTextSetupFragment()
                dialog.mValidationFunc = validationFunc
                dialog.mListener = listener
                dialog.mTitle = title
                dialog.mCurrentValue = currentValue
                dialog.mUnit = unit
                return dialog
            }
        }

        lateinit var mValidationFunc: (CharSequence?) -> Int
        lateinit var mListener: () -> Unit
        private lateinit var viewBinding: GenericEditTextLayoutBinding
        lateinit var mTitle: String
        /**
         * Starts at 0, is replaced by newInstance and then by each result of the validation
         * function.
         */
        var mCurrentValue: Int = 0
        lateinit var mUnit: String

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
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
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the edit text's current content rather than s; the value is computed,
                    // the parent's callback runs, and only then is the returned number shown, so a
                    // validator returning 25 for "25" displays 25.
                    mCurrentValue = mValidationFunc(viewBinding.editText.text)
                    mListener()
                    viewBinding.value = mCurrentValue
                }

                override fun afterTextChanged(s: Editable?) {
                    //Ignore
                }

            })
            viewBinding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Every editor action returns true and is consumed, but only Done closes the
                    // sheet.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        dismiss()
                    }
                    return true
                }

            })
            // Closing keeps no separate result; each change was already passed on through the
            // callback as it was typed.
            viewBinding.closeBtn.setOnClickListener {
                    dismiss()
            }
        }
    }
}
