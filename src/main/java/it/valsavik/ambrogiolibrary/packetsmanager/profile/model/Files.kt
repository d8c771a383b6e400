package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * A file the profile lists for download, with the MD5 it must have.
 */
data class Files(
    var path: String = "",
    var revision: Int = 0,
    var config: Int = 0,
    var md5: String = ""
)
