/*
 * Logs in through a form POST over HTTPS and judges success from the status code and the body
 * text. login sends the output of encodeValues without any proxy. It reads the body from the input
 * stream on 200 and from the error stream otherwise. On success the username from values becomes
 * the account id this singleton keeps until the next success. Every other reply returns
 * NOT_AUTHORIZED, and IO failures propagate as exceptions.
 */
package com.zaldetec.valdalor.cassiopea.login

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

object GgpLogin {

    val type = LoginType.GGP

    fun login(url: URL, values: Map<String, String>): LoginResultCode {
        // The cast needs an https URL; a plain http connection throws ClassCastException.
        val conn = url.openConnection(Proxy.NO_PROXY) as HttpsURLConnection
        conn.requestMethod = "POST"
        // Both timeouts are 100000 ms.
        conn.connectTimeout = 100000
        conn.readTimeout = 100000
        conn.doOutput = true
        conn.doInput = true
        conn.setRequestProperty("content-type", "application/x-www-form-urlencoded")
        conn.setRequestProperty("cache-control", "no-cache")
        conn.setRequestProperty("accept", "*/*")

        val os = BufferedWriter(OutputStreamWriter(conn.outputStream, "UTF-8"))
        os.write(encodeValues(values))
        os.flush()
        os.close()

        val resCode = conn.responseCode
        val reader = if (resCode == HttpsURLConnection.HTTP_OK) {
            BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
        } else {
            BufferedReader(InputStreamReader(conn.errorStream, "UTF-8"))
        }

        val response = StringBuilder()
        var output: String?
        while (reader.readLine().also { output = it } != null) {
            response.append(output)
        }
        reader.close()
        val s = response.toString()

        // This is a plain substring test: a 200 reply with "error" anywhere in the body, even
        // inside a field name, counts as a failure.
        val success = resCode == HttpsURLConnection.HTTP_OK && s.contains("error").not()

        if (success) {
            // Throws if values lacks "username".
            mAccountId = values["username"]!!
            return LoginResultCode.SUCCESS
        }else {
            return LoginResultCode.NOT_AUTHORIZED
        }
    }

    private var mAccountId : String? = null

    val accountId : String?
        get() = mAccountId

    /**
     * Entries with null or empty values are skipped, and keys and values are URL-encoded in UTF-8.
     * For example, {"a"→"1","b"→"","c"→"x y"} gives "a=1&c=x+y", since URLEncoder turns a space
     * into "+".
     */
    fun encodeValues(paramsMap: Map<String, String>): String {
        val encodedParams = StringBuilder()
        val paramIterator: Iterator<String> = paramsMap.keys.iterator()

        try {
            while (paramIterator.hasNext()) {
                val key = paramIterator.next()
                val value = paramsMap[key]
                if (value != null && value.isNotEmpty()) {
                    encodedParams.append(URLEncoder.encode(key, "UTF-8"))
                    encodedParams.append("=")
                    encodedParams.append(URLEncoder.encode(value, "UTF-8"))
                    if (paramIterator.hasNext()) {
                        encodedParams.append("&")
                    }
                }
            }
        }catch (e: UnsupportedEncodingException){
            e.printStackTrace()
        }

        return encodedParams.toString()
    }
}
