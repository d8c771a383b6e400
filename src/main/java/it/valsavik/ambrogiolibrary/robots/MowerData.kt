/*
 * Mutable holder for one mower's identity, software value, motors and slave devices; the nullable
 * totals stay null until assigned.
 */
package it.valsavik.ambrogiolibrary.robots

@Suppress("unused")
data class MowerData(
    var programId: Int = 0,
    var serial: String = "",
    var bt_address: String = "",
    var sw: Int = 0,
    val motors: MutableList<MotorType> = arrayListOf(),
    val slaves: MutableList<DeviceInfo?> = arrayListOf(),
    var totalWorkingTime: Long? = null,
    var firstCharge: Long? = null,
    var totalChargeCycles: Int? = null
)
