/*
 * Mutable record of one data-plan session; dataVolume is optional and defaults to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class DataPlanRecord(
    var id: String,
    var configId: String,
    var connectionId: String,
    var sessionStartTime: String,
    var sessionEndTime: String,
    var duration: Int,
    var dataVolume: Int? = null,
    )
