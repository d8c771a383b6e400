/*
 * Bottom sheet for choosing a blade height in millimetres with a seek bar. It opens at the height
 * from its navigation argument and shows the millimetre value as the bar moves. Save sends the
 * chosen height back through the previous back stack entry's savedStateHandle and closes the
 * sheet.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.databinding.BladeHeightLayoutBinding

class BladeHeightFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    private lateinit var viewBinding: BladeHeightLayoutBinding

    private val args: BladeHeightFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BladeHeightLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside cannot dismiss the sheet, so closing it goes through the
        // save button.
        setCancelable(false)
        viewBinding.seekBar.setOnSeekBarChangeListener(this)
        viewBinding.saveBtn.setOnClickListener {
            save()
        }
        viewBinding.seekBar.progress = denormalize(args.bladeHeight.bladeHeight)
        updateValue(args.bladeHeight.bladeHeight)
    }

    internal fun save() {
        val normalizedValue = normalize(viewBinding.seekBar.progress)
        // The previous screen must read the key "bladeHeight". If there is no previous entry,
        // nothing is stored but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("bladeHeight", normalizedValue)
        findNavController().popBackStack()
    }

    /**
     * fromUser is ignored, so changes made in code also refresh the text.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        updateValue(normalize(progress))
    }

    private fun updateValue(progress: Int) {
        viewBinding.valueTxt.text = "$progress mm"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Maps 0..100 percent to min..max, rounded to whole millimetres. With min 20 and max 60,
     * progress 50 gives 50*40/100+20 = 40.
     */
    private fun normalize(progress: Int) = ((progress * (args.bladeHeight.max - args.bladeHeight.min) + 50) / 100) + args.bladeHeight.min

    /**
     * Needs max > min. Both directions round, so 45 with min 20 and max 60 gives 63, and
     * normalize(63) gives 45 again.
     */
    private fun denormalize(progress: Int) = ((progress - args.bladeHeight.min) * 100 + (args.bladeHeight.max - args.bladeHeight.min) / 2) / (args.bladeHeight.max - args.bladeHeight.min)

}
