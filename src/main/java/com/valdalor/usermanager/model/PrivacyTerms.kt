/*
 * Pairs a status and a timestamp for both general and marketing terms, per email and uid.
 */
package com.valdalor.usermanager.model

data class PrivacyTerms(
    var email: String = "",
    var status: Int = 0,
    var timestamp: Long = 0,

    var statusMarketing : Int = 0,
    var timestampMarketing : Long = 0,

    var uid: String = ""

)
