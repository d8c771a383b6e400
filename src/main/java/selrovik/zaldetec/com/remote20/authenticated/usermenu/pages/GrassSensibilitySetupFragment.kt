/*
 * Shows a bottom sheet that lets the user adjust the grass sensitivity of the model passed in the
 * navigation arguments. The slider writes into that shared model only when a touch ends, and the
 * starting value is kept so that closing can put it back. Saving with an unchanged value just
 * dismisses the sheet; a changed value first shows an alert whose message depends on whether the
 * value went down or up.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.GrassSensibilitySetupLayoutBinding

class GrassSensibilitySetupFragment : BottomSheetDialogFragment() {

  private val args: GrassSensibilitySetupFragmentArgs by navArgs()
  /**
   * Value at view creation; restore uses it on close, and save uses it to detect a change and its
   * direction.
   */
  private var oldValue: Float = 0F
  private var notShowAgain = false
  private lateinit var binding: GrassSensibilitySetupLayoutBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inflate the layout for this fragment
    binding = GrassSensibilitySetupLayoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Captured before the slider is wired, so restore always has the starting value.
    this.oldValue = args.grass.grassSesibility
    binding.model = args.grass
    binding.seekbar.value = args.grass.grassSesibility
    binding.seekbar.addOnSliderTouchListener(object: Slider.OnSliderTouchListener{
      override fun onStartTrackingTouch(slider: Slider) {
      }

      // Writing only when the touch ends updates the model once per drag, and notifyChange
      // refreshes the bindings that observe it.
      override fun onStopTrackingTouch(slider: Slider) {
        args.grass.grassSesibility = slider.value
        args.grass.notifyChange()
      }
    })

    // Close reverts the model to the starting value before dismissing; restore does not call
    // notifyChange.
    binding.header.closeBtn.setOnClickListener {
      restore()
      dismiss()
    }
    binding.header.saveBtn.setOnClickListener {
      if(oldValue == args.grass.grassSesibility){
        dismiss()
        return@setOnClickListener
      }
      // For example, going from 5 down to 3 gives less = true and the negative help message, while
      // going from 3 up to 5 gives false and the positive one.
      val less = oldValue > args.grass.grassSesibility
      showGrassSensibilityAlert(less)

    }

  }

  private fun restore() {
    args.grass.grassSesibility = oldValue
  }


  private fun showGrassSensibilityAlert(less:Boolean) {
    val message = if(less){
      R.string.negative_grass_sensor_value_help
    }else{
      R.string.positive_grass_sensor_value_help
    }
    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
    dialogBuilder.setTitle(R.string.attention)
    dialogBuilder.setMessage(message)
    // OK closes both the alert and the bottom sheet, and the new value stays in the model.
    dialogBuilder.setPositiveButton(android.R.string.ok){ dialog, _ ->
      notShowAgain = true
      dialog.dismiss()
      dismiss()
    }
    // Cancel closes only the alert and leaves the sheet open with the changed value.
    dialogBuilder.setNegativeButton(android.R.string.cancel){ dialog, _ ->
      dialog.dismiss()
    }
    // The alert cannot be cancelled, so the user has to choose OK or Cancel.
    dialogBuilder.setCancelable(false)
    dialogBuilder.show()
  }
}
