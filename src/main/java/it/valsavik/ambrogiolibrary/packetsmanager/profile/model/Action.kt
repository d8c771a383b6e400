package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Action(
    var name: String? = null,
    var lang: String? = null,
    var description: String? = null
)
