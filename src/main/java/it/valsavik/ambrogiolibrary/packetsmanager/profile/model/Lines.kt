package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Lines(
    var name: String? = null,
    var description: String? = null,
    var image: String? = null,
    var documents: String? = null
)
