package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Links(
    var name: String? = null,
    var image: String? = null,
    var lang: String? = null,
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var toDownload: Int = 0
)
