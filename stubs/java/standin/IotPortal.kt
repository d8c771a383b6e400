/*
 * Stand-in for the IoT portal behind com.valdalor.telithttplibrary (TelitHttpClient, MowerHttpClient),
 * the cloud service that commands the robots: a plain stand-in on 127.0.0.1:8081 (koin.properties
 * telit_url). Every call is a JSON body posted to /api: either one command ({"command", "params"},
 * answered at the top level) or named commands ({"auth": {...}, "cmd": {...}, "point_0": {...}},
 * each answered under its name). It keeps in memory the things (robots and app clients), their
 * attributes, alarms (robot_state with its history), locations and SIM data use; a method run on a
 * robot changes its state as the robot would. Robots are put in by the host with robot(). As the cloud
 * service does, it mirrors each thing's state into the Realtime Database (its stand-in), at things/<key>,
 * whenever that state changes: the record the app's FirebaseIoTController follows.
 */
package standin

import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object IotPortal : StandInServer(8081) {
    /** The application token the app authenticates with (koin.properties mqttToken). */
    const val APP_TOKEN = "local-token"
    const val INVALID_SESSION = -90000
    const val THING_EXISTS = -90009

    // robot_state values (telithttplibrary's TelitStatus ordinals)
    const val CHARGE = 1
    const val WORK = 2
    const val GOTOSTATION = 6
    const val BORDERCUT = 8
    const val EXPIRED = 9
    const val RENEWED = 10

    class Record(val value: Any?, val ts: String, val msg: String? = null, val corrId: String? = null)

    class Thing(val key: String, var name: String, val defName: String) {
        val createdOn = now()
        var connected = true
        var lastSeen = createdOn
        var lat = 0.0
        var lng = 0.0
        var country = "IT"
        val attrs = LinkedHashMap<String, MutableList<Record>>()
        val alarms = LinkedHashMap<String, MutableList<Record>>()
        val locations = mutableListOf<Map<String, Any?>>()
        val dataUse = mutableListOf<Record>()
        /** The parameters of the last run of each method (keep_out: per point index). */
        val methods = LinkedHashMap<String, Any?>()

        fun attr(key: String): String? = attrs[key]?.lastOrNull()?.value as String?
        fun state(): Int? = (alarms["robot_state"]?.lastOrNull()?.value as Number?)?.toInt()

        fun publish(key: String, value: String, corrId: String? = null) {
            attrs.getOrPut(key) { mutableListOf() }.add(Record(value, now(), corrId = corrId))
            mirror()
        }

        /** What the robot reports: an alarm changing state (robot_state, ...). */
        fun alarm(key: String, state: Int, msg: String = "0") {
            alarms.getOrPut(key) { mutableListOf() }.add(Record(state, now(), msg))
            lastSeen = now()
            mirror()
        }

        /** What the robot reports: its position, a "trace" or "geofence" fix. */
        fun locate(lat: Double, lng: Double, corrId: String) {
            this.lat = lat
            this.lng = lng
            locations.add(mapOf("ts" to now(), "duration" to 0, "thingId" to key, "corrId" to corrId, "lat" to lat, "lng" to lng,
                "fixAcc" to 5, "fixType" to "gnss", "heading" to 0, "altitude" to 0, "speed" to 0, "delta" to 0.0,
                "address" to mapOf("country" to country)))
            mirror()
        }

        /** The thing's state written into the Realtime Database at things/<key>, as the cloud service keeps it there. */
        fun mirror() {
            FirebaseDatabase.getInstance().getReference("things/$key").setValue(json())
        }

        fun json(): Map<String, Any?> = mapOf(
            "createdOn" to createdOn, "key" to key, "name" to name, "defName" to defName,
            "lastCommunication" to lastSeen, "lastSeen" to lastSeen, "locUpdated" to (locations.lastOrNull()?.get("ts") ?: ""),
            "storage" to 0, "varBillingPlanCode" to "", "connected" to connected,
            "loc" to mapOf("lat" to lat, "lng" to lng, "fixType" to "gnss", "speed" to 0),
            "attrs" to attrs.mapValues { (_, h) -> mapOf("value" to h.last().value, "ts" to h.last().ts, "since" to h.first().ts, "corrdId" to (h.last().corrId ?: "")) },
            "alarms" to alarms.mapValues { (_, h) -> mapOf("state" to h.last().value, "msg" to h.last().msg, "ts" to h.last().ts, "since" to h.last().ts, "lat" to lat, "lng" to lng) },
            "properties" to mapOf("geofence_location_counter" to mapOf("value" to locations.count { it["corrId"] == "geofence" }))
        )
    }

    val things = ConcurrentHashMap<String, Thing>()
    private val sessions = ConcurrentHashMap.newKeySet<String>()

    /** A robot known to the portal (its IMEI is its key), charging and connected; made on first use. */
    @JvmStatic
    @JvmOverloads
    fun robot(imei: String, name: String = imei): Thing = things.getOrPut(imei) {
        Thing(imei, name, "robot").apply { alarm("robot_state", CHARGE) }
    }

    override fun clear() {
        things.keys.forEach { FirebaseDatabase.getInstance().getReference("things/$it").removeValue() }
        things.clear()
        sessions.clear()
    }

    override fun routes(server: HttpServer) = server.route("POST", "/api") { call ->
        val session = call.header("sessionId")
        val valid = session == null || session in sessions
        val body = call.body
        if (body["command"] != null) ok(run(body, valid))
        else ok(body.entries.associate { (name, cmd) -> name to run(cmd as Map<*, *>, valid) })
    }

    private fun failure(code: Int, message: String) = mapOf("success" to false, "errorCodes" to listOf(code), "errorMessages" to listOf(message))

    private fun done(params: Any? = null) = mapOf("success" to true, "params" to params)

    private fun run(cmd: Map<*, *>, validSession: Boolean): Map<String, Any?> {
        val command = cmd["command"] as String? ?: return failure(-1, "No command")
        val p = cmd["params"] as Map<*, *>? ?: emptyMap<String, Any?>()
        if (command == "api.authenticate") return authenticate(p)
        if (!validSession) return failure(INVALID_SESSION, "Invalid session")
        if (command == "thing.list") return thingList(p)
        if (command == "thing.create") return thingCreate(p)
        val key = (p["thingKey"] ?: p["key"] ?: p["imei"]) as String?
        val thing = things[key] ?: return failure(-90001, "Thing not found: $key")
        return when (command) {
            "thing.find" -> done(thing.json() + ("id" to thing.key))
            "thing.update" -> { (p["name"] as String?)?.let { thing.name = it }; thing.mirror(); done() }
            "sms.send" -> { if (p["message"] == "UP") thing.connected = true; thing.mirror(); done(mapOf("id" to UUID.randomUUID().toString(), "uuid" to UUID.randomUUID().toString(), "preferredSmsc" to "", "dataSent" to p["message"])) }
            "method.exec" -> exec(thing, p["method"] as String?, p["params"] as Map<*, *>? ?: p)
            "attribute.publish" -> { thing.publish(p["key"] as String, p["value"]?.toString() ?: ""); done() }
            "attribute.current" -> thing.attrs[p["key"]]?.last()?.let { done(mapOf("value" to it.value, "ts" to it.ts)) } ?: failure(-90002, "No value for ${p["key"]}")
            "attribute.history" -> attributeHistory(thing, p)
            "alarm.current" -> thing.alarms[p["key"]]?.last()?.let { done(mapOf("state" to it.value, "msg" to it.msg, "ts" to it.ts, "lat" to thing.lat, "lng" to thing.lng)) } ?: failure(-90002, "No alarm ${p["key"]}")
            "alarm.history" -> alarmHistory(thing, p)
            "alarm.summary" -> alarmSummary(thing, p)
            "location.history" -> window(p).let { (from, to) ->
                done(mapOf("sampling" to 0, "values" to thing.locations.filter { Instant.parse(it["ts"] as String) in from..to }))
            }
            "cdp.connection.find" -> done(mapOf("id" to "cdp-${thing.key}", "locAddress" to mapOf("city" to "", "state" to "", "country" to thing.country)))
            "cdp.usage.data.history" -> window(p).let { (from, to) ->
                val records = thing.dataUse.filter { Instant.parse(it.ts) in from..to }
                done(mapOf("count" to records.size, "records" to records.map { mapOf("dataVolume" to it.value) }))
            }
            else -> failure(-90003, "Unknown command $command")
        }
    }

    private fun authenticate(p: Map<*, *>): Map<String, Any?> {
        if (p["appToken"] != APP_TOKEN || p["appId"] == null || p["thingKey"] == null) return failure(-90004, "Authentication failed")
        val session = UUID.randomUUID().toString()
        sessions.add(session)
        return done(mapOf("orgKey" to "local", "sessionId" to session))
    }

    private fun thingList(p: Map<*, *>): Map<String, Any?> {
        val keys = p["keys"] as List<*>?
        val show = p["show"] as List<*>?
        val found = things.values.filter { keys == null || it.key in keys }
            .map { thing -> thing.json().filterKeys { show == null || it in show } }
        return done(mapOf("count" to found.size, "result" to found))
    }

    private fun thingCreate(p: Map<*, *>): Map<String, Any?> {
        val key = p["thingKey"] as String? ?: return failure(-90005, "No thing key")
        if (things.containsKey(key)) return failure(THING_EXISTS, "Thing $key already exists")
        things[key] = Thing(key, p["name"] as String? ?: key, p["defKey"] as String? ?: "client")
        return done(mapOf("key" to key))
    }

    /** A method run on the robot: it must be online; the robot's state follows the order. */
    private fun exec(thing: Thing, method: String?, args: Map<*, *>): Map<String, Any?> {
        if (!thing.connected) return failure(-90006, "Thing ${thing.key} is offline")
        when (method) {
            "work_now", "work_until" -> thing.alarm("robot_state", WORK)
            "charge_now", "charge_until" -> thing.alarm("robot_state", GOTOSTATION)
            "border_cut" -> thing.alarm("robot_state", BORDERCUT)
            "trace_position" -> thing.locate(thing.lat, thing.lng, "trace")
            "set_profile", "keep_out" -> {}
            else -> return failure(-90007, "Unknown method $method")
        }
        thing.methods[if (method == "keep_out") "keep_out_${(args["index"] as Number?)?.toInt()}" else method] = args
        return done()
    }

    /** The time window of a query: start..end (an end at 00:00:00, a day date, takes that day whole), or the last period ("7d", "12h", "1M"), or all. */
    private fun window(p: Map<*, *>): Pair<Instant, Instant> {
        val now = Instant.now()
        (p["last"] as String?)?.let { last ->
            val n = last.dropLast(1).toLong()
            val span = when (last.last()) {
                'm' -> Duration.ofMinutes(n); 'h' -> Duration.ofHours(n); 'w' -> Duration.ofDays(7 * n)
                'M' -> Duration.ofDays(30 * n); 'y' -> Duration.ofDays(365 * n); else -> Duration.ofDays(n)
            }
            return now.minus(span) to now
        }
        val from = (p["start"] as String?)?.let { Instant.parse(it) } ?: Instant.EPOCH
        val to = (p["end"] as String?)?.let { end -> Instant.parse(end).let { if (end.endsWith("T00:00:00Z")) it.plus(Duration.ofDays(1)).minusNanos(1) else it } } ?: now
        return from to to
    }

    private fun alarmRecords(thing: Thing, p: Map<*, *>): Pair<List<Record>, Pair<Instant, Instant>> {
        val window = window(p)
        val history = thing.alarms[p["key"]] ?: emptyList<Record>()
        return history.filter { Instant.parse(it.ts) in window.first..window.second } to window
    }

    private fun alarmHistory(thing: Thing, p: Map<*, *>): Map<String, Any?> {
        val (records, _) = alarmRecords(thing, p)
        if (p["split"] == true) return done(mapOf("count" to records.size, "states" to records.map { it.value },
            "messages" to records.map { it.msg }, "timestamps" to records.map { it.ts }))
        return done(mapOf("count" to records.size, "values" to records.map { mapOf("state" to it.value, "msg" to it.msg, "ts" to it.ts, "lat" to thing.lat, "lng" to thing.lng) }))
    }

    /** Time (seconds), share and count of each state of the alarm within the window. */
    private fun alarmSummary(thing: Thing, p: Map<*, *>): Map<String, Any?> {
        val (from, to) = window(p)
        val history = thing.alarms[p["key"]] ?: emptyList<Record>()
        val seconds = LinkedHashMap<Int, Double>()
        val counts = LinkedHashMap<Int, Int>()
        history.forEachIndexed { i, record ->
            val start = maxOf(Instant.parse(record.ts), from)
            val end = minOf(history.getOrNull(i + 1)?.let { Instant.parse(it.ts) } ?: Instant.now(), to)
            if (end < start) return@forEachIndexed
            val state = (record.value as Number).toInt()
            seconds[state] = (seconds[state] ?: 0.0) + Duration.between(start, end).toMillis() / 1000.0
            counts[state] = (counts[state] ?: 0) + 1
        }
        val total = seconds.values.sum()
        return done(mapOf("values" to seconds.map { (state, s) ->
            mapOf("state" to state, "duration" to s, "percent" to if (total > 0) s * 100 / total else 0.0, "count" to counts[state])
        }))
    }

    /** One page (100 values, oldest first) from offset; no values past the last page. */
    private fun attributeHistory(thing: Thing, p: Map<*, *>): Map<String, Any?> {
        val (from, to) = window(p)
        val history = (thing.attrs[p["key"]] ?: emptyList<Record>()).filter { Instant.parse(it.ts) in from..to }
        val page = history.drop((p["offset"] as Number?)?.toInt() ?: 0).take(100)
        return done(mapOf("count" to history.size, "values" to page.takeIf { it.isNotEmpty() }?.map {
            mapOf("value" to it.value, "ts" to it.ts, "corrId" to it.corrId)
        }))
    }
}
