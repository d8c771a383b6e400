/*
 * Turns the five robot_client attributes into name/value pairs in slot order.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import com.zaldetec.valdalor.commons.definitions.RobotAttrs

fun RobotAttrs.toClients(): List<Pair<String, String>> {

    return listOf(
        "robot_client1" to (robot_client1?.value ?: ""),
        "robot_client2" to (robot_client2?.value ?: ""),
        "robot_client3" to (robot_client3?.value ?: ""),
        "robot_client4" to (robot_client4?.value ?: ""),
        "robot_client5" to (robot_client5?.value ?: "")
    ).filter { it.second.isNotEmpty() }

}
