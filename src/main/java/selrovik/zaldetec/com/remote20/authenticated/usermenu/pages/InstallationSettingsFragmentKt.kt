/*
 * Binds an InstallationModel to a three-button toggle group and two sliders, and each adapter
 * first drops listeners left by an earlier binding. The toggle group maps stepBeyondWire 0, 1 and
 * 2 to min, med and max. The sliders write bleMarker or wireShift back only when a touch ends, and
 * then call notifyChange.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel

@BindingAdapter("installation")
fun MaterialButtonToggleGroup.setupInstallation(installation: InstallationModel?) {
  installation?.apply {
    clearOnButtonCheckedListeners()
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        stepBeyondWire = when(checkedId) {
          R.id.min -> 0
          R.id.med -> 1
          R.id.max -> 2
          else -> 0
        }
      }
    }

    // The listener is already attached, so this check writes the value back. An out-of-range
    // stepBeyondWire such as 5 selects min and is stored as 0.
    check(
      when(stepBeyondWire){
        0 -> R.id.min
        1 -> R.id.med
        2 -> R.id.max
        else -> R.id.min
      }
    )
  }
}

@BindingAdapter("installation")
fun Slider.setupInstallation(installation: InstallationModel?) {
  installation?.apply {
    clearOnChangeListeners()
    clearOnSliderTouchListeners()
    addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      override fun onStartTrackingTouch(slider: Slider) {}

      override fun onStopTrackingTouch(slider: Slider) {
        bleMarker = slider.value.toInt()
        notifyChange()
      }
    })
    // Setting value in code fires no touch listener, so binding neither writes back nor notifies.
    value = bleMarker.toFloat()
  }
}

@BindingAdapter("wireShift")
fun Slider.setupWireShift(installation: InstallationModel?) {
  installation?.apply {
    clearOnChangeListeners()
    clearOnSliderTouchListeners()
    addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      override fun onStartTrackingTouch(slider: Slider) {}

      override fun onStopTrackingTouch(slider: Slider) {
        wireShift = slider.value.toInt()
        notifyChange()
      }
    })

    value = wireShift.toFloat()
  }
}
