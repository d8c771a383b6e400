/*
 * Stand-in for the dealers service (com.valdalor.dealarsmodule's DealersService) and the
 * documentation service's login and documents (com.zaldetec.valdalor.cassiopea's CassiopeaService):
 * 127.0.0.1:8087. The dealer directory answers dealers of a brand and country inside a box of
 * coordinates to a caller with the service account (HTTP Basic); the login checks an account's
 * "user|||md5(password)" token.
 */
package standin

import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64

object DealersServer : StandInServer(8087) {
    /** The dealer directory's service account (the app's DealersFragment logs in with it). */
    const val USER = "example_user"
    const val PASSWORD = "PASSWORD_PLACEHOLDER"

    /** Dealers: DealerInfo's values plus "brand". */
    val dealers = mutableListOf<Map<String, Any?>>()
    /** Accounts of the documentation service: user -> password; their documents (DocZ values). */
    val accounts = mutableMapOf<String, String>()
    val documents = mutableListOf<Map<String, Any?>>()

    override fun clear() {
        dealers.clear()
        accounts.clear()
        documents.clear()
    }

    private fun md5(text: String) = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    /** The account a login token names, or null when user or password are wrong. */
    private fun account(call: Call): Int? {
        val token = (call.body["docIn"] as List<*>?)?.firstOrNull()?.let { (it as Map<*, *>)["mytoken"] as String? } ?: return null
        val user = token.substringBefore("|||")
        return accounts.keys.indexOf(user).takeIf { it >= 0 && md5(accounts[user]!!) == token.substringAfter("|||") }
    }

    private fun error(message: String) = ok(mapOf("res" to listOf(mapOf("errmsg" to message))))

    override fun routes(server: HttpServer) {
        server.route("GET", "/cassiopea_zcs/res/garanzie/RestGaranzie/findAffiliates") { call ->
            val basic = "Basic " + Base64.getEncoder().encodeToString("$USER:$PASSWORD".toByteArray())
            if (call.header("Authorization") != basic) return@route Reply(401, mapOf("error" to "Non autorizzato"))
            val q = call.query
            fun inside(value: Any?, min: String?, max: String?) =
                value.toString().toDouble().let { it >= min!!.toDouble() && it <= max!!.toDouble() }
            ok(dealers.filter {
                it["brand"] == q["brand"] && it["nazione"] == q["nazione"] &&
                    inside(it["gps_lat"], q["latMin"], q["latMax"]) && inside(it["gps_long"], q["longMin"], q["longMax"])
            })
        }
        server.route("POST", "/login") { call ->
            val user = call.body["docIn"].let { (it as List<*>?)?.firstOrNull() as Map<*, *>? }?.get("mytoken")?.toString()?.substringBefore("|||")
            when {
                user == null || user !in accounts -> error("Utente non presente in Cassiopea")
                account(call) == null -> error("Credenziali non validi")
                else -> ok(mapOf("res" to mapOf("nomeUte" to user, "idUtente" to account(call)!! + 1, "num" to 1,
                    "datiazi" to listOf(mapOf("perm" to mapOf("GRNVA" to mapOf("area" to "GRNVA", "valore" to "S")))))))
            }
        }
        server.route("POST", "/docz") { call ->
            if (account(call) == null) error("Non autorizzato")
            else ok(mapOf("docz_t" to mapOf("filtrone" to emptyList<String>(), "filt_key" to emptyList<String>(), "docz" to documents)))
        }
    }
}
