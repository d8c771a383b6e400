/*
 * Extension functions around TimeCycleViewModel, whose start and stop times are seconds from
 * midnight. They validate and copy cycles and convert them to and from the SettingsCycle structs
 * of two settings layouts. Those structs hold hours and minutes as single bytes, plus an area mask
 * and a flag byte whose bit 0 is the border cut. Both layouts use identical conversion code, so a
 * change to one pair needs the same change in the other.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings as SettingsPDB5

/**
 * A cycle whose stop is at or before its start, including one that crosses midnight, is invalid.
 */
val TimeCycleViewModel.isValid: Boolean
    get() = !this.isNull() && this.duration() > 0

/**
 * Builds a separate model with the same six values, index included.
 */
fun TimeCycleViewModel.copy(): TimeCycleViewModel =
        TimeCycleViewModel(this.enabled, this.index, this.startTime, this.stopTime, this.areaMask, this.borderCut)

/**
 * Copies everything except index, so the target keeps its own index, then refreshes every bound
 * property once after all fields are set.
 */
fun TimeCycleViewModel.copyFrom(other:TimeCycleViewModel) {
    this.startTime = other.startTime
    this.stopTime = other.stopTime
    this.enabled = other.enabled
    this.areaMask = other.areaMask
    this.borderCut = other.borderCut
    this.notifyChange()
}

/**
 * In seconds; negative when stop comes before start.
 */
fun TimeCycleViewModel.duration() = this.stopTime - this.startTime

/**
 * Bytes are read unsigned, so values above 127 stay positive; hour 17 and minute 30 give 63000
 * seconds. If reading throws, both times keep the defaults. The result is always enabled, and bit
 * 0 of the flags sets borderCut.
 */
fun Settings.SettingsCycle.toTimeCycle(index: Int): TimeCycleViewModel {
    // 08:30 - 17:30, used when the stored times can't be read
    var startTime = 8 * 3600 + 30 * 60
    var stopTime = 17 * 3600 + 30 * 60
    try {
        val starth = starthArg.toUByte().toInt()
        val startm = startmArg.toUByte().toInt()
        val stoph = stophArg.toUByte().toInt()
        val stopm = stopmArg.toUByte().toInt()
        startTime = formatTime(starth, startm)
        stopTime = formatTime(stoph, stopm)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    val mask = this.areasArg
    val borderCut = (this.flagsArg.toInt() and 0x01) != 0
    return TimeCycleViewModel(
            enabled = true, index = index,
            start_time = startTime, stop_time = stopTime, area_mask = mask, border_cut = borderCut)
}

/**
 * Splits the seconds back into hour and minute bytes: 63000 gives 17 and 30, and leftover seconds
 * are dropped. Only bit 0 of flagsArg is set or cleared; the inverted 0x01 mask keeps every other
 * bit.
 */
fun Settings.SettingsCycle.fromTimeCycle(cycle: TimeCycleViewModel) {
    this.starthArg = (cycle.startTime / 3600).toByte()
    this.startmArg = ((cycle.startTime % 3600) / 60).toByte()
    this.stophArg = (cycle.stopTime / 3600).toByte()
    this.stopmArg = ((cycle.stopTime % 3600) / 60).toByte()
    this.areasArg = cycle.areaMask
    if (cycle.borderCut)
        this.flagsArg = (this.flagsArg.toInt() or 0x01).toByte()
    else
        this.flagsArg = (this.flagsArg.toInt() and 0x01.inv().toByte().toInt()).toByte()
}

/**
 * Same steps as the pdb4 version, read from the pdb5 struct.
 */
fun SettingsPDB5.SettingsCycle.toTimeCycle(index: Int): TimeCycleViewModel {
    // 08:30 - 17:30, used when the stored times can't be read
    var startTime = 8 * 3600 + 30 * 60
    var stopTime = 17 * 3600 + 30 * 60
    try {
        val starth = starthArg.toUByte().toInt()
        val startm = startmArg.toUByte().toInt()
        val stoph = stophArg.toUByte().toInt()
        val stopm = stopmArg.toUByte().toInt()
        startTime = formatTime(starth, startm)
        stopTime = formatTime(stoph, stopm)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    val mask = this.areasArg
    val borderCut = (this.flagsArg.toInt() and 0x01) != 0
    return TimeCycleViewModel(
            enabled = true, index = index,
            start_time = startTime, stop_time = stopTime, area_mask = mask, border_cut = borderCut)
}

/**
 * Same steps as the pdb4 version, written to the pdb5 struct.
 */
fun SettingsPDB5.SettingsCycle.fromTimeCycle(cycle: TimeCycleViewModel) {
    this.starthArg = (cycle.startTime / 3600).toByte()
    this.startmArg = ((cycle.startTime % 3600) / 60).toByte()
    this.stophArg = (cycle.stopTime / 3600).toByte()
    this.stopmArg = ((cycle.stopTime % 3600) / 60).toByte()
    this.areasArg = cycle.areaMask
    if (cycle.borderCut)
        this.flagsArg = (this.flagsArg.toInt() or 0x01).toByte()
    else
        this.flagsArg = (this.flagsArg.toInt() and 0x01.inv().toByte().toInt()).toByte()
}

/**
 * Converts hours and minutes to seconds from midnight with no range check: 8 and 30 give 30600.
 */
private fun formatTime(h: Int, m: Int): Int {
    return h * 60 * 60 + m * 60
}
