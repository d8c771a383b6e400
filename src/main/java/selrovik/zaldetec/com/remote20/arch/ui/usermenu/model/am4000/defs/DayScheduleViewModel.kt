/*
 * One day of a schedule: its label, index, flags and a list of time cycles. updateCycle sorts the
 * cycles by start time, resets any valid cycle that overlaps an earlier kept one, and reports
 * VALID, OVERLAPS or INVALID. The Parcel form writes the scalar fields, then a count, then each
 * cycle.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DayScheduleViewModel(
    @param:StringRes val dayStringResId: Int,
    val areaCount: Int = 8,
    @get:Bindable
    var selected: Boolean,
    var enabled: Boolean,
    val dayIndex: Int,
    var cycles: List<TimeCycleViewModel>
) : BaseObservable(), Parcelable {
    val validCycleCount get() = cycles.filter { !it.isNull }.size

    fun sortByStartTime() {
        // Empty cycles go last, the others are ordered by start time
        cycles = cycles.sortedWith(compareBy({ it.isNull }, { it.startTime }))
        // Each cycle's index is rewritten after sorting so it matches its new position in the
        // list.
        cycles.forEachIndexed { index, timeCycleViewModel ->
            timeCycleViewModel.index = index
        }
    }

    /**
     * This walks the sorted list with prev as the last kept cycle. For cycles 1–5, 4–7 and 6–9,
     * the second is reset because 4 <= 5, and the third is kept because 6 > 5. A start equal to
     * the previous stop also counts as an overlap.
     */
    private fun checkOverlaps() : Boolean {
        var overlaps = false
        if(validCycleCount > 0) {
            var prev = cycles.first()
            cycles.forEachIndexed { idx, it ->
                if(idx > 0) {
                    if(it.isValid() && it.startTime <= prev.stopTime) {
                        overlaps = true
                        it.reset()
                    } else {
                        prev = it
                    }
                }
            }
        }

        // Re-sorts and reindexes so that cycles changed by reset() are placed by the same rule as
        // the others.
        sortByStartTime()

        return overlaps
    }

    /**
     * The passed cycle is not inserted here. Its state only selects the branch, while sorting and
     * the overlap check act on cycles.
     */
    fun updateCycle(index: Int, cycle: TimeCycleViewModel) : ScheduleStatus {
        return if(cycle.isValid()) {
            sortByStartTime()

            val overlap = checkOverlaps()

            if(overlap)
                ScheduleStatus.OVERLAPS
            else
                ScheduleStatus.VALID
        } else if(cycle.isNull)
            ScheduleStatus.VALID
        else
            ScheduleStatus.INVALID
    }

    fun getCycle(index: Int) = cycles[index]

    /**
     * Copies into the existing cycle objects by position. If from has more cycles than this day,
     * it throws IndexOutOfBoundsException. If it has fewer, the extra cycles here stay unchanged.
     */
    fun copyFrom(from: DayScheduleViewModel) {
        from.cycles.forEachIndexed { idx, fl ->
            cycles[idx].copyFrom(fl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dayStringResId)
        parcel.writeInt(areaCount)
        // Booleans go in as 1 or 0, and the reader treats any nonzero Int as true.
        parcel.writeInt(if(selected) 1 else 0)
        parcel.writeInt(if(enabled) 1 else 0)
        parcel.writeInt(dayIndex)
        // The count comes before the cycles so createFromParcel knows how many to read.
        parcel.writeInt(cycles.size)
        cycles.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    enum class ScheduleStatus {
        VALID,
        OVERLAPS,
        INVALID
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayScheduleViewModel> {
            override fun createFromParcel(parcel: Parcel): DayScheduleViewModel {
                val dayStringResId = parcel.readInt()
                val areaCount = parcel.readInt()
                val selected = parcel.readInt() != 0
                val enabled = parcel.readInt() != 0
                val dayIndex = parcel.readInt()
                val size = parcel.readInt()
                val cycles = mutableListOf<TimeCycleViewModel>()
                // Reads exactly size cycles with TimeCycleViewModel's own creator, matching the
                // writeToParcel calls made per cycle.
                repeat(size) {
                    cycles.add(TimeCycleViewModel.CREATOR.createFromParcel(parcel))
                }
                return DayScheduleViewModel(
                    dayStringResId,
                    areaCount,
                    selected,
                    enabled,
                    dayIndex,
                    cycles
                )
            }

            override fun newArray(size: Int): Array<DayScheduleViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
