/*
 * Holds descriptive device and app strings, each defaulting to empty when omitted.
 */
package com.zaldetec.valdalor.cassiopea.model

data class ApplicationInfo(
    val deviceUUID: String = "",
    val deviceName: String = "",
    val deviceOs: String = "",
    val osVersion: String = "",
    val appVersion: String = "",
    val appName: String = ""
)
