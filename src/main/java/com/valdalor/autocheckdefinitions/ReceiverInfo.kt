/*
 * Carries one receiver's position and its left and right coil values as a TestInfo. The id falls
 * back to NONE when it is absent from the JSON.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true, generator = "kotlin")
class ReceiverInfo(
    @Json(name = "id")
    val id : ReceiverIds = ReceiverIds.NONE,
    @Json(name = "lcoil")
    val lcoil : Int = 0,
    @Json(name = "rcoil")
    val rcoil : Int = 0
) : TestInfo(), Parcelable
