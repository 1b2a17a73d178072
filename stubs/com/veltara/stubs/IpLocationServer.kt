// Replacement for the IP location service on 127.0.0.1: GET /json answers the country code it
// holds for the caller's address.
package com.veltara.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject

class IpLocationServer(var countryCode: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/json") { ex ->
            val body = JSONObject().put("status", "success").put("countryCode", countryCode)
                .put("query", ex.remoteAddress.address.hostAddress).toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
