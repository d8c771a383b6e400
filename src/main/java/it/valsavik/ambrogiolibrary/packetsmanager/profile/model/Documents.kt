package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Documents(
    var name: String? = null,
    var type: String? = null,
    var lang: String? = null,
    var path: String? = null,
    var title: String? = null,
    var description: String? = null,
    var date: String? = null
)
