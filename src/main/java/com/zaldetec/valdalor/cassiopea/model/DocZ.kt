package com.zaldetec.valdalor.cassiopea.model

/**
 * A document or a communication of the documentation service, with its area path, languages and
 * the ids its page is opened with.
 */
data class DocZ(
    val titolo: String? = null,
    val area: String = "",
    val sot_area: String = "",
    val sot_sot_area: String = "",
    val id_lg_base: String? = null,
    val id_lg: List<String>? = null,
    val id_doc_t: Int? = null,
    val id_area: Int? = null,
    val idTipologia: Int? = null,
    val idComT: Int? = null,
    val idComR: Int? = null
)
