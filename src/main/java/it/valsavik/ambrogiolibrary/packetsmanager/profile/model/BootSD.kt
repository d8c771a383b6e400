package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A boot SD package (path) and the robots it is for.
 */
data class BootSD(
    var path: String? = null,
    var robots: MutableList<RobotJson> = mutableListOf()
)
