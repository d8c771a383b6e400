package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers

import com.valdalor.syslogreport.model.Syslog

import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

/**
 * Must stay in step with the Array overload below; both copy the same four fields.
 */
fun List<DeviceInfo>.asSyslogDevices() = map { d -> Syslog.DeviceInfo(d.canId, d.serial, d.revision, d.hwRevision) }

fun Array<DeviceInfo>.asSyslogDevices() = map { d -> Syslog.DeviceInfo(d.canId, d.serial, d.revision, d.hwRevision) }

/**
 * The first RobotConfig constructor argument has no Syslog.RobotCfg counterpart and is not carried
 * over.
 */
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
 * That first argument is filled with an empty string, so a round trip through asRobotCfg does not
 * restore it.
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
