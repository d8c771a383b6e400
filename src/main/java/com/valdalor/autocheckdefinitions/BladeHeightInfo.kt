package com.valdalor.autocheckdefinitions

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Description: Individual blade height test result.
 *
 * @property height blade height of this result.
 */
@Parcelize
data class BladeHeightInfo(
    @field:Json(name = "height")
    val height: Int = 0,
) : TestInfo()
