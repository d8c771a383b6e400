/*
 * Tracks whether a slider thumb is being dragged and which labels to show, exposing each as
 * read-only LiveData backed by a private mutable value. setSliding is the only writer of all three
 * values. It must run on the main thread because it assigns value directly.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Manages sliders UI elements state
 *
 */
class CycleSetupViewModel: ViewModel() {

  private val _startLabelVisible: MutableLiveData<Boolean> = MutableLiveData(true)
  val startLabelVisible: LiveData<Boolean> = _startLabelVisible

  private val _stopLabelVisible: MutableLiveData<Boolean> = MutableLiveData(true)
  val stopLabelVisible: LiveData<Boolean> = _stopLabelVisible

  private val _sliding: MutableLiveData<Boolean> = MutableLiveData(false)
  val sliding: LiveData<Boolean> = _sliding

  fun setSliding(isSliding: Boolean, thumbIndex: Int) {
    // While dragging thumb 0, start shows and stop hides. Thumb 1 gives the reverse, and any other
    // index hides both labels. When not sliding, both labels show.
    _stopLabelVisible.value = (isSliding && thumbIndex == 1) || !isSliding
    _startLabelVisible.value = (isSliding && thumbIndex == 0) || !isSliding
    _sliding.value = isSliding
  }
}
