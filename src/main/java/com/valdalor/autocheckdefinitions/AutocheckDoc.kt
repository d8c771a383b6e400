/*
 * Pairs a creation timestamp with a program id, read from JSON through Moshi.
 */
package com.valdalor.autocheckdefinitions

import com.squareup.moshi.Json

data class AutocheckDoc(
    @Json(name = "createdOn") val createdOn: Long,
    @Json(name = "programId") val programId: Int
)
