/*
 * Address fields default to empty strings; only zipCode defaults to null.
 */
package com.zaldetec.valdalor.commons.definitions

data class LocAddress(
    val city: String = "",
    val state: String = "",
    val zipCode: String? = null,
    val country: String = ""
)
