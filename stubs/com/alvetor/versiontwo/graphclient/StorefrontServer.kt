// Replacement for the shop's Shopify storefront (GraphQL) on 127.0.0.1.
package com.alvetor.versiontwo.graphclient

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Replacement for the shop's Shopify storefront (setting `storefront`) on 127.0.0.1: it holds
 * collections of products and answers a GraphQL query with the fields it selects (the shop, or
 * a product by its handle); lists asked for as connections (edges/node; none held is an empty one)
 * take `first`, `query` (title) and the CREATED sort.
 */
object StorefrontServer {
    /** collections: title, products (title, tags, createdAt, options, variants ...) */
    val collections = mutableListOf<Map<String, Any>>()
    val queries = mutableListOf<String>()
    private val gson = Gson()

    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            val body = synchronized(this) {
                if (exchange.requestHeaders.getFirst("X-Shopify-Storefront-Access-Token").isNullOrEmpty()) {
                    "{\"errors\":[{\"message\":\"Unauthorized\"}]}"
                } else {
                    // Only the query text is read from the body; a variables object sent with it
                    // is ignored here, unlike Shopify, which binds it to the query's $ arguments.
                    val query = gson.fromJson(exchange.requestBody.reader(), JsonObject::class.java)["query"].asString
                    queries += query
                    val shop = JsonObject().apply { add("collections", gson.toJsonTree(collections)) }
                    val root = JsonObject().apply { add("shop", shop) }
                    val selection = Parser(query).selection()
                    // productByHandle(handle:): the product of that handle in any collection held, or null.
                    selection.firstOrNull { it.name == "productByHandle" }?.let { field ->
                        root.add(field.name, gson.toJsonTree(collections.flatMap { it["products"] as? List<*> ?: emptyList<Any>() }
                            .firstOrNull { (it as? Map<*, *>)?.get("handle") == field.args["handle"] }))
                    }
                    gson.toJson(mapOf("data" to project(root, selection)))
                }
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/graphql"
    }

    fun start() = synchronized(this) {
        System.setProperty("alvetor.url.storefront", url)
        collections.clear()
        queries.clear()
    }

    fun stop() { System.clearProperty("alvetor.url.storefront") }

    class Field(val name: String, val args: Map<String, String>, val sub: List<Field>?)

    private fun project(data: JsonObject, selection: List<Field>): JsonObject = JsonObject().apply {
        for (field in selection) {
            val value = data[field.name] ?: JsonNull.INSTANCE
            val isConnection = field.sub?.any { it.name == "edges" } == true
            add(field.name, when {
                field.sub == null -> value
                isConnection -> connection(value as? JsonArray ?: JsonArray(), field)
                value is JsonArray -> JsonArray().apply { value.forEach { add(project(it.asJsonObject, field.sub)) } }
                value is JsonObject -> project(value, field.sub)
                else -> JsonNull.INSTANCE
            })
        }
    }

    private fun connection(items: JsonArray, field: Field): JsonElement {
        var list = items.map { it.asJsonObject }
        field.args["query"]?.let { q -> list = list.filter { it["title"].asString.contains(q, ignoreCase = true) } }
        if (field.args["sortKey"] == "CREATED") list = list.sortedBy { it["createdAt"]?.asString ?: "" }
        // With no first argument every matching item is returned, whereas Shopify rejects a
        // connection that has neither first nor last; after, last and reverse are ignored here.
        field.args["first"]?.let { list = list.take(it.toInt()) }
        val node = field.sub!!.first { it.name == "edges" }.sub!!.first { it.name == "node" }.sub!!
        return JsonObject().apply {
            // Edges carry only node, with no cursor, and the connection has no pageInfo; Shopify
            // supplies both when asked.
            add("edges", JsonArray().apply { list.forEach { add(JsonObject().apply { add("node", project(it, node)) }) } })
        }
    }

    /** Reads a selection set: names, (name:value, ...) and nested { }. */
    private class Parser(val text: String) {
        var at = 0

        fun selection(): List<Field> {
            // The text must open with the selection brace, so a named operation such as query Name
            // { ... }, which GraphQL accepts, fails this check.
            expect('{')
            val fields = mutableListOf<Field>()
            while (peek() != '}') {
                val name = word()
                val args = mutableMapOf<String, String>()
                if (peek() == '(') {
                    at++
                    while (peek() != ')') {
                        val key = word(); expect(':')
                        args[key] = if (peek() == '"') gson.fromJson(string(), String::class.java) else word()
                        if (peek() == ',') at++
                    }
                    at++
                }
                fields += Field(name, args, if (peek() == '{') selection() else null)
            }
            at++
            return fields
        }

        fun peek(): Char { while (text[at].isWhitespace()) at++; return text[at] }
        fun expect(c: Char) { check(peek() == c) { "expected $c at $at" }; at++ }
        fun word(): String { peek(); val start = at; while (text[at].isLetterOrDigit() || text[at] == '_') at++; return text.substring(start, at) }
        fun string(): String { val start = at; at++; while (text[at] != '"') { if (text[at] == '\\') at++; at++ }; at++; return text.substring(start, at) }
    }
}
