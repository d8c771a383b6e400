/*
 * Talks to the remote service behind the CassiopeaService api and builds web-page URLs for the
 * same user. The three suspend calls (registration-id update, login, document list) each wrap one
 * LoginData, filled from configProvider credentials and appInfo device fields, in a CassiopeaCall.
 * They send it through safeApiCall from BaseHttpSafeClient and return an ErrorReply when the
 * reply's "res" field is a JSON array, else a typed reply, or null on any failure. The URL
 * builders append an encoded query string to docBaseUrl. They carry the user name and the md5 of
 * the password, either as separate parameters or inside a Base64 "user:md5" token.
 */
package com.zaldetec.valdalor.cassiopea

import android.util.Base64
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.cassiopea.login.md5
import com.zaldetec.valdalor.cassiopea.model.ApplicationInfo
import com.zaldetec.valdalor.cassiopea.model.CassiopeaCall
import com.zaldetec.valdalor.cassiopea.model.DocReply
import com.zaldetec.valdalor.cassiopea.model.DocZ
import com.zaldetec.valdalor.cassiopea.model.ErrorReply
import com.zaldetec.valdalor.cassiopea.model.LoginData
import com.zaldetec.valdalor.cassiopea.model.LoginReply
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

/**
 * The URL builders concatenate the query string straight onto docBaseUrl (or a given baseUrl), so
 * that prefix must already end with whatever separator the server expects before the first
 * parameter.
 */
