/*
 * Models one scheduled time cycle for data binding and parceling. It holds a start and stop time,
 * a byte whose eight bits each enable one area, a border-cut flag and two bookkeeping flags. The
 * public bindable properties wrap private backing fields and notify only when a value actually
 * changes. reset, fullDay, onToggleArea and check_stop write the backing fields directly and then
 * send their own broader notifications. writeToParcel and CREATOR must keep the same field order,
 * and equals and hashCode use the same seven fields.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.Vibrator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.valdalor.usermenulibrary.BR
import com.valdalor.usermenulibrary.utils.DateTimeUtils
import kotlin.experimental.and
import kotlin.experimental.or

class TimeCycleViewModel(
    enabled: Boolean,
    index: Int,
    start_time: Int = 0,
    stop_time: Int = 0,
    area_mask: Byte = 0,
    border_cut: Boolean,
    var updated: Boolean = false
) : BaseObservable(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeCycleViewModel> {
            override fun createFromParcel(parcel: Parcel): TimeCycleViewModel {
                // Reads fields back in exactly the order writeToParcel writes them: enabled,
                // index, start, stop, mask byte, border cut, updated; booleans travel as 0/1 ints.
                return TimeCycleViewModel(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readByte(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TimeCycleViewModel?> {
                return arrayOfNulls(size)
            }
        }

        const val AREA_COUNT = 8
    }

    @get:Bindable
    var enabled: Boolean = enabled
    @get:Bindable
    var index: Int = index

    @get:Bindable
    var startTime: Int
        get() = start_time
        set(value) {
            if (start_time != value) {
                start_time = value
                notifyPropertyChanged(BR.startTime)
            }
        }

    @get:Bindable
    var stopTime: Int
        get() = stop_time
        set(value) {
            if (stop_time != value) {
                stop_time = value
                notifyPropertyChanged(BR.stopTime)
            }
        }

    @get:Bindable
    var borderCut: Boolean
        get() = border_cut
        set(value) {
            if (border_cut != value) {
                border_cut = value
                notifyPropertyChanged(BR.borderCut)
            }
        }

    @get:Bindable
    var areaMask: Byte
        get() = area_mask
        set(value) {
            if (area_mask != value) {
                area_mask = value
                notifyPropertyChanged(BR.areaMask)
            }
        }

    private var start_time = start_time
    private var stop_time = stop_time
    private var area_mask: Byte = area_mask
    @get:Bindable
    var border_cut = border_cut

    // One flag per area, taken from the matching bit of the mask
    private fun setup_enabled(bit: Byte): BooleanArray {
        val b = BooleanArray(AREA_COUNT)
        for (i in 0 until AREA_COUNT) {
            // Bit i of the mask gives area i, so a mask of 0x05 yields true for areas 0 and 2
            // only.
            b[i] = (bit and (1 shl i).toByte()).toInt() != 0
        }
        return b
    }

    /**
     * The array is rebuilt from the mask on every read, so editing the returned array never
     * changes the mask.
     */
    @get:Bindable
    val area: BooleanArray
        get() = setup_enabled(area_mask)

    override fun toString(): String {
        return java.lang.String.format(
            "%s - %s",
            DateTimeUtils.formatTime(start_time),
            DateTimeUtils.formatTime(stop_time)
        )
    }

    fun areaIsEnabled(index: Int): Boolean {
        return this.areaIsEnabled(area_mask, index)
    }

    fun areaIsEnabled(area_mask: Byte, index: Int): Boolean {
        // A bit shifted past position 7 is lost when cast to a byte, so any index of 8 or more
        // reads as disabled.
        return area_mask and (1 shl index).toByte() != 0.toByte()
    }

    private fun check_stop(context: Context) {
        // A set start with no stop gets the full-day stop value without any notification.
        // Otherwise a cycle whose start is not before its stop is reset and the device vibrates
        // for 800 ms.
        if (start_time != 0 && stop_time == 0){
            stop_time = 86400
            return
        }
        if (start_time < stop_time)
            return
        reset()
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(800L)
    }

    @Synchronized
    fun onToggleArea(index: Int) {
        if (!areaIsEnabled(area_mask, index))
            // Toggles one bit: with mask 0xFF and index 2, the else branch clears it to 0xFB.
            area_mask = area_mask or (1 shl index).toByte()
        else
            area_mask = area_mask and (1 shl index).inv().toByte()
        // The mask was written directly, so notifyChange refreshes both the areaMask and area
        // bindings.
        notifyChange()
    }

    fun isNull(): Boolean {
        // Counts as empty when both times are zero or when no area is selected.
        return (start_time == 0 && stop_time == 0) || area_mask.toInt() == 0
    }

    @Bindable
    fun getReset(): Boolean{
        return true
    }

    fun reset() {
        // The times are written through the backing fields, so only the borderCut setter and
        // BR.reset send notifications. The mask goes back to all eight areas enabled.
        start_time = 0
        stop_time = 0
        area_mask = 0xFF.toByte()
        borderCut = false
        notifyPropertyChanged(BR.reset)
    }

    override fun equals(other: Any?): Boolean {
        val cycleViewModel = other as? TimeCycleViewModel ?: return false
        return enabled == cycleViewModel.enabled && index == cycleViewModel.index &&
            area_mask == cycleViewModel.area_mask && border_cut == cycleViewModel.border_cut &&
            updated == cycleViewModel.updated && start_time == cycleViewModel.start_time &&
            stop_time == cycleViewModel.stop_time
    }

    fun fullDay() {
        this.start_time = 0
        this.stop_time = 86400
        this.notifyChange()
    }

    fun validate() : Boolean {
        // The check is strict: equal start and stop, such as 0 and 0, is invalid.
        return startTime < stopTime
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(index)
        parcel.writeInt(start_time)
        parcel.writeInt(stop_time)
        parcel.writeByte(area_mask)
        parcel.writeInt(if (border_cut) 1 else 0)
        parcel.writeInt(if (updated) 1 else 0)
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + index
        // The byte is widened with its sign, so a mask of 0xFF adds -1.
        result = 31 * result + area_mask
        result = 31 * result + border_cut.hashCode()
        result = 31 * result + updated.hashCode()
        result = 31 * result + start_time
        result = 31 * result + stop_time
        return result
    }


}
