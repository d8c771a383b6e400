/*
 * Groups receiver readings under a test id. The id defaults to the ordinal of
 * TestIds.RECEIVERS_TEST, so reordering that enum changes the default.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true, generator = "kotlin")
data class ReceiverSamples(
    @Json(name = "testId")
    val id : Int = TestIds.RECEIVERS_TEST.ordinal,
    @Json(name = "samples")
    val samples : List<ReceiverInfo> = listOf()
) : Parcelable
