/*
 * Holds the editable state of a keep-out zone: map circles and markers kept in two parallel lists
 * at the same indices, a selected index, and a time of day. Adding and removing points keeps both
 * lists aligned and notifies pointsCount. The time is changed through a time picker dialog that
 * calls back onTimeSet and notifies time. clear resets everything and refreshes all bindings.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import selrovik.zaldetec.com.remote20.BR
import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import selrovik.zaldetec.com.remote20.R

class KeepOut : BaseObservable(), TimePickerDialog.OnTimeSetListener {
    /**
     * The circle at index i pairs with the marker at index i; each add and remove touches both
     * lists, so they stay the same length.
     */
    private var _points: MutableList<Circle> = ArrayList()
    private var markers: MutableList<Marker> = ArrayList<Marker>()
    private val df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
    /**
     * -1 means no point is selected; setRadius without an index and the no-argument remove act on
     * this point.
     */
    private var selectedIndex: Int = -1

    fun addPoint(index: Int, m: Marker, c: Circle) {
        _points.add(index, c)
        markers.add(index, m)
        selectedIndex = index
        notifyPropertyChanged(BR.pointsCount)
    }

    fun getPoint(index: Int): Circle? {
        return if (index in 0 until _points.size) {
            _points[index]
        } else {
            null
        }
    }

    fun getMarker(index: Int): Marker? {
        return if (index < markers.size) {
            markers[index]
        } else {
            null
        }
    }

    /**
     * Clamps the selection into range, removes that point, then steps back one; with three points
     * and selection 5, point 2 goes and the selection becomes 1.
     */
    fun remove() {
        if (_points.size > 0) {
            selectedIndex = selectedIndex.coerceIn(0, _points.size - 1)
            remove(selectedIndex)
            selectedIndex--
        }
    }

    /**
     * Matches markers by identity of their tags, removes the first matching pair from the map and
     * from both lists, and does nothing when no tag matches.
     */
    fun remove(marker: Marker) {
        val size = _points.size
        for (i in 0 until size) {
            if ((markers[i].tag === marker.tag)) {
                _points[i].remove()
                _points.removeAt(i)

                markers[i].remove()
                markers.removeAt(i)
                notifyPropertyChanged(BR.pointsCount)
                break
            }
        }
    }

    fun remove(index: Int) {
        _points[index].remove()
        _points.removeAt(index)

        markers[index].remove()
        markers.removeAt(index)
        notifyPropertyChanged(BR.pointsCount)
    }

    @get:Bindable
    val pointsCount: Int
        get() = _points.size

    @get:Bindable
    val points: List<Circle>
        get() = _points


    fun setRadius(radius: Int) {
        getPoint(selectedIndex)?.radius = radius.toDouble()
    }

    fun setRadius(index: Int, radius: Int) {
        getPoint(index)?.radius = radius.toDouble()
    }

    private var mCalendar: Calendar = GregorianCalendar(Locale.getDefault())

    /**
     * Runs after the property initializers written above it, so mCalendar is already built when
     * its time is set to now.
     */
    init {
        _points = ArrayList<Circle>()
        markers = ArrayList<Marker>()
        selectedIndex = -1
        mCalendar.time = Date()
    }

    @Bindable
    fun getTime(): String {
        return df.format(mCalendar.time)
    }

    fun getHour(): Int {
        return mCalendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinute(): Int {
        return mCalendar.get(Calendar.MINUTE)
    }

    fun setTime(date: Date?) {
        if (mCalendar.time.compareTo(date) != 0) {
            mCalendar.time = date
            notifyPropertyChanged(BR.time)
        }
    }

    fun setupTime(v: View) {
        val set_Time: String = v.resources.getString(R.string.set_Time)
        val timePickerDialog =
            TimePickerDialog(
                v.context,
                this,
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                true
            )
        timePickerDialog.setTitle(set_Time)
        timePickerDialog.show()
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        mCalendar.set(Calendar.MINUTE, minute)
        notifyPropertyChanged(BR.time)
    }

    /**
     * Returns the circle centers, while getCenters returns marker positions; both follow the same
     * index order.
     */
    fun getBounds(): List<LatLng> {
        val bounds: MutableList<LatLng> = ArrayList()
        for (p in _points) {
            bounds.add(p.center)
        }
        return bounds
    }

    fun getCenters(): List<LatLng> {
        return markers.map { it.position }
    }

    /**
     * Empties both lists without calling remove on the circles or markers, resets the time and the
     * selection, then notifyChange refreshes every bound property.
     */
    fun clear() {
        _points.clear()
        markers.clear()
        mCalendar.time = Date()
        selectedIndex = -1
        notifyChange()
    }
}
