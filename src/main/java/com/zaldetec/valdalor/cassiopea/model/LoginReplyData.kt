/*
 * Holds names, a count, a user id and an optional DatiAzienda array, overriding equals and
 * hashCode so that array is compared by content, not reference.
 */
package com.zaldetec.valdalor.cassiopea.model

data class LoginReplyData(
    val nomeUte: String = "",
    val cognomeUte: String = "",
    val num: Int = 0,
    val idUtente: Int = 0,
    val datiazi: Array<DatiAzienda>? = null,
) {
    override fun toString(): String {
        // For idUtente 7, cognomeUte "B", nomeUte "A", num 2, this gives 7 -> 'B A' -> 2.
        return "$idUtente -> '$cognomeUte $nomeUte' -> $num"
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        
        other as LoginReplyData
        
        if (nomeUte != other.nomeUte) return false
        if (cognomeUte != other.cognomeUte) return false
        if (num != other.num) return false
        if (idUtente != other.idUtente) return false
        // Two null arrays count as equal; null against non-null does not.
        if (datiazi != null) {
            if (other.datiazi == null) return false
            if (!datiazi.contentEquals(other.datiazi)) return false
        } else if (other.datiazi != null) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = nomeUte.hashCode()
        result = 31 * result + cognomeUte.hashCode()
        result = 31 * result + num
        result = 31 * result + idUtente
        // A null array adds 0, matching equals.
        result = 31 * result + (datiazi?.contentHashCode() ?: 0)
        return result
    }
}
