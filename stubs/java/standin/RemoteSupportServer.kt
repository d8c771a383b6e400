/*
 * Stand-in for the remote support access service (RemoteSupportService's PROD_setRobotAccess):
 * 127.0.0.1:8085 (koin.properties remote_support_url). Giving a dealer's e-mail access to a robot
 * sets the robot's dealer_support_email attribute in the IoT portal; an empty e-mail takes the
 * access away (the attribute is removed). Unknown robots and malformed addresses are refused.
 */
package standin

import com.sun.net.httpserver.HttpServer

object RemoteSupportServer : StandInServer(8085) {
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    private fun result(success: Boolean, code: String, message: String) =
        ok(mapOf("result" to mapOf("success" to success, "code" to code, "message" to message)))

    override fun routes(server: HttpServer) = server.route("POST", "/PROD_setRobotAccess") { call ->
        val address = (call.body["data", "email"] as String?)?.trim() ?: ""
        val robot = IotPortal.things[call.body["data", "imei"]]
        when {
            robot == null -> result(false, "NOT_FOUND", "Unknown robot")
            address.isNotEmpty() && !email.matches(address) -> result(false, "INVALID_EMAIL", "Invalid e-mail address")
            else -> {
                // taking the access away removes the attribute, which the robot page reads as no dealer
                if (address.isEmpty()) { robot.attrs.remove("dealer_support_email"); robot.mirror() }
                else robot.publish("dealer_support_email", address)
                result(true, "OK", if (address.isEmpty()) "Remote access removed" else "Remote access given to $address")
            }
        }
    }
}
