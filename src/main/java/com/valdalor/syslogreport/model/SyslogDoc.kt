/*
 * Groups one uploaded syslog with its device, machine and settings data; every field has a
 * default, so an instance can be built with no arguments.
 */
package com.valdalor.syslogreport.model

data class SyslogDoc(
    val upload_ts: Long = 0,
    val program_id: Int = 0,
    val version: Int = 4,
    val robotCfg: Syslog.RobotCfg? = null,
    val devices: List<Syslog.DeviceInfo>? = emptyList(),
    val machine: JSonPdb.Machine = JSonPdb.Machine(),
    val factory: JSonPdb.Factory = JSonPdb.Factory(),
    val release: Int = 0,
    val settings: JSonPdb.Settings = JSonPdb.Settings(),
    val stats: JSonPdb.Stats = JSonPdb.Stats(),
    val syslogs: Syslog.Syslog? = null,
    var docUUID: String? = null
) {
    /**
     * A null syslogs or events list counts as zero, so this is false unless at least one event
     * exists.
     */
    val hasEvents: Boolean
        get() = syslogs?.events?.size?:0 > 0
}
