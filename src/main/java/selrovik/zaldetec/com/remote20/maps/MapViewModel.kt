/*
 * Keeps the map screen's state. setup hands an imei to a FirebaseIoTController, and switchMap
 * turns the controller's position and status streams into coordinate events, a loading flag, an
 * error flag and a not-ready flag. The last status code is cached in mStatus so isFail and
 * isCharging can answer at once. Closing the sheet and opening map detail are signalled by posting
 * new Event values.
 */
package selrovik.zaldetec.com.remote20.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController
import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.delay

class MapViewModel
    : ViewModel() {

    var imei: String? = null
        private set
    // Holds the last status code seen by isNotReady, or 0 when the status is null. It only changes
    // while isNotReady has an active observer, because the liveData block runs only then.
    private var mStatus: Int = 0

    private val ioTController = FirebaseIoTController()

    private val _reloadPosition: MutableLiveData<Boolean> = MutableLiveData()

    private val _mode = MutableLiveData<MapMode>()
    val mode = _mode as LiveData<MapMode>

    private val _closeSheet = MutableLiveData<Event<Unit>>()
    val closeSheet = _closeSheet as LiveData<Event<Unit>>

    private val _mapDetail = MutableLiveData<Event<Unit>>()
    val mapDetail = _mapDetail as LiveData<Event<Unit>>

    private val _showAnimation = MutableLiveData<Boolean>()
    val showAnimation = _showAnimation as LiveData<Boolean>


    // For each position this shows the animation, clears the error, waits one second, emits the
    // coordinate, then hides the animation. A null or invalid position emits LatLng(0.0, 0.0) and
    // sets the error flag. _showError is declared further down, but this block only runs once
    // observed, after construction.
    val position = ioTController.position.switchMap { position ->
        liveData {
            _showAnimation.postValue(true)
            _showError.postValue(false)
            delay(1000)
            if (position?.validPosition == true) {
                emit(
                        Event(
                                com.google.android.gms.maps.model.LatLng(
                                        position.latitude,
                                        position.longitude
                                )
                        )
                )
            } else {
                emit(
                        Event(
                                com.google.android.gms.maps.model.LatLng(0.0, 0.0)
                        )
                )
                _showError.postValue(true)
            }
            _showAnimation.postValue(false)
        }
    }

    // Codes 4 and 1 are both in NOT_WORKING_STATES, so either one also makes isNotReady emit true.
    fun isFail(): Boolean {
        return mStatus == 4
    }

    fun isCharging(): Boolean {
        return mStatus == 1
    }

    fun mapIsReady() {
        _reloadPosition.value = true
    }

    // Status code 3 sets mStatus to 3 and emits true. A null status sets mStatus to 0 and emits
    // false, because contains(null) finds nothing.
    val isNotReady: LiveData<Boolean> = ioTController.status.switchMap { status ->
        liveData {
            mStatus = status?._statusCode ?: 0
            emit(NOT_WORKING_STATES.contains(status?._statusCode))
            _reloadPosition.postValue(true)
        }
    }

    private val _showError = MutableLiveData<Boolean>()
    val showError = _showError as LiveData<Boolean>

    init {
        _showAnimation.value = true
        _mode.value = MapMode.EMBEDDED
    }

    // This uses setValue, so it must be called on the main thread.
    fun setup(imei: String?, mode: MapMode) {
        this.imei = imei
        this._mode.value = mode
        ioTController.setImei(this.imei)
        _reloadPosition.value = true
    }

    fun dismiss() {
        _closeSheet.value = Event(Unit)
    }

    fun showMapDetail() {
        _mapDetail.value = Event(Unit)
    }

    companion object {
        val NOT_WORKING_STATES = listOf(1, 3, 4)
    }
}
