package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Notes(
    var name: String? = null,
    var lang: String? = null,
    var description: String? = null,
    var image: String? = null
)
