// Replacement for Contentful's Delivery API on 127.0.0.1: serves the entries it holds to the
// Contentful SDK (locales, content types, entries?sys.id=) and to plain REST (entries/{id}).
package com.veltara.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

class ContentfulServer(private val space: String, private val token: String) : AutoCloseable {
    private val entries = mutableMapOf<String, Pair<String, JSONObject>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    /** Holds an entry of the given content type; fields are JSON values (rich text as its node tree). */
    fun putEntry(id: String, contentType: String, fields: JSONObject) {
        entries[id] = contentType to fields
    }

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path.trim('/').split('/')
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val auth = ex.requestHeaders.getFirst("Authorization") ?: "Bearer ${query["access_token"]}"
            val (status, body) = when {
                auth != "Bearer $token" -> 401 to error("AccessTokenInvalid")
                // Segments 2 and 3 (environments/{id} in Contentful's paths) go unchecked, so any
                // environment serves the same entries.
                path.size < 5 || path[0] != "spaces" || path[1] != space -> 404 to error("NotFound")
                path[4] == "locales" -> 200 to array(listOf(JSONObject("""{"sys":{"id":"en","type":"Locale"},"code":"en-US","name":"English","default":true}""")))
                path[4] == "content_types" -> 200 to array(entries.values.map { it.first }.distinct().map { contentType(it) })
                path[4] == "entries" && path.size == 6 -> entries[path[5]]?.let { 200 to entry(path[5]) } ?: (404 to error("NotFound"))
                // Only sys.id filters here, with skip and limit fixed at 0 and 1000; Contentful
                // also applies content_type, skip, limit and locale from the query.
                path[4] == "entries" -> 200 to array(entries.keys.filter { query["sys.id"] == null || it == query["sys.id"] }.map { entry(it) })
                else -> 404 to error("NotFound")
            }
            val bytes = body.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/vnd.contentful.delivery.v1+json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun error(id: String) = JSONObject().put("sys", JSONObject().put("type", "Error").put("id", id))

    private fun array(items: List<JSONObject>) = JSONObject().put("sys", JSONObject().put("type", "Array"))
        .put("total", items.size).put("skip", 0).put("limit", 1000).put("items", JSONArray(items))

    private fun link(type: String, id: String) =
        JSONObject().put("sys", JSONObject().put("type", "Link").put("linkType", type).put("id", id))

    private fun entry(id: String): JSONObject {
        val (type, fields) = entries.getValue(id)
        return JSONObject().put("fields", fields).put("sys", JSONObject().put("id", id).put("type", "Entry")
            .put("locale", "en-US").put("contentType", link("ContentType", type)))
    }

    // A content type lists the fields its entries hold; a node tree is rich text.
    private fun contentType(type: String): JSONObject {
        val fields = JSONArray()
        entries.values.filter { it.first == type }.flatMap { e -> e.second.keys().asSequence().map { it to e.second[it] }.toList() }
            .distinctBy { it.first }.forEach { (name, value) ->
                val kind = when {
                    // Numbers and booleans are typed Symbol here, where Contentful types them
                    // Integer, Number or Boolean.
                    value is JSONObject && value.optString("nodeType") == "document" -> "RichText"
                    value is JSONArray -> "Array"
                    else -> "Symbol"
                }
                fields.put(JSONObject().put("id", name).put("name", name).put("type", kind))
            }
        return JSONObject().put("sys", JSONObject().put("id", type).put("type", "ContentType"))
            .put("name", type).put("fields", fields)
    }

    override fun close() = server.stop(0)
}
