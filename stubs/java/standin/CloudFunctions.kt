/*
 * Stand-in for the project's deployed Cloud Functions: handlers registered with the Functions
 * stand-in (com.google.firebase.functions) for the callables the app calls: GetPrivacyUrl,
 * SetDiagnostics (syslog document into Firestore), SetRimessaggio_new (winter service report to the
 * warranty server), teamApi-teamFind and teamApi-teamLeaderFind (team robots from the IoT portal).
 */
package standin

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import java.util.UUID

object CloudFunctions {
    /** Firestore collection of the syslog reports (koin.properties syslog_collection_name). */
    const val SYSLOG_COLLECTION = "syslog"

    @JvmStatic
    fun register() {
        val functions = FirebaseFunctions.getInstance()
        functions.register("GetPrivacyUrl") { data ->
            val country = ((data as Map<*, *>?)?.get("lan") as String?)?.takeIf { it.isNotBlank() } ?: "EN"
            mapOf("p_url" to "http://127.0.0.1:${PrivacyPages.port}/privacy/${country.uppercase()}")
        }
        functions.register("SetDiagnostics") { data ->
            val doc = Json.parse(data as String) as Map<*, *>
            val serial = doc["factory", "robot_serial"] as String?
            require(!serial.isNullOrEmpty()) { "No robot serial" }
            val robot = FirebaseFirestore.getInstance().collection(SYSLOG_COLLECTION).document(serial)
            robot.collection("report").document(UUID.randomUUID().toString()).set(doc)
            robot.set(mapOf("mower_serial" to serial, "last_update" to System.currentTimeMillis()))
            mapOf("success" to true)
        }
        functions.register("SetRimessaggio_new") { data ->
            val stored = WarrantyServer.addWarranty(data as Map<*, *>)
            mapOf("success" to stored, "message" to if (stored) "Report stored" else "No mower serial")
        }
        functions.register("teamApi-teamFind") { data ->
            team(data) { thing, leader -> thing.attr("team_key") == leader }
        }
        functions.register("teamApi-teamLeaderFind") { data ->
            team(data) { thing, leader -> thing.key == leader }
        }
    }

    private fun team(data: Any?, member: (IotPortal.Thing, String) -> Boolean): Map<String, Any?> {
        val leader = (data as Map<*, *>?)?.get("leaderKey") as String?
        if (leader.isNullOrEmpty()) return mapOf("success" to false, "errorCodes" to listOf(-1), "errorMessages" to listOf("No leader key"))
        val team = IotPortal.things.values.filter { member(it, leader) }.map { thing ->
            thing.json().filterKeys { it in setOf("attrs", "properties", "alarms", "key", "name") }
        }
        return mapOf("success" to true, "count" to team.size, "team" to team)
    }
}
