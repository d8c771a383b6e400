package com.valdalor.autocheckdefinitions

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Description: Individual blade height test result.
 *
 * @property height blade height of this result.
 * @property offset offset of this result.
 * @property index index of this result.
 */
@Parcelize
data class BladeHeightWithIndex(
    @field:Json(name = "height")
    val height: Int = 0,
    @field:Json(name = "offset")
    val offset: Int = 0,
    @field:Json(name = "index")
    val index: Int = 0
) : TestInfo()
