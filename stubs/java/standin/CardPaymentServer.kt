/*
 * Stand-in for the card payment page (CreditCardPayment's WebView posts to koin.properties
 * creditCardUrl): 127.0.0.1:8084, behind HTTP Basic authentication with the app's payment account
 * (creditCardUser / creditCardPwd). A payment service: it shows the order the app posted (robot
 * serial, country, plan) and takes no payment, so the order stays unpaid.
 */
package standin

import com.sun.net.httpserver.HttpServer
import java.util.Base64

object CardPaymentServer : StandInServer(8084) {
    const val USER = "card-user"
    const val PASSWORD = "card-password"

    private fun page(title: String, text: String) = Reply(200,
        "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>", "text/html")

    override fun routes(server: HttpServer) = server.route("POST", "/") { call ->
        val basic = "Basic " + Base64.getEncoder().encodeToString("$USER:$PASSWORD".toByteArray())
        if (call.header("Authorization") != basic)
            return@route Reply(401, "Authentication required", "text/plain", mapOf("WWW-Authenticate" to "Basic realm=\"payment\""))
        val form = Call.form(call.text)
        val missing = listOf("appID", "seriale", "nazione", "lingua").filter { form[it].isNullOrEmpty() } +
            listOf("codArt").filter { form["codArt"].isNullOrEmpty() && form["zona"].isNullOrEmpty() }
        if (missing.isNotEmpty()) return@route page("Payment", "Missing: ${missing.joinToString()}").let { Reply(400, it.body, it.type) }
        val plan = form["codArt"] ?: form["zona"]
        page("Payment", "Plan $plan for robot ${form["seriale"]} (${form["nazione"]}): card payments are not taken here, the order stays unpaid.")
    }
}
