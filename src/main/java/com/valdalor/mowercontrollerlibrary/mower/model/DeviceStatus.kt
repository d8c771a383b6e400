/*
 * Read-only view of a robot's battery, signal and feature flags, implemented per robot model in
 * DiyStatus and L60Status.
 */
package com.valdalor.mowercontrollerlibrary.mower.model

interface DeviceStatus {
    val battery: Int
    val atomizerStatus: Int
    val signal: Int
    val gspSignal: Int
    val hasAtomizer: Boolean
    val hasGps: Boolean
    val hasGsm: Boolean
    val hasGpsFix: Boolean
    val hasBaseStation: Boolean
}
