package com.valdalor.autocheckdefinitions

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Description: Individual battery test result
 *
 * @property cdt timestamp of the battery result.
 * @property battery battery value of this result.
 * @property current current value of this result.
 */
@Parcelize
data class BatteryInfo(
    @field:Json(name = "timestamp")
    val cdt: Int = 0,
    @field:Json(name = "battery")
    val battery: Int = 0,
    @field:Json(name = "cur")
    val current: Int = 0
) : TestInfo()
