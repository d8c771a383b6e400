package selrovik.zaldetec.com.remote20.amico.api

import selrovik.zaldetec.com.remote20.amico.model.Amico

interface AmicoApi {
    /**
     * ## Amico API
     * Interfaccia che definisce i metodi di
     * interrogazione dei dati.
     */


    /**
     * ## getFriends
     * Ottiene da un database i dati del oggetto
     * Amico contenuto nel campo specificato.
     */
    @Throws
    suspend fun getFriends(userId: String): List<Amico>

    /**
     * ## setAmico
     * Imposta nel database (remoto) il nuovo
     * amico e lo ritorna come oggetto.
     */
    @Throws
    suspend fun setAmico(userId: String, amico: Amico): Amico?

    /**
     * ## getFriend
     * Ottiene l'Amico richiesto
     */
    @Throws
    suspend fun getFriend(userId: String, amico_id: String): Amico?

    /**
     * ## deleteAmico
     * Cancella dal database l'amico specificato
     */
    @Throws
    suspend fun deleteAmico(userId: String, amicoId: String): Boolean
}
