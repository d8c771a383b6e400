/*
 * Stand-in for the data plan renewal service that com.zaldetec.valdalor.renewal calls
 * (RenewalAuthService, RenewalService): 127.0.0.1:8083 (koin.properties renewal_base_url). A login
 * with the service account (renewal_user / renewal_pwd) gives a token; every other call needs it
 * as "Bearer <token>" or is refused with 401. It keeps the plan catalog, the orders with their
 * vouchers, and uses a voucher on a robot by extending the robot's plan in the IoT portal.
 */
package standin

import com.sun.net.httpserver.HttpServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

object RenewalServer : StandInServer(8083) {
    const val USER = "renewal-user"
    const val PASSWORD = "renewal-password"
    const val USED = 1
    const val SHARED = 2

    /** The plans on sale: one a zone of countries, each also as an infinity plan. */
    private val catalog = listOf(
        mapOf("id" to "EU", "name" to "EU", "description" to "Data plan, 12 months", "countries" to "IT,FR,DE,ES,AT,CH,BE,NL,GB,IE,PT,PL,SE,DK,NO,FI", "infinity" to false),
        mapOf("id" to "EU-INF", "name" to "EU-INF", "description" to "Infinity data plan, 12 months", "countries" to "IT,FR,DE,ES,AT,CH,BE,NL,GB,IE,PT,PL,SE,DK,NO,FI", "infinity" to true)
    )

    private val tokens = mutableSetOf<String>()
    /** appId + userId -> orders, each a map with its "vouchers" (mutable maps). */
    private val orders = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    override fun clear() {
        tokens.clear()
        orders.clear()
    }

    private fun authorized(call: Call) = call.header("Authorization")?.removePrefix("Bearer ") in tokens

    private fun answer(status: Int, message: String) =
        Reply(status, mapOf("code" to status, "message" to message, "type" to if (status == 200) "success" else "error"))

    private fun HttpServer.secured(method: String, path: String, handle: (Call) -> Reply) =
        route(method, path) { if (authorized(it)) handle(it) else answer(401, "Unauthorized") }

    private fun voucher(code: Any?) = orders.values.flatten().flatMap { it["vouchers"] as List<*> }
        .map { it as MutableMap<String, Any?> }.find { it["code"] == code }

    override fun routes(server: HttpServer) {
        server.route("POST", "/auth/login") { call ->
            if (call.body["username"] != USER || call.body["password"] != PASSWORD) answer(401, "Wrong user or password")
            else ok(mapOf("username" to USER, "password" to "", "token" to UUID.randomUUID().toString().also { tokens.add(it) }))
        }
        server.secured("GET", "/catalog") { call ->
            ok(mapOf("items" to catalog.filter { it["infinity"] == (call.query["infinity"] == "true") }))
        }
        server.secured("GET", "/orders") { call ->
            val mine = orders[call.query["appId"] + "/" + call.query["userId"]] ?: emptyList()
            ok(mapOf("orders" to mine))
        }
        server.secured("POST", "/orders") { call ->
            val item = catalog.find { it["id"] == call.body["zoneId"] } ?: return@secured answer(404, "Unknown zone ${call.body["zoneId"]}")
            val amount = (call.body["amount"] as Number?)?.toInt() ?: 0
            if (amount < 1) return@secured answer(400, "No vouchers ordered")
            val vouchers = List(amount) { mutableMapOf<String, Any?>("code" to UUID.randomUUID().toString().take(8).uppercase(), "imei" to null, "timestamp" to now(), "used" to 0) }
            val user = call.body["user"] as Map<*, *>
            orders.getOrPut(call.body["appId"].toString() + "/" + user["username"]) { mutableListOf() }.add(mapOf(
                "item" to item, "operator" to user["operator"], "timestamp" to now(), "userCountry" to user["userCountry"], "vouchers" to vouchers))
            ok(mapOf("vouchers" to vouchers))
        }
        server.secured("POST", "/vouchers/share") { call ->
            val voucher = voucher(call.body["voucher"]) ?: return@secured answer(404, "Unknown voucher")
            if (voucher["used"] == USED) return@secured answer(409, "Voucher already used")
            voucher["used"] = SHARED
            answer(200, "Voucher shared")
        }
        server.secured("POST", "/vouchers/renew") { call ->
            val voucher = voucher(call.body["voucher"]) ?: return@secured answer(404, "Unknown voucher")
            if (voucher["used"] == USED) return@secured answer(409, "Voucher already used")
            val robot = IotPortal.things[call.body["imei"]] ?: return@secured answer(404, "Unknown robot")
            voucher["used"] = USED
            voucher["imei"] = robot.key
            // one more year from the later of today and the plan's current end
            val end = robot.attr("expiration_date")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            val today = LocalDate.now(ZoneOffset.UTC)
            robot.publish("expiration_date", maxOf(end ?: today, today).plusYears(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString())
            if (robot.state() == IotPortal.EXPIRED) robot.alarm("robot_state", IotPortal.RENEWED)
            answer(200, "Plan renewed until ${robot.attr("expiration_date")}")
        }
    }
}
