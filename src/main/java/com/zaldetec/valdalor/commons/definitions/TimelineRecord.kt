/*
 * Timeline entry whose ts holds startTime in milliseconds, or 0 when unparsed.
 */
package com.zaldetec.valdalor.commons.definitions

import com.zaldetec.valdalor.commons.msFromIsoDate

data class TimelineRecord(
    val _statusCode: Int,
    val message: String,
    val startTime: String
    ) {
    val ts = msFromIsoDate(startTime) ?: 0L
}
