package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A robot model of the profile; upgrade names the program a robot of this model can be moved to.
 */
data class Models(
    var modelType: String? = null,
    var programId: Int = 0,
    var name: String? = null,
    var line: String? = null,
    var model: String? = null,
    var description: String? = null,
    var image: String? = null,
    var documents: String? = null
) {
    @JvmField
    var upgrade: Upgrade? = null

    class Upgrade(@JvmField val programId: Int, @JvmField val note: String?)
}
