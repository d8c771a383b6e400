package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import it.valsavik.ambrogiolibrary.robots.SignalSettings

private fun Settings.SettingsMisc.asSignalSettings(): SignalSettings {
    return SignalSettings(
        channelArg,
        (flagsArg and 0x8000) == 0,
        (flagsArg and 0x80000) != 0,
    )
}

/**
 * True only when every bit of flag is set.
 */
private fun Int.isSet(flag: Int): Boolean {
    return (this and flag) == flag
}

/**
 * A result code of 1 means success.
 */
private fun Byte.isSuccess(): Boolean {
    return this.toInt() == 1
}
