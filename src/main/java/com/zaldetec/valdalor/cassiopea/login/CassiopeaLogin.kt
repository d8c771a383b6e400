/*
 * Logs a user in against the Cassiopea service by posting credentials and device details as JSON,
 * then maps the reply to a LoginResultCode. login builds a CassiopeaCall that wraps one LoginData
 * and writes it. On a 2xx reply it parses the body as an ErrorReply or a LoginReply, using the
 * private Moshi helpers. A successful reply stores the account id and voucher flag in this
 * singleton, where the getters expose them to every caller until the next successful login; failed
 * logins leave them unchanged.
 */
package com.zaldetec.valdalor.cassiopea.login

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.cassiopea.model.ApplicationInfo
import com.zaldetec.valdalor.cassiopea.model.CassiopeaCall
import com.zaldetec.valdalor.cassiopea.model.ErrorReply
import com.zaldetec.valdalor.cassiopea.model.LoginData
import com.zaldetec.valdalor.cassiopea.model.LoginReply
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

object CassiopeaLogin {

    val type = LoginType.CASSIOPEA

    /**
     * Null until a login succeeds; later failures keep the last stored id.
     */
    private var mAccountId: String? = null

    private var mVoucherEnabled = false

    val accountId: String?
        get() = mAccountId

    val voucherEnabled: Boolean
        get() = mVoucherEnabled

    /**
     * Re-serializes the org.json object to text so Moshi can parse it; the !! throws if Moshi
     * yields null.
     */
    private fun convertToError(obj: JSONObject): ErrorReply {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(ErrorReply::class.java)
        return jsonAdapter.fromJson(obj.toString())!!
    }

    private fun convertoToLoginReply(obj: JSONObject): LoginReply {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(LoginReply::class.java)
        return jsonAdapter.fromJson(obj.toString())!!
    }

    /**
     * values must hold "username", "password" and "firebase_token", or the !! lookups throw. IO
     * exceptions from the connection propagate to the caller; LoginTask catches them.
     */
    fun login(url: URL, values: Map<String, String>, appInfo: ApplicationInfo): LoginResultCode {
        val username = values["username"]!!
        val password = values["password"]!!
        val firebaseToken = values["firebase_token"]!!
        val conn = url.openConnection() as HttpURLConnection
        conn.setRequestMethod("POST")
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(CassiopeaCall::class.java)
        // Credentials are sent as "<username>|||<md5(password)>"
        val u = username + "|||" + md5(password)
        // The second field is sent empty, and the last argument is a fixed one-element array.
        val jsondata = arrayOf(LoginData(u, "", appInfo.deviceUUID, appInfo.deviceName, appInfo.deviceOs, appInfo.osVersion, appInfo.appVersion, appInfo.appName, firebaseToken,
            arrayOf("GRNVA")))
        val postBody = jsonAdapter.toJson(CassiopeaCall(jsondata))
        val outputBytes = postBody.toByteArray(Charsets.UTF_8)
        // Only a connect timeout of 15000 ms is set here; no read timeout is configured.
        conn.connectTimeout = 15000

        conn.doOutput = true
        conn.doInput = true

        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept", "application/json")

        try {
        val os = conn.outputStream
        os.write(outputBytes)
        os.close()


        val responseCode = conn.responseCode
        // Any status other than 2xx, 401 or 403 falls through to NETWORK_ERROR.
        if (responseCode in 200..299) {
            val reader = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
            val response = StringBuilder()
            var output: String?
            try {
                // readLine drops line breaks, so the lines are joined directly, which leaves the
                // JSON unchanged.
                while (reader.readLine().also { output = it } != null) {
                    response.append(output)
                }
            } finally {
                reader.close()
            }
            Log.d("LOGIN REP", response.toString())
            val s = response.toString()
            val obj = JSONObject(s)
            val rep: Any
            // The shape of "res" picks the model. For example, {"res":[{"errmsg":"..."}]} becomes
            // an ErrorReply, while {"res":{...}} or a missing "res" goes to the LoginReply parser.
            rep = if (obj.opt("res") is JSONArray) {
                convertToError(obj)
            } else {
                convertoToLoginReply(obj)
            }
            // An ErrorReply whose first errmsg matches none of these texts returns NETWORK_ERROR.
            if (rep is ErrorReply) {
                if (rep.res[0].errmsg.contains("Non autorizzato") || rep.res[0].errmsg.contains("non validi") ){
                    return LoginResultCode.NOT_AUTHORIZED
                }
                if (rep.res[0].errmsg.contains("Utente non presente in Cassiopea")){
                    return LoginResultCode.USER_NOT_EXISTS
                }
            } else if (rep is LoginReply) {
                mAccountId = rep.res.idUtente.toString()
                val datiZia = rep.res.datiazi
                // The flag is reset first, so a reply without datiazi yields false. The loop stops
                // at the first entry that reports vouchers, so the flag ends true if any entry is
                // enabled.
                mVoucherEnabled = false
                if (datiZia != null){
                    for (dt in datiZia) {
                        mVoucherEnabled = dt.isVoucherEnabled()
                        if (mVoucherEnabled) {
                            break
                        }
                    }
                }
                return LoginResultCode.SUCCESS
            }
        } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return LoginResultCode.NOT_AUTHORIZED
        }
        return LoginResultCode.NETWORK_ERROR
        } finally {
            // Runs on every return and on exceptions, so the connection is always released.
            conn.disconnect()
        }
    }

}
