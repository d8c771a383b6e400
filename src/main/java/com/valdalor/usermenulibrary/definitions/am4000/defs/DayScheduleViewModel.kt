/*
 * Holds one day's list of time cycles for data binding and parcels it between Android components.
 * An edited cycle goes to updateCycle. It sorts the list so empty cycles trail, then resets any
 * cycle that starts no later than the last kept cycle stops. It then sorts again so each cycle's
 * index matches its position. writeToParcel and CREATOR share one field order.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DayScheduleViewModel(
    val dayStringResId: Int,
    val areaCount: Int = 8,
    @get:Bindable
    var selected: Boolean,
    var enabled: Boolean,
    val dayIndex: Int,
    @get:Bindable
    val borderCutAvailable: Boolean = true,
    var cycles: List<TimeCycleViewModel>

): BaseObservable(), Parcelable {
    /**
     * Result of updateCycle: VALID for a clean or empty cycle, OVERLAPS when some cycle was reset,
     * and INVALID when the passed cycle is neither valid nor empty.
     */
    enum class ScheduleStatus {
        VALID,
        OVERLAPS,
        INVALID
    }

    // Empty cycles go last, the rest are ordered by start time; indexes follow the new order.
    fun sortByStartTime() {
        // compareBy puts false before true, so non-empty cycles come first; e.g. start times 9 and
        // 6 plus one empty cycle become 6, 9, empty with indexes 0, 1, 2.
        cycles = cycles.sortedWith(compareBy({it.isNull()}, {it.startTime}))
        cycles.forEachIndexed { index, timeCycleViewModel ->
            timeCycleViewModel.index = index
        }
    }

    fun getValidCycleCount(): Int {
        return cycles.count { !it.isNull() }
    }

    // Resets every valid cycle that starts before the previous one stops.
    private fun checkOverlaps(): Boolean {
        val validCycleCount = getValidCycleCount()
        var overlapped = false

        // Relies on a prior sort, so cycles[0] is the earliest non-empty cycle. A reset cycle
        // never becomes lastCycle; e.g. 8–10, 9–11, 10–12 resets the second and third, since both
        // start at or before 10.
        if ( validCycleCount > 0) {
            var lastCycle = cycles[0]
            for( i in 1 until cycles.size) {
                val cycle = cycles[i]
                if ( cycle.isValid && cycle.startTime <= lastCycle.stopTime ) {
                    cycle.reset()
                    overlapped = true
                } else {
                    lastCycle = cycle
                }
            }
        }

        // Sorts again so indexes follow the order left after the resets.
        sortByStartTime()
        return overlapped
    }

    /**
     * Only the passed cycle's own state picks the branch, and index is not read; a valid cycle
     * triggers a check of the whole list, since the edit may collide with any neighbour.
     */
    fun updateCycle(index: Int, cycle: TimeCycleViewModel): ScheduleStatus {
        if ( cycle.isValid) {
            sortByStartTime()
            return when( checkOverlaps()) {
                true -> ScheduleStatus.OVERLAPS
                else -> ScheduleStatus.VALID
            }
        }

        return when {
            cycle.isNull() -> ScheduleStatus.VALID
            else -> ScheduleStatus.INVALID
        }
    }

    fun getCycle(index: Int): TimeCycleViewModel {
        return cycles[index]
    }

    /**
     * Copies contents pairwise into this day's existing cycle objects, which stay the same
     * objects; this list must be at least as long as from's, or the lookup throws, and the other
     * fields are left unchanged.
     */
    fun copyFrom(from: DayScheduleViewModel) {
        from.cycles.forEachIndexed {index, cycle ->
            cycles[index].copyFrom(cycle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go as 1 or 0 and the cycles as a count followed by each cycle, in the order
     * createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(dayStringResId)
            writeInt(areaCount)
            writeInt( if ( selected) 1 else 0)
            writeInt( if ( enabled) 1 else 0)
            writeInt(dayIndex)
            writeInt( if (borderCutAvailable) 1 else 0)
            writeInt(cycles.size)
            cycles.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DayScheduleViewModel> {
        override fun createFromParcel(source: Parcel): DayScheduleViewModel {
            return source.let {p->
                val dayStringResId = p.readInt()
                val areaCount = p.readInt()
                val selected = p.readInt() != 0
                val enabled = p.readInt() != 0
                val dayIndex = p.readInt()
                val borderCutAvailable = p.readInt() != 0
                val cyclesSize = p.readInt()
                val cycles = mutableListOf<TimeCycleViewModel>()
                // Reads exactly the written count, so each cycle's creator must consume only its
                // own data.
                for (i in 0 until cyclesSize) {
                    cycles.add(TimeCycleViewModel.CREATOR.createFromParcel(p))
                }
                DayScheduleViewModel(dayStringResId,
                areaCount,
                selected,
                enabled,
                dayIndex,
                borderCutAvailable,
                cycles)
            }
        }

        override fun newArray(size: Int): Array<DayScheduleViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
