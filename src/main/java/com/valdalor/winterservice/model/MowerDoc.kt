/*
 * Defaults let Moshi build it when keys are missing from the JSON.
 */
package com.valdalor.winterservice.model

data class MowerDoc(
    val mower_serial: String="",
    val winter_storages: List<WarrantyDoc> = listOf()
)
