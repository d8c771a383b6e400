/*
 * Stand-in for the warranty server (com.valdalor.syslogreport's SyslogService and
 * com.valdalor.winterservice's WarrantyService): 127.0.0.1:8086 (koin.properties warranty_url).
 * It archives the robots' syslog documents (setSyslog, getSyslog) and lists the winter service
 * (warranty) reports of a robot (getWinterService), which the SetRimessaggio_new function files.
 */
package standin

import com.sun.net.httpserver.HttpServer
import java.util.UUID

object WarrantyServer : StandInServer(8086) {
    /** robot serial -> its syslog documents, oldest first. */
    private val syslogs = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    /** robot serial -> its winter service reports, in filing order. */
    private val warranties = mutableMapOf<String, MutableList<Map<*, *>>>()

    override fun clear() {
        syslogs.clear()
        warranties.clear()
    }

    /** Files a winter service report (a WarrantyDoc's values); false without a serial. */
    @Synchronized
    fun addWarranty(doc: Map<*, *>): Boolean {
        val serial = doc["mower_serial"] as String?
        if (serial.isNullOrEmpty()) return false
        warranties.getOrPut(serial) { mutableListOf() }.add(doc)
        return true
    }

    override fun routes(server: HttpServer) {
        server.route("POST", "/setSyslog") { call ->
            val doc = call.body["data"] as Map<*, *>? ?: return@route Reply(400, mapOf("error" to "No document"))
            val serial = doc["factory", "robot_serial"] as String?
            if (serial.isNullOrEmpty()) return@route Reply(400, mapOf("error" to "No robot serial"))
            val uuid = doc["docUUID"] as String? ?: UUID.randomUUID().toString()
            syslogs.getOrPut(serial) { mutableListOf() }.add(doc.entries.associate { it.key.toString() to it.value } + ("docUUID" to uuid))
            ok(mapOf("result" to mapOf("success" to true, "docUUID" to uuid)))
        }
        server.route("POST", "/getSyslog") { call ->
            val uuid = call.body["data", "doc_uuid"]
            val docs = syslogs[call.body["data", "mower_serial"]] ?: emptyList<Map<String, Any?>>()
            ok(mapOf("result" to docs.filter { uuid == null || it["docUUID"] == uuid }))
        }
        server.route("POST", "/getWinterService") { call ->
            val debug = call.body["data", "debug"] == true
            // newest first by report date (yyyy-MM-dd HH:mm sorts as text): the app reads the first report as the robot's last service
            var docs = (warranties[call.body["data", "serial"]] ?: emptyList<Map<*, *>>()).filter { debug || it["debug"] != true }
                .sortedByDescending { it["report_datetime"] as String? ?: "" }
            val size = (call.body["data", "itemsForPage"] as Number?)?.toInt()
            val page = (call.body["data", "pageOffset"] as Number?)?.toInt()
            if (size != null && page != null) docs = docs.drop(size * page).take(size)
            ok(mapOf("result" to mapOf("documenti" to docs)))
        }
    }
}
