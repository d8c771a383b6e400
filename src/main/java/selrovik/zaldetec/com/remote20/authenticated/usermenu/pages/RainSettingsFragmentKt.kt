/*
 * Binds a RainModel's rainDelay to a toggle group and a slider. In the toggle group, 0 selects
 * off, 1 selects on and any other value selects delay. The slider stores its value, truncated to
 * an Int, and notifies at both touch start and touch end.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider

import kotlin.math.max

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel

@BindingAdapter("rainDelay")
fun MaterialButtonToggleGroup.setRainDelay(rain: RainModel?) {
  clearOnButtonCheckedListeners()
  rain?.let {
    check(when(it.rainDelay) {
      0 -> R.id.off
      1 -> R.id.on
      else -> R.id.delay
    })



    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked){
        // Choosing delay keeps a delay of 2 or more and raises 0 or 1 to 2, so switching from on
        // (1) gives 2.
        when(checkedId){
          R.id.on -> it.rainDelay=1
          R.id.off -> it.rainDelay=0
          else -> it.rainDelay=max(2,it.rainDelay)
        }
        it.notifyChange()
      }
    }
  }
}

@BindingAdapter("rainDelay")
fun Slider.setRainDelay(rain:RainModel?) {
  clearOnSliderTouchListeners()
  rain?.let {
    value=it.rainDelay.toFloat()
    addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      override fun onStartTrackingTouch(slider: Slider) {
        it.rainDelay = slider.value.toInt()
        it.notifyChange()
      }
      override fun onStopTrackingTouch(slider: Slider) {
        it.rainDelay = slider.value.toInt()
        it.notifyChange()
      }
    })

  }
}
