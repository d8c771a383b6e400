/*
 * Maps the misc struct to SignalSettings: the air marker is on when bit 0x8000 is clear, and there
 * is no border when bit 0x80000 is set.
 */
@file:JvmName("Pdb3ImplKt")

package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Settings

import it.valsavik.ambrogiolibrary.robots.SignalSettings

fun Settings.SettingsMiscV3.asSignalSettings() = SignalSettings(
    channelArg.toInt(),
    (flagsArg and 0x8000) == 0,
    (flagsArg and 0x80000) != 0
)
