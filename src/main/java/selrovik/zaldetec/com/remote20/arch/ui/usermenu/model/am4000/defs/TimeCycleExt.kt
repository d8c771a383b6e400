/*
 * Converts between the on-screen time-cycle model and two cycle structs that share the same byte
 * fields, one from the pdb4 settings and one from the pdb5 settings, plus a few copy and check
 * helpers for the model. Times travel as whole hours and minutes bytes in the structs and as
 * seconds since midnight in the model. Bit 0 of the flags byte carries the border-cut setting.
 * Only that bit is changed when writing back.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings.SettingsCycle
import selrovik.zaldetec.com.remote20.Utils.ByteUtils
import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

/**
 * Writes through the public setters, so each changed value fires its own property notice before
 * the closing notifyChange; index and updated are not copied.
 */
fun TimeCycleViewModel.copyFrom(other: TimeCycleViewModel) {
    this.startTime = other.startTime
    this.stopTime = other.stopTime
    this.enabled = other.enabled
    this.areaMask = other.areaMask
    this.borderCut = other.borderCut
    this.notifyChange()
}

/**
 * The result has updated left at its default of false, whatever this instance holds.
 */
fun TimeCycleViewModel.copy(): TimeCycleViewModel {
    return TimeCycleViewModel(enabled, index, startTime, stopTime, areaMask, borderCut)
}

fun TimeCycleViewModel.duration(): Int {
    return this.stopTime - this.startTime
}

/**
 * A cycle passes only if it has some time set, at least one area bit, and a stop after its start.
 */
fun TimeCycleViewModel.isValid(): Boolean {
    return !this.isNull() && this.duration() > 0
}

/**
 * Enabled always comes back true. If any byte read throws, start stays at 8:30 (30600 s) and stop
 * falls back to 17:30 (63000 s).
 */
fun Settings.SettingsCycle.toTimeCycle(index: Int): TimeCycleViewModel {
    val toSeconds: (Int, Int) -> Int = { hours, minutes ->
        (hours * 3600 + minutes * 60)
    }

    val default_start = 8 * 3600 + 30 * 60

    var start: Int = default_start
    var stop: Int

    try {
        val start_h = ByteUtils.unsignedInt(starthArg)
        val start_m = ByteUtils.unsignedInt(startmArg)
        val stop_h = ByteUtils.unsignedInt(stophArg)
        val stop_m = ByteUtils.unsignedInt(stopmArg)

        start = toSeconds(start_h, start_m)
        stop = toSeconds(stop_h, stop_m)
    } catch (e: Exception) {
        e.printStackTrace()

        stop = 17 * 3600 + 30 * 60
    }

    val area = areasArg
    val flags = flagsArg

    return TimeCycleViewModel(true, index, start, stop, area, (flags and 1.toByte()) != 0.toByte())
}

/**
 * Seconds are split with whole-number division, so leftover seconds are dropped; e.g. 30600 gives
 * hours 8 and minutes 30, and 86400 gives hours 24 and minutes 0.
 */
fun Settings.SettingsCycle.fromTimeCycle(cycle: TimeCycleViewModel) {
    this.starthArg = (cycle.startTime / 3600).toByte()
    this.startmArg = ((cycle.startTime % 3600) / 60).toByte()

    this.stophArg = (cycle.stopTime / 3600).toByte()
    this.stopmArg = ((cycle.stopTime % 3600) / 60).toByte()

    this.areasArg = cycle.areaMask

    // Setting or clearing only bit 0 keeps the struct's other flag bits as they were.
    if (cycle.borderCut)
        this.flagsArg = this.flagsArg or 1
    else
        this.flagsArg = this.flagsArg and 1.toByte().inv()
}

/**
 * Same decoding as the pdb4 version above, with the same 8:30 and 17:30 fallbacks.
 */
fun SettingsCycle.toTimeCycle(index: Int): TimeCycleViewModel {
    val toSeconds: (Int, Int) -> Int = { hours, minutes ->
        (hours * 3600 + minutes * 60)
    }

    val default_start = 8 * 3600 + 30 * 60

    var start: Int = default_start
    var stop: Int

    try {
        val start_h = ByteUtils.unsignedInt(starthArg)
        val start_m = ByteUtils.unsignedInt(startmArg)
        val stop_h = ByteUtils.unsignedInt(stophArg)
        val stop_m = ByteUtils.unsignedInt(stopmArg)

        start = toSeconds(start_h, start_m)
        stop = toSeconds(stop_h, stop_m)
    } catch (e: Exception) {
        e.printStackTrace()

        stop = 17 * 3600 + 30 * 60
    }

    val area = areasArg
    val flags = flagsArg

    return TimeCycleViewModel(true, index, start, stop, area, (flags and 1.toByte()) != 0.toByte())
}

/**
 * Same encoding as the pdb4 version above.
 */
fun SettingsCycle.fromTimeCycle(cycle: TimeCycleViewModel) {
    this.starthArg = (cycle.startTime / 3600).toByte()
    this.startmArg = ((cycle.startTime % 3600) / 60).toByte()

    this.stophArg = (cycle.stopTime / 3600).toByte()
    this.stopmArg = ((cycle.stopTime % 3600) / 60).toByte()

    this.areasArg = cycle.areaMask

    if (cycle.borderCut)
        this.flagsArg = this.flagsArg or 1
    else
        this.flagsArg = this.flagsArg and 1.toByte().inv()
}
