/*
 * A generic reply where every part defaults to null, so each reply fills only the sections it
 * carries.
 */
package com.zaldetec.valdalor.commons.definitions

data class TelitGenericReply(
    val auth: AuthReply? = null,
    val thing_find: ThingFind? = null,
    val wake_up: WakeUpReply? = null,
    val cmd: CmdReply? = null,
    val locations: LocationsReply? = null,
    val success: Boolean? = null,
    val errorCodes: List<Int>? = null,
    val errorMessages: List<String>? = null
)
