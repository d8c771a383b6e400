/*
 * Pairs a mower serial with a Firestore server-assigned update timestamp.
 */
package com.valdalor.syslogreport.model

import com.google.firebase.firestore.FieldValue

data class SyslogReport(
    val mower_serial: String,
    val last_update: FieldValue = FieldValue.serverTimestamp()
)
