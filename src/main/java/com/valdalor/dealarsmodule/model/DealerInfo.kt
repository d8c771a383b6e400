/*
 * Models one dealer record returned by the service and adapts it for map marker clustering. Only
 * the two coordinates are non-null; they stay strings and are parsed to doubles when getPosition
 * is called. equals compares every field, while hashCode skips null and empty optional fields.
 */
package com.valdalor.dealarsmodule.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class DealerInfo(
    val nome: String?,
    val cognome: String?,
    val indirizzo: String?,
    val cap: String?,
    val localita: String?,
    val nazione: String?,
    val email: String?,
    val cell_azn: String?,
    val tel_abt: String?,
    val sito_web: String?,
    val gps_lat: String,
    val gps_long: String,
    val origine: String?
) : ClusterItem {

    /**
     * Concatenation prints null fields as "null", so a record with no cap gives "Via Roma - null -
     * IT".
     */
    override fun getSnippet(): String {
        return ""+ indirizzo +" - "+ cap +" - "+ nazione
    }

    override fun getTitle(): String {
        return ""+ nome +" "+ cognome
    }

    /**
     * Throws NumberFormatException if either coordinate is not a decimal number; "45.4" parses to
     * 45.4.
     */
    override fun getPosition(): LatLng {
        return LatLng(gps_lat.toDouble(),gps_long.toDouble())
    }

    /**
     * Phones, website, origin and coordinates are left out of this text.
     */
    override fun toString(): String {
        return "Dealers Data:" +
                "\tnome = $nome, " +
                "\tcognome = $cognome, " +
                "\tindirizzo = $indirizzo, " +
                "\tcap = $cap, " +
                "\tlocalita = $localita, " +
                "\tnazione = $nazione, " +
                "\temail = $email"
    }

    // Null or empty optional fields are left out of the hash
    override fun hashCode(): Int {
        // Folds each kept field in with factor 31 in declaration order; Int overflow simply wraps.
        var result = gps_lat.hashCode() * 31 + gps_long.hashCode()
        if (!nome.isNullOrEmpty()) result = result * 31 + nome.hashCode()
        if (!cognome.isNullOrEmpty()) result = result * 31 + cognome.hashCode()
        if (!indirizzo.isNullOrEmpty()) result = result * 31 + indirizzo.hashCode()
        if (!cap.isNullOrEmpty()) result = result * 31 + cap.hashCode()
        if (!localita.isNullOrEmpty()) result = result * 31 + localita.hashCode()
        if (!nazione.isNullOrEmpty()) result = result * 31 + nazione.hashCode()
        if (!email.isNullOrEmpty()) result = result * 31 + email.hashCode()
        if (!cell_azn.isNullOrEmpty()) result = result * 31 + cell_azn.hashCode()
        if (!tel_abt.isNullOrEmpty()) result = result * 31 + tel_abt.hashCode()
        if (!sito_web.isNullOrEmpty()) result = result * 31 + sito_web.hashCode()
        if (!origine.isNullOrEmpty()) result = result * 31 + origine.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // A non-DealerInfo casts to null, and the non-null gps_lat then fails the first check, so
        // the result is false. Null and "" count as different here though hashCode treats them
        // alike, which still keeps equal objects' hashes equal.
        val info = other as? DealerInfo
        return gps_lat == info?.gps_lat &&
                gps_long == info?.gps_long &&
                nome == info?.nome &&
                cognome == info?.cognome &&
                indirizzo == info?.indirizzo &&
                cap == info?.cap &&
                localita == info?.localita &&
                nazione == info?.nazione &&
                email == info?.email &&
                cell_azn == info?.cell_azn &&
                tel_abt == info?.tel_abt &&
                sito_web == info?.sito_web &&
                origine == info?.origine
    }
}
