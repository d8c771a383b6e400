/*
 * Holds one timed work cycle as start and stop seconds since midnight, an 8-bit mask of enabled
 * areas and a border-cut flag, and exposes them to data binding. The public setters notify only
 * when the value really changes. The area array, the toggles and the reset are all derived from or
 * written to the same mask byte. equals and hashCode cover every constructor field, so two cycles
 * match only when index and updated also match.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.content.Context
import android.os.Parcelable
import android.os.Vibrator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils
import kotlin.experimental.and
import kotlin.experimental.or

@Parcelize
class TimeCycleViewModel(
        @get:Bindable var enabled: Boolean,
        @get:Bindable var index: Int,
        private var start_time: Int = 0,
        private var stop_time: Int = 0,
        private var area_mask: Byte = 0,
        @get:Bindable var border_cut: Boolean,
        var updated: Boolean = false) : BaseObservable(), Parcelable {

    companion object {
        const val AREA_COUNT = 8
    }

    /**
     * Reads true every time and is left out of the parcel.
     */
    @IgnoredOnParcel
    @get:Bindable
    val reset: Boolean
        get() = true

    /**
     * A new array is built on each read, so changing it does not alter the mask.
     */
    @get:Bindable
    val area: BooleanArray
        get() {
            return setup_area(area_mask)
        }

    // setters notify data binding with the generated property ids
    @get:Bindable
    var startTime: Int
        get() = start_time
        set(value) {
            if (start_time != value) {
                start_time = value
                notifyPropertyChanged(293)
            }
        }

    @get:Bindable
    var stopTime: Int
        get() = stop_time
        set(value) {
            if (stop_time != value) {
                stop_time = value
                notifyPropertyChanged(302)
            }
        }

    @get:Bindable
    var borderCut: Boolean
        get() = border_cut
        set(value) {
            if (border_cut != value) {
                border_cut = value
                notifyPropertyChanged(40)
            }
        }

    @get:Bindable
    var areaMask: Byte
        get() = area_mask
        set(value) {
            if (area_mask != value) {
                area_mask = value
                notifyPropertyChanged(14)
            }
        }

    private fun setup_area(area_mask: Byte): BooleanArray {
        val area = BooleanArray(AREA_COUNT)

        for (i in area.indices)
            area[i] = areaIsEnabled(area_mask, i)

        return area
    }

    /**
     * Bit i of the mask stands for area i; e.g. mask 0x05 turns on areas 0 and 2. For index 8 or
     * above the shifted bit is cut to zero by toByte, so the answer is false.
     */
    fun areaIsEnabled(area_mask: Byte, index: Int): Boolean {
        val m: Byte = (1 shl index).toByte()

        return (area_mask and m) != 0x00.toByte()
    }

    override fun toString(): String {
        return String.format("%s - %s",
                DateTimeUtils.formatTime(start_time),
                DateTimeUtils.formatTime(stop_time))
    }

    fun areaIsEnabled(index: Int): Boolean {
        return areaIsEnabled(area_mask, index)
    }

    /**
     * Writes the backing field directly, so the areaMask setter's own notice is skipped and
     * notifyChange refreshes all bound values instead.
     */
    @Synchronized
    fun onToggleArea(index: Int) {
        if (areaIsEnabled(area_mask, index))
            area_mask = area_mask and (1 shl index).inv().toByte()
        else
            area_mask = area_mask or (1 shl index).toByte()

        setup_area(area_mask)
        notifyChange()
    }

    /**
     * A start with no stop is stretched to 86400 (end of day). A stop at or before the start
     * clears the cycle and vibrates for 800 ms.
     */
    private fun check_stop(context: Context) {
        if (start_time != 0 && stop_time == 0) {
            stop_time = 86400
        } else if (start_time >= stop_time) {
            reset()

            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(800L)
        }
    }

    /**
     * After reset this returns true, because both times are zero, even though the mask is then
     * full.
     */
    fun isNull(): Boolean {
        return (start_time == 0 && stop_time == 0) || (area_mask == (0x00).toByte())
    }

    /**
     * Times are set on the backing fields without notices of their own. The mask becomes 0xff, so
     * all eight areas are on.
     */
    fun reset() {
        start_time = 0
        stop_time = 0
        area_mask = 0xff.toByte()
        borderCut = false
        notifyPropertyChanged(268)
    }

    /**
     * Equality compares every field that hashCode uses, updated included.
     */
    override fun equals(other: Any?): Boolean {
        val cycle = other as? TimeCycleViewModel ?: return false
        return enabled == cycle.enabled && index == cycle.index && area_mask == cycle.area_mask &&
            border_cut == cycle.border_cut && updated == cycle.updated &&
            start_time == cycle.start_time && stop_time == cycle.stop_time
    }

    fun fullDay() {
        start_time = 0
        stop_time = 86400

        notifyChange()
    }

    /**
     * Unlike isValid, this ignores the area mask and the zero-time case.
     */
    fun validate(): Boolean {
        return this.stopTime > this.startTime
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + index
        // The byte adds its signed value, so a full mask of 0xff adds -1.
        result = 31 * result + area_mask
        result = 31 * result + borderCut.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + start_time
        result = 31 * result + stop_time
        return result
    }
}
