/*
 * Wraps a DocZ, copying its base language and title once at construction.
 */
package com.zaldetec.valdalor.cassiopea.model

data class CassiopeaDocModel(val docZ: DocZ) {
    var defaultLang = docZ.id_lg_base

    val title = docZ.titolo

    val areaInfo = CassiopeaDocAreaModel(docZ)

    /**
     * Builds a fresh list with the id_lg entries first and defaultLang last, skipping either when
     * null.
     */
    fun getLanguages(): List<String> {
        return mutableListOf<String>().also { list ->
            docZ.id_lg?.let { list.addAll(it) }
            defaultLang?.let { list.add(it) }
        }
    }

    fun isCommunication(): Boolean =
        docZ.idComR != null || docZ.idComT != null
}
