package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * The parsed profile file: its version and release notes, and the lists the profile database is
 * built from.
 */
class Profile {
    var version: Int = 0
    var releaseNotes: String = ""
    var releaseNotesNew: Boolean = false

    val links: MutableList<Links> = mutableListOf()
    val documents: MutableList<Documents> = mutableListOf()
    val notes: MutableList<Notes> = mutableListOf()
    val lines: MutableList<Lines> = mutableListOf()
    val models: MutableList<Models> = mutableListOf()
    val files: MutableList<Files> = mutableListOf()
    val manuals: MutableList<Manuals> = mutableListOf()
    val dependencies: MutableList<Dependencies> = mutableListOf()
    val bootSDRobots: MutableList<BootSD> = mutableListOf()
    val actions: MutableList<Action> = mutableListOf()
    private val firmwares: MutableList<Firmwares> = mutableListOf()

    fun getfirmwares(): MutableList<Firmwares> = firmwares

    /**
     * True when the profile marks its release notes as new.
     */
    fun releaseNotesUpdated(): Boolean = releaseNotesNew
}
