/*
 * Holds company data and overrides equality so that the figure array compares by content.
 */
package com.zaldetec.valdalor.cassiopea.model

data class DatiAzienda(
    val idAzienda: Int = 0,
    val codAzi: String = "",
    val nomeAzi: String = "",
    val figure: Array<Figure>? = null,
    val perm: GRNVAPerm? = null,
) {
    /**
     * True only if perm, GRNVA and valore are all present and valore is exactly "S".
     */
    fun isVoucherEnabled() = perm?.GRNVA?.valore == "S"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DatiAzienda

        if (idAzienda != other.idAzienda) return false
        if (codAzi != other.codAzi) return false
        if (nomeAzi != other.nomeAzi) return false
        // Compared element by element, since a data class compares arrays by identity; two null
        // arrays count as equal.
        if (figure != null) {
            if (other.figure == null) return false
            if (!figure.contentEquals(other.figure)) return false
        } else if (other.figure != null) return false
        if (perm != other.perm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idAzienda
        result = 31 * result + codAzi.hashCode()
        result = 31 * result + nomeAzi.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals; null
        // contributes 0.
        result = 31 * result + (figure?.contentHashCode() ?: 0)
        result = 31 * result + (perm?.hashCode() ?: 0)
        return result
    }
}
