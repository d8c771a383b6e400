/*
 * Base of the stand-in HTTP servers (stubs/java/standin): one JDK HttpServer on 127.0.0.1 at a fixed
 * port, JSON bodies read and written as plain values (maps, lists, strings, numbers) with Moshi.
 */
package standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    /** Whole numbers go out without a fraction, as the services write them. */
    fun write(value: Any?): String = adapter.toJson(whole(value))

    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }
}

/** A request: its JSON body, query and headers. */
class Call(private val exchange: HttpExchange) {
    val text: String by lazy { exchange.requestBody.readBytes().decodeToString() }
    val body: Map<*, *> by lazy { Json.parse(text) as? Map<*, *> ?: emptyMap<String, Any?>() }
    val query: Map<String, String> by lazy { form(exchange.requestURI.rawQuery ?: "") }
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    companion object {
        fun form(text: String): Map<String, String> = text.split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
    }
}

/** A reply: status, JSON value (or text when type is not JSON) and extra headers. */
class Reply(val status: Int, val body: Any?, val type: String = "application/json", val headers: Map<String, String> = emptyMap())

fun ok(body: Any?) = Reply(200, body)

fun now(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

/** A map's value at a path of keys, e.g. body["data", "imei"]. */
@Suppress("UNCHECKED_CAST")
operator fun Map<*, *>.get(vararg keys: String): Any? =
    keys.fold(this as Any?) { value, key -> (value as? Map<Any?, Any?>)?.get(key) }

abstract class StandInServer(val port: Int) {
    private var server: HttpServer? = null

    protected abstract fun routes(server: HttpServer)

    /** Clears what the server keeps, as a fresh service holds nothing. */
    open fun clear() {}

    @Synchronized
    fun start() {
        if (server != null) return
        handlers.clear()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            routes(this)
            executor = Executors.newCachedThreadPool()
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        clear()
    }

    private val handlers = HashMap<String, MutableMap<String, (Call) -> Reply>>()

    /** Answers method + path (exactly) with handle; other paths under it get 404, other methods 405. */
    protected fun HttpServer.route(method: String, path: String, handle: (Call) -> Reply) {
        handlers.getOrPut(path) { HashMap<String, (Call) -> Reply>().also { serve(this, path, it) } }[method] = handle
    }

    private fun serve(server: HttpServer, path: String, methods: Map<String, (Call) -> Reply>) {
        server.createContext(path) { exchange ->
            val reply = try {
                val handle = methods[exchange.requestMethod]
                when {
                    exchange.requestURI.path != path -> Reply(404, mapOf("error" to "not found"))
                    handle == null -> Reply(405, mapOf("error" to "method not allowed"))
                    else -> synchronized(this) { handle(Call(exchange)) }
                }
            } catch (e: Throwable) {
                Reply(400, mapOf("error" to (e.message ?: e.toString())))
            }
            val bytes = (if (reply.type == "application/json") Json.write(reply.body) else reply.body.toString()).toByteArray()
            exchange.responseHeaders.add("Content-Type", "${reply.type}; charset=utf-8")
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
