package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * The firmware of one device (board) that goes with the main firmware main.
 */
data class Dependencies(
    var device: String? = null,
    var path: String? = null,
    var revision: Int = 0,
    var main: String? = null,
    var programId: Int = 0,
    var hardware: Int = 0
)
