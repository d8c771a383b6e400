package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A firmware of the profile: its program, file path and the boards it is for; actions is a comma
 * separated list (e.g. "update").
 */
data class Firmwares(
    var programId: Int = 0,
    var name: String? = null,
    var type: String? = null,
    var priority: String? = null,
    var path: String? = null,
    var boards: String? = null,
    var description: String? = null,
    var actions: String = "",
    var documents: String? = null,
    var notes: String? = null,
    @get:JvmName("getIsBootSd")
    var isBootSd: Int = 0
)
