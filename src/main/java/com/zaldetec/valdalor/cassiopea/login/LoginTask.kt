/*
 * Holds one user's login request and runs it against the backend chosen by loginType, then copies
 * the account id from that singleton after the call; CASSIOPEA also supplies the voucher flag.
 * Both flows share the values map: GGP form-encodes every non-empty entry, while CASSIOPEA reads
 * only username, password and firebase_token. Any exception is caught and reported as
 * NETWORK_ERROR.
 */
package com.zaldetec.valdalor.cassiopea.login

import com.zaldetec.valdalor.cassiopea.model.ApplicationInfo
import java.net.URL

class LoginTask(user: String, passwd: String, val loginUrl: String, val loginType: LoginType, firebaseToken : String = "", val appInfo: ApplicationInfo) {

    val values = mapOf("client_id" to "YOUR_CLIENT_ID",
        "client_secret" to "YOUR_CLIENT_SECRET",
        "grant_type" to "password",
        "username" to user,
        "password" to  passwd,
        "scope" to "profile",
        "firebase_token" to firebaseToken
        )


    private var mAccountId : String? = null


    /**
     * Starts true and only the CASSIOPEA branch overwrites it, so after a GGP login it reads true.
     */
    private var mVoucherEnabled = true

    val accountId: String?
        get() = mAccountId

    val isVoucherEnabled : Boolean
        get() = mVoucherEnabled

    fun login(): LoginResultCode {
        return try {
            val url = URL(loginUrl)
            when (loginType) {
                LoginType.GGP -> {
                    val res = GgpLogin.login(url, values)
                    // Read regardless of res, so after a failed call it holds the singleton's
                    // earlier id or null.
                    mAccountId = GgpLogin.accountId
                    res
                }
                LoginType.CASSIOPEA -> {
                    val res = CassiopeaLogin.login(url, values, appInfo)
                    mAccountId = CassiopeaLogin.accountId
                    mVoucherEnabled = CassiopeaLogin.voucherEnabled
                    res
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoginResultCode.NETWORK_ERROR
        }

    }
}
