/*
 * Lets the user adjust blade height in millimetres with a seek bar inside a non-cancelable bottom
 * sheet, starting from the height, min and max given as a navigation argument. normalize maps seek
 * bar progress linearly to millimetres and denormalize maps back, and every progress change
 * refreshes the text label. Save writes the mapped height under "bladeHeight", and Reset writes
 * true under "resetBladeHeight", into the previous back-stack entry's saved state. Both then pop
 * back so the caller can react.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.BladeHeightLayoutBinding

/**
 * Fragment for displaying and adjusting blade height
 *
 */
class BladeHeightFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {
    
    private lateinit var viewBinding: BladeHeightLayoutBinding
    private val args: BladeHeightFragmentArgs by navArgs()
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BladeHeightLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        viewBinding.apply {
            // The fragment itself handles the callbacks, so every progress change reaches
            // onProgressChanged.
            seekBar.setOnSeekBarChangeListener(this@BladeHeightFragment)
            
            saveBtn.setOnClickListener {
                save()
            }

            resetBtn.setOnClickListener {
                resetBladeHeight()
            }
            
            // Set initial values
            seekBar.progress = denormalize(args.bladeHeight.bladeHeight)
            // Shows the passed height directly, so the label is filled even when assigning
            // progress raises no change callback.
            updateValue(args.bladeHeight.bladeHeight)
        }
    }

    internal fun save() {
        // The saved height comes from the current bar position, not from the label text.
        val bh = normalize(viewBinding.seekBar.progress)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("bladeHeight", bh)
        findNavController().popBackStack()
    }
    
    internal fun resetBladeHeight() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("resetBladeHeight", true)
        findNavController().popBackStack()
    }
    
    /**
     * This runs for both code-driven and user changes because fromUser is ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateValue(normalize(progress))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    private fun updateValue(progress: Int) {
        viewBinding.valueTxt.text = "$progress mm"
    }

    /**
     * Maps progress 0..100 to millimetres in min..max. For example, min 20, max 80, progress 50
     * gives 50*60/100+20 = 50. The result is rounded to the nearest millimetre.
     */
    private fun normalize(progress: Int): Int {
        return (progress * (args.bladeHeight.max - args.bladeHeight.min) + 50) / 100 + args.bladeHeight.min
    }

    private fun denormalize(progress: Int): Int {
        // Reverses normalize, adding half the span before dividing so the result rounds to the
        // nearest position; max must differ from min because the span is the divisor.
        return ((progress - args.bladeHeight.min) * 100 + (args.bladeHeight.max - args.bladeHeight.min) / 2) / (args.bladeHeight.max - args.bladeHeight.min)
    }
}
