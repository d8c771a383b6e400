package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A robot of a boot SD package: its program and hardware ids and the name of its JSON file.
 */
data class RobotJson(
    var programId: String = "0",
    var hardwareId: String = "0",
    var name: String? = null
)
