package it.valsavik.ambrogiolibrary.database.model.syslog

/**
 * Battery (mV) and temperatures read with a syslog Measures notification, kept with the states
 * that follow it.
 */
class Measure(
    val battery: Int,
    val leftMotorTemperature: Int,
    val rightMotorTemperature: Int,
    val bladeMotorTemperature: Int,
    val leftDriverTemperature: Int,
    val rightDriverTemperature: Int,
    val bladeDriverTemperature: Int
)
