/*
 * Stand-in for the privacy policy pages the GetPrivacyUrl function points at: 127.0.0.1:8088,
 * one page a country (/privacy/IT), opened by the app in the browser.
 */
package standin

import com.sun.net.httpserver.HttpServer

object PrivacyPages : StandInServer(8088) {
    override fun routes(server: HttpServer) {
        server.createContext("/privacy/") { exchange ->
            val country = exchange.requestURI.path.removePrefix("/privacy/")
            val bytes = "<html><body><h1>Privacy policy ($country)</h1></body></html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
