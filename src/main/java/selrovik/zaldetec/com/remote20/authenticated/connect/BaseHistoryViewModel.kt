/*
 * Holds the UI state of a history screen: an expanded/collapsed flag, a date range with its
 * formatted label, the visibility of the main animation and of help, and one-shot events for
 * opening the date picker and finishing the animation. By default the range runs from fifteen days
 * before the first day of the current month (UTC) to today. init publishes the flag and the label,
 * so observers get values straight away. toogleStatus and expand post with postValue; the other
 * setters assign value directly, so they must be called on the main thread.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.datepicker.MaterialDatePicker
import com.zaldetec.valdalor.commons.lifecycle.Event
import java.util.Date

class BaseHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is the value the code reads and flips; _expanded only carries a copy of it, wrapped in
     * an Event.
     */
    private var mExpanded = true
    private val _expanded = MutableLiveData<Event<Boolean>>()
    val expanded : LiveData<Event<Boolean>> = _expanded

    private val _showDateRangePicker = MutableLiveData<Event<Unit>>()
    val showDateRangePicker : LiveData<Event<Unit>> = _showDateRangePicker


    // Animation
    private val _animationDone = MutableLiveData<Event<Unit>>()
    val animationDone : LiveData<Event<Unit>> = _animationDone


    private val _isMainAnimationVisible = MutableLiveData<Boolean>(false)
    val isMainAnimationVisible : LiveData<Boolean> = _isMainAnimationVisible


    // Help
    private val _helpVisibility = MutableLiveData<Boolean>(true)
    val helpVisibility : LiveData<Boolean> = _helpVisibility


    val isExpanded : Boolean
        get() = mExpanded

    // By default from fifteen days before the start of this month until today
    var startDate = MaterialDatePicker.thisMonthInUtcMilliseconds() - FIFTEEN_DAY_MILLISECONDS
        private set
    var endDate = MaterialDatePicker.todayInUtcMilliseconds()
        private set
    private val _rangeString = MutableLiveData<String>()
    val rangeString : LiveData<String> = _rangeString



    fun toogleStatus(){
        mExpanded = !mExpanded
        _expanded.postValue(Event(mExpanded))
    }

    /**
     * Kotlin runs initializers in the order they are declared, so this block must stay below
     * startDate, endDate and _rangeString. Above them, it would find _rangeString not yet created.
     */
    init {
        _expanded.value = Event(mExpanded)
        updateDateRangeString()
    }

    fun expand(){
        mExpanded = true
        _expanded.postValue(Event(mExpanded))
    }


    fun onShowDateRangePicker(){
        _showDateRangePicker.value = Event(Unit)
    }

    /**
     * The two bounds are stored as given, without checking that dateFrom comes before dateTo.
     */
    fun updateDateRange(dateFrom:Long, dateTo:Long){
        startDate = dateFrom
        endDate = dateTo
        updateDateRangeString()

    }

    private fun updateDateRangeString(){
        // Uses the device's medium date format, so the label follows the user's locale.
        val formatter = android.text.format.DateFormat.getMediumDateFormat(getApplication<Application>())
        val range = formatter.format(Date(startDate)) + " - " + formatter.format(Date(endDate))
        _rangeString.value = range
    }


    /**
     * Posts the event and then flips the expanded flag.
     */
    fun setAnimationDone(){
        _animationDone.value = Event(Unit)
        toogleStatus()
    }

    fun showMainAnimation(){
        _isMainAnimationVisible.value = true
    }


    fun hideMainAnimation(){
        _isMainAnimationVisible.value = false
    }

    fun helpDone(){
        _helpVisibility.value = false
    }
}
