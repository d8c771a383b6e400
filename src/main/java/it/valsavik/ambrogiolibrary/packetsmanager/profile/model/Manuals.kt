/*
 * Mutable record describing a manual; the secondary constructor takes file before lang and leaves
 * every other field null.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

data class Manuals(
    var id: Long? = null,
    var programIds: String? = null,
    var lang: String = "",
    var file: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: String? = null
) {
    constructor(file_: String, lang_: String) : this(lang = lang_, file = file_)
}
