/*
 * Holds a user's account and device fields, all defaulting to empty strings, with assistant-link
 * flags derived from two mutable ids.
 */
package com.valdalor.usermanager.model

data class AppUser(
    val appId: String = "",
    val deviceModel: String = "",
    val email: String = "",
    var id_amazon: String = "",
    val id_firebase: String = "",
    val osVersion: String = "",
    val username: String = "",
    var google_home: String = ""
) {
    // A non-empty id marks the voice assistant as linked
    val alexaConfigured: Boolean
        get() = id_amazon.isNotEmpty()

    /**
     * Recomputed on each read, so it tracks later writes to google_home.
     */
    val googleHomeConfigured: Boolean
        get() = google_home.isNotEmpty()
}
