/*
 * Holds atomizer state for the UI as LiveData. update publishes each reading and its level, and
 * the two toggles flip local on/off flags and publish them.
 */
package selrovik.zaldetec.com.remote20.authenticated.zdefender

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldetec.valdalor.commons.definitions.AtomizerTestData

class ZDefenderViewModel : ViewModel() {

    private var _mLeftStatus = false
    private var _mRightStatus = false

    private val _data = MutableLiveData<AtomizerTestData>()
    val data: LiveData<AtomizerTestData>
        get() = _data

    /**
     * Starts at 0, so a first reading with level 0 posts nothing to level.
     */
    private val _level = MutableLiveData<Int>(0)
    private var _mPostedLevel = 0
    val level: LiveData<Int>
        get() = _level

    private val _leftOn = MutableLiveData<Boolean>(_mLeftStatus)
    val leftOn: LiveData<Boolean>
        get() = _leftOn

    private val _rightOn = MutableLiveData<Boolean>(_mRightStatus)
    val rightOn: LiveData<Boolean>
        get() = _rightOn


    /**
     * Uses postValue, so it may be called from a background thread, while the toggles set value
     * directly and must run on the main thread.
     */
    fun update(data: AtomizerTestData) {
        _data.postValue(data)
        // The level is only re-posted when it differs from the last posted value.
        if (_mPostedLevel != data.level) {
            _mPostedLevel = data.level
            _level.postValue(data.level)
        }
    }

    fun leftToggleOnOff() {
        _mLeftStatus = !_mLeftStatus
        _leftOn.value = _mLeftStatus
    }

    fun rightToggleOnOff() {
        _mRightStatus = !_mRightStatus
        _rightOn.value = _mRightStatus
    }
}
