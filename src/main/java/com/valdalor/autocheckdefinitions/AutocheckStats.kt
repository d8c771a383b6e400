package com.valdalor.autocheckdefinitions

import com.squareup.moshi.Json

/**
 * Description: Autocheck statistics.
 *
 * @property total Total count of autocheck runs.
 * @property success_avg Average success of the autocheck runs.
 */
data class AutocheckStats(
    @field:Json(name = "total")
    var total: Int,
    @field:Json(name = "success_avg")
    var success_avg: Double
)
