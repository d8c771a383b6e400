/*
 * Holds a date range, the current page and help and animation flags as LiveData, and loads two
 * record lists from MowerHttpClient for one device. setImei stores the device id and calls reload;
 * the summary load reruns whenever reload sets _forceLoading, including after a changed date
 * range. The timeline load reruns when loadTimelineFor sets a new period string. Both loaders
 * share one animation flag, which they set while a request runs; they post failures to error and
 * emit an empty list instead.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.datepicker.MaterialDatePicker
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.lifecycle.Event
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.delay
import selrovik.zaldetec.com.remote20.R

class ConnectHistoryViewModel(
    application: Application,
    private val client: MowerHttpClient
) : AndroidViewModel(application) {
    /**
     * Set only through setImei, and both loaders read it, so it must be assigned before summaries
     * or timeline is observed.
     */
    private lateinit var imei: String

    private val _currentPage = MutableLiveData(R.id.statistics)
    val currentPage: LiveData<Int> = _currentPage

    private val _forceLoading = MutableLiveData(false)
    /**
     * The default range starts exactly seven days (604,800,000 ms) before today's UTC midnight and
     * ends at that midnight.
     */
    var mDateFrom = MaterialDatePicker.todayInUtcMilliseconds() - WEEK_MILLISECONDS
        private set
    var mDateTo = MaterialDatePicker.todayInUtcMilliseconds()
        private set
    private val _rangeString = MutableLiveData<String>()
    val rangeString: LiveData<String> = _rangeString
    /**
     * The Boolean is true in every post made in this class.
     */
    private val _error = MutableLiveData<Event<Pair<Boolean, Exception>>>()
    val error: LiveData<Event<Pair<Boolean, Exception>>> = _error
    // Starts from the statistics' default values
    private val _stats = MutableLiveData(WorkingStatistics())
    val stats: LiveData<WorkingStatistics> = _stats
    /**
     * Each assignment to _forceLoading, even one that repeats true, makes switchMap start a fresh
     * block that reads the current date range.
     */
    val summaries = _forceLoading.switchMap {
        liveData {
            _isMainAnimationVisible.postValue(true)
            // Keeps the loading animation up for one second before the request starts.
            delay(1000)
            var history: List<HistoryAndSummaryRecord>? = null
            try {
                history = client.summary(imei, "robot_state", mStartDate, mEndDate)
            } catch (exception: Exception) {
                // Report the failure and fall back to an empty list
                _error.postValue(Event(Pair(true, exception)))
            }
            // A failed request still emits an empty list, so observers always get a value before
            // the animation is hidden.
            emit(history ?: emptyList())
            _isMainAnimationVisible.postValue(false)
        }
    }
    private val _historyDays = MutableLiveData("1d")
    /**
     * Starts with "1d" and reloads only when the period changes, because loadTimelineFor skips a
     * period equal to the current one.
     */
    val timeline = _historyDays.switchMap {
        liveData {
            _isMainAnimationVisible.postValue(true)
            delay(1000)
            val history = try {
                client.timeline(imei, "robot_state", it)
            } catch (exception: Exception) {
                // Report the failure and fall back to an empty list
                _error.postValue(Event(Pair(true, exception)))
                null
            }
            emit(history ?: emptyList())
            _isMainAnimationVisible.postValue(false)
        }
    }
    /**
     * False both when the server returns no records and after a failed request.
     */
    val hasTimelineRecords = timeline.map { it.isNotEmpty() }
    private val _showDateRangePicker = MutableLiveData<Event<Unit>>()
    val showDateRangePicker: LiveData<Event<Unit>> = _showDateRangePicker
    private val _animationDone = MutableLiveData<Event<Boolean>>()
    val animationDone: LiveData<Event<Boolean>> = _animationDone
    private val _isMainAnimationVisible = MutableLiveData(false)
    val isMainAnimationVisible: LiveData<Boolean> = _isMainAnimationVisible
    private val _helpVisibility = MutableLiveData(true)
    val helpVisibility: LiveData<Boolean> = _helpVisibility

    private val mStartDate: Date
        get() = Date(mDateFrom)

    private val mEndDate: Date
        get() = Date(mDateTo)

    /**
     * Fills the range label from the default week before any picker change.
     */
    init {
        updateDateRangeString()
    }

    fun setImei(imei: String) {
        this.imei = imei
        reload()
    }

    fun onShowDateRangePicker() {
        _showDateRangePicker.value = Event(Unit)
    }

    private fun updateDateRangeString() {
        val dateFormat: DateFormat = android.text.format.DateFormat.getMediumDateFormat(getApplication<Application>())
        _rangeString.value = "${dateFormat.format(mStartDate)} - ${dateFormat.format(mEndDate)}"
    }

    fun setAnimationDone(finished: Boolean) {
        _animationDone.value = Event(finished)
    }

    fun showMainAnimation() {
        _isMainAnimationVisible.value = true
    }

    fun hideMainAnimation() {
        _isMainAnimationVisible.value = false
    }

    fun helpDone() {
        _helpVisibility.value = false
    }

    fun reload() {
        _forceLoading.value = true
    }

    fun updateDatesRange(dateFrom: Long, dateTo: Long) {
        // Equal bounds are ignored, so confirming the same range again does not refetch: two calls
        // with the same from and to values trigger only one reload.
        if (mDateFrom != dateFrom || mDateTo != dateTo) {
            mDateFrom = dateFrom
            mDateTo = dateTo
            updateDateRangeString()
            reload()
        }
    }

    fun setCurrentPage(pageIndex: Int) {
        _currentPage.value = pageIndex
    }

    fun loadTimelineFor(period: String) {
        if (_historyDays.value != period) {
            _historyDays.value = period
        }
    }
}
