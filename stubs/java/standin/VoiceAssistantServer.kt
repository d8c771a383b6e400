/*
 * Stand-in for the voice assistant link service (VoiceAssistantService's AvaibleVocalAssistance):
 * 127.0.0.1:8082 (koin.properties voiceAssistantFunctionUrl). Links an assistant account (type 0
 * Alexa, 1 Google) to an app; an account already linked to another app is not available.
 */
package standin

import com.sun.net.httpserver.HttpServer

object VoiceAssistantServer : StandInServer(8082) {
    private val types = listOf("ALEXA", "GOOGLE")
    /** type + account id -> app id. */
    private val links = mutableMapOf<String, String>()

    override fun clear() = links.clear()

    override fun routes(server: HttpServer) = server.route("POST", "/AvaibleVocalAssistance") { call ->
        val type = types.getOrNull((call.body["data", "type"] as Number?)?.toInt() ?: -1)
        val account = call.body["data", "id_vocal"] as String?
        val app = call.body["data", "app_id"] as String?
        if (type == null || account.isNullOrBlank() || app.isNullOrBlank()) return@route Reply(400, mapOf("error" to "type, id_vocal and app_id are required"))
        val linked = links["$type/$account"]
        val available = linked == null || linked == app
        if (available) links["$type/$account"] = app
        ok(mapOf("result" to mapOf("succ" to available, "available" to available, "type" to type)))
    }
}