class CassiopeaRepository(
    val configProvider: CassiopeaParamsProvider,
    private val appInfo: ApplicationInfo,
    val api : CassiopeaService,
    private val docBaseUrl : String
) : BaseHttpSafeClient() {

    /**
     * Same request as login() but without codPerm. It sends the current firebaseToken as regid and
     * returns an ErrorReply, a LoginReply or null.
     */
    suspend fun updateRegId() : Any? {
        val userName = configProvider.userName
        val userPassword = configProvider.userPassword
        val firebaseToken = configProvider.firebaseToken
        // mytoken joins the user name and the md5 of the password with three pipes, e.g. user "u1"
        // gives "u1|||" followed by that hash.
        val login = CassiopeaCall(
            docIn = arrayOf(LoginData(
                mytoken = "$userName|||${md5(userPassword)}",
                aziende = "",
                uuid = appInfo.deviceUUID,
                tipodis = appInfo.deviceName,
                osy = appInfo.deviceOs,
                osv = appInfo.osVersion,
                appve = appInfo.appVersion,
                appco = appInfo.appName,
                regid = firebaseToken
            ))
        )
        try {
            // safeApiCall may return null, which skips the parsing below and falls through to the
            // final return null.
            val response = safeApiCall(
                call = {
                    api.login(login).await()
                },
                errorMessage = "Error While Login")
            try {
                if(response != null)
                {
                    // The reply is normalised to a JSONObject so it can be inspected and
                    // re-serialised for Moshi. If wrap yields anything else, the cast throws and
                    // the inner catch returns null.
                    val asJSONObject = JSONObject.wrap(response) as JSONObject
                    // An array under "res" marks an error reply. An object, any other value or a
                    // missing key is parsed as LoginReply instead.
                    return if(asJSONObject.opt("res") is JSONArray) {
                        convertToError(asJSONObject)
                    }
                    else {
                        convertToLoginReply(asJSONObject)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine is cancelled properly. Every other
            // failure is printed and turned into null.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }

        // Reached only when safeApiCall returned null.
        return null
    }

    /**
     * Builds the same payload as updateRegId, plus a codPerm array holding the single code
     * "GRNVA".
     */
    suspend fun login() : Any? {
        val userName = configProvider.userName
        val userPassword = configProvider.userPassword
        val firebaseToken = configProvider.firebaseToken
        val login = CassiopeaCall(
            docIn = arrayOf(LoginData(
                mytoken = "$userName|||${md5(userPassword)}",
                aziende = "",
                uuid = appInfo.deviceUUID,
                tipodis = appInfo.deviceName,
                osy = appInfo.deviceOs,
                osv = appInfo.osVersion,
                appve = appInfo.appVersion,
                appco = appInfo.appName,
                regid = firebaseToken,
                codPerm = arrayOf("GRNVA")
            ))
        )
        try {
           // Any exception from the network call or await lands in the outer catch below.
           val response = safeApiCall(call = {
                    api.login(login).await()
               },
               errorMessage = "Error While Login"
           )
            try {
                if(response != null)
                {
                    val asJSONObject = JSONObject.wrap(response) as JSONObject

                    return if(asJSONObject.opt("res") is JSONArray) convertToError(asJSONObject)
                    else convertToLoginReply(asJSONObject)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }

        return null
    }
    /**
     * Each call builds a new Moshi instance with the reflection-based Kotlin adapter. fromJson
     * throws on a shape mismatch, which the callers' inner catch turns into null.
     */
    fun convertToError(obj: JSONObject): ErrorReply? {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ErrorReply::class.java).fromJson(obj.toString())
    }
    private fun convertToLoginReply(obj: JSONObject): LoginReply? {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(LoginReply::class.java).fromJson(obj.toString())
    }
    private fun convertToDocReply(obj: JSONObject): DocReply? {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(DocReply::class.java).fromJson(obj.toString())
    }

    /**
     * Requests the document list for area "_DOCZ" with no key ids, an empty title search, no area
     * filter and filtri false. No regid is sent.
     */
    suspend fun getDoc() : Any? {
        val userName = configProvider.userName
        val userPassword = configProvider.userPassword
        val firebaseToken = configProvider.firebaseToken
        val doc = CassiopeaCall(
            docIn = arrayOf(LoginData(
                mytoken = "$userName|||${md5(userPassword)}",
                aziende = "",
                uuid = appInfo.deviceUUID,
                tipodis = appInfo.deviceName,
                osy = appInfo.deviceOs,
                osv = appInfo.osVersion,
                appve = appInfo.appVersion,
                appco = appInfo.appName,
                area = "_DOCZ",
                idKey = emptyArray(),
                keyInAnd = false,
                titoloRic = "",
                idAreaFilt = "",
                filtri = false
            ))
        )
        try {
            // The response is classified by the "res" check below, giving an ErrorReply, a
            // DocReply or null.
            val response = safeApiCall(call = {
                api.getDoc(doc).await()
            },
                errorMessage = "Error Fetching documents!!"
            )
            try {
                if(response != null)
                {
                    val asJSONObject = JSONObject.wrap(response) as JSONObject

                    return if(asJSONObject.opt("res") is JSONArray) convertToError(asJSONObject)
                    else convertToDocReply(asJSONObject)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }

        return null
    }

    /**
     * Query parameters of the documentation page; null values are dropped by the callers.
     */
    private fun buildDocParams(
        codApp: String = "APGAR",
        link: String? = null,
        extId: String = "appDocumentazione",
        idDocumentazioneT: Int? = null,
        idDocumentazioneArea: Int? = null,
        idLingua: String? = null,
        idTipologia: Int? = null
    ): List<Pair<String, Any?>> {
        // List order fixes the query order. Entries whose value is null stay in the list, and
        // buildDocUrl filters them out.
        return listOf(
            "codApp" to codApp,
            "extId" to extId,
            "login" to configProvider.userName,
            "password" to md5(configProvider.userPassword),
            "idDocumentazioneT" to idDocumentazioneT,
            "idDocumentazioneArea" to idDocumentazioneArea,
            "idLingua" to idLingua,
            "idTipologia" to idTipologia,
            "link" to link
        )
    }

    /**
     * Example: a doc with id_doc_t 5, id_area null and idTipologia 2, with lang "it", yields
     * codApp=APGAR&extId=appDocumentazione&login=…&password=…&idDocumentazioneT=5&idLingua=it&idTipologia=2.
     * The area and link are dropped because they are null.
     */
    fun buildDocUrl(baseUrl : String? = null,
                        doc : DocZ,
                        lang : String,
            ) : String {
        val params = buildDocParams(
            idDocumentazioneT = doc.id_doc_t,
            idDocumentazioneArea = doc.id_area,
            idLingua = lang,
            idTipologia = doc.idTipologia ,
        )

    // Skip parameters without a value
    val queryString = params
        .filter { it.second != null }
        .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }

    // A non-null baseUrl overrides docBaseUrl for this one URL.
    return (baseUrl ?: docBaseUrl) + queryString
}
    /**
     * Overload for a page addressed by link. Credentials travel as one Base64 token instead of
     * separate login and password parameters.
     */
    fun buildDocUrl(
        extId: String = "appDocumentazione",
        link: String,
    ) : String {
        val params = listOf(
            "token" to "${configProvider.userName}:${md5(configProvider.userPassword)}".toBase64(),
            "codApp" to "APGAR",
            "extId" to extId,
            "link" to link,
        )
        // Every value is a non-null String here, so no filtering is needed. URLEncoder also
        // escapes the '+', '/' and '=' that Base64 can produce.
        return docBaseUrl + params
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
    }

    /***
     * Builds the communications URL for the given communication ids
     */
    fun buildCMNZUrl(
        extId: String = "appComunicazioni",
        idComT : Int = 0,
        idComR : Int = 0,
    ) : String {
        // The token is the Base64 of "user:md5(password)".
        val token = "${configProvider.userName}:${md5(configProvider.userPassword)}".toBase64()

        // The ids default to 0 when not given. navigator is fixed to "Mobile".
        val params = listOf(
            "extId" to extId,
            "token" to token,
            "appCode" to "APGAR",
            "idComunicazioniT" to idComT,
            "idComunicazioniR" to idComR,
            "navigator" to "Mobile",

            )
        // Values are stringified before encoding, so the Int ids appear as decimal text, e.g.
        // idComunicazioniT=0.
        return docBaseUrl + params
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
    }


    /***
     * @param doc the communication whose ids are put in the URL
     */
    fun buildCommunicationUrl(
        baseUrl : String? = null,
        extId: String = "appComunicazioni",
        doc: DocZ,
    ) : String {

        // Same token scheme as buildCMNZUrl, but the ids come from the DocZ instead of explicit
        // arguments.
        val token = "${configProvider.userName}:${md5(configProvider.userPassword)}".toBase64()
        val params = listOf(
            "extId" to extId,
            "token" to token,
            "appCode" to "APGAR",
            "idComunicazioniT" to doc.idComT,
            "idComunicazioniR" to doc.idComR,
            "navigator" to "Mobile"
        )

        // As in buildDocUrl, a non-null baseUrl replaces docBaseUrl.
        return (baseUrl ?: docBaseUrl) + params
            .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second.toString(), "UTF-8")}" }
    }
    /**
     * NO_WRAP keeps the output on one line with no trailing newline, so the token encodes as a
     * single query value.
     */
    private  fun String.toBase64(): String =
        Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
