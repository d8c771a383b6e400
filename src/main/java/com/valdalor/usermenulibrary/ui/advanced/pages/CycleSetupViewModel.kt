/*
 * Holds the visibility of the start and stop labels while one thumb of a two-thumb control is
 * dragged.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CycleSetupViewModel : ViewModel() {

  private val _startLabelVisible = MutableLiveData<Boolean>(true)
  val startLabelVisible: LiveData<Boolean> = _startLabelVisible

  private val _stopLabelVisible = MutableLiveData<Boolean>(true)
  val stopLabelVisible: LiveData<Boolean> = _stopLabelVisible

  private val _sliding = MutableLiveData<Boolean>(false)
  val sliding: LiveData<Boolean> = _sliding

  fun setSliding(isSliding: Boolean, thumbIndex: Int) {
    // Not sliding makes both labels visible. Sliding keeps only the label of the matching thumb:
    // setSliding(true, 0) gives start true and stop false, and an index other than 0 or 1 hides
    // both.
    _stopLabelVisible.value = isSliding && thumbIndex == 1 || !isSliding
    _startLabelVisible.value = isSliding && thumbIndex == 0 || !isSliding
    _sliding.value = isSliding
  }
}
