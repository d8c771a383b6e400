/*
 * Converts device and robot-configuration models to and from their syslog counterparts. It also
 * turns a Robot4000 config into a SyslogDoc by dispatching to the version-specific toJson, passing
 * the host app's version code along.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers

import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc

import it.valsavik.ambrogiolibrary.Config

import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.toJson

/**
 * Each device is copied into Syslog.DeviceInfo field by field: canId, serial, revision and
 * hwRevision. The Array overload below also yields a List.
 */
fun List<DeviceInfo>.asSyslogDevices() = map { d -> Syslog.DeviceInfo(d.canId, d.serial, d.revision, d.hwRevision) }

fun Array<DeviceInfo>.asSyslogDevices() = map { d -> Syslog.DeviceInfo(d.canId, d.serial, d.revision, d.hwRevision) }

fun RobotConfig.asRobotCfg() = Syslog.RobotCfg(
    configFlags = configFlags,
    sensorsMask = sensorsMask,
    areaDimension = areaDimension,
    nAreas = nAreas,
    grassSensorMax = grassSensorMax,
    grassSensorMin = grassSensorMin,
    grassSensorStep = grassSensorStep,
    cycleLimit = cycleLimit,
    desiredSpeedMin = desiredSpeedMin,
    desiredSpeedMax = desiredSpeedMax
)

/**
 * Syslog.RobotCfg has no value for the first RobotConfig argument, so an empty string is passed.
 * The other ten fields mirror asRobotCfg, so a round trip keeps them and loses only that first
 * value.
 */
fun Syslog.RobotCfg.toRobotCfg() = RobotConfig(
    "",
    configFlags = configFlags,
    sensorsMask = sensorsMask,
    areaDimension = areaDimension,
    nAreas = nAreas,
    grassSensorMax = grassSensorMax,
    grassSensorMin = grassSensorMin,
    grassSensorStep = grassSensorStep,
    cycleLimit = cycleLimit,
    desiredSpeedMin = desiredSpeedMin,
    desiredSpeedMax = desiredSpeedMax)

/**
 * Builds the syslog document of a Robot4000 configuration (PDB v4 and v5).
 */
object PdbToJsonConverter {
    // Only Config4 and Config5 produce a document. Any other config throws
    // IllegalArgumentException naming its configVersion. devices, robotCfg and syslog are passed
    // through unchanged and may be null.
    fun toJSon(
        config: GenericConfig.Robot4000Generic<*>,
        revision: Int,
        programId: Int,
        devices: List<Syslog.DeviceInfo>?,
        robotCfg: Syslog.RobotCfg?,
        syslog: Syslog.Syslog?
    ): SyslogDoc = when (config) {
        is Config4 -> config.toJson(appVersionCode(), revision, programId, devices, robotCfg, syslog)
        is Config5 -> config.toJson(appVersionCode(), revision, programId, devices, robotCfg, syslog)
        else -> throw IllegalArgumentException("No syslog document for config version ${config.configVersion}")
    }

    // Reads versionCode from the package manager for the app returned by Config.getInstance(). Any
    // exception, including a missing package, yields 0, so document building never fails on this
    // step.
    private fun appVersionCode(): Int = try {
        val app = Config.getInstance()
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }
}
