// Replacement for the chat back end on 127.0.0.1.
package com.alvetor.chat

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Replacement for the chat back end, on 127.0.0.1: it holds users, channels and messages and
 * answers the app's calls for the signed-in user [me] from them.
 */
object ChatServer {
    class User(val id: Long, val name: String, val phone: String)
    class Message(val id: Long, val author: Long, val text: String, val image: Int)
    class Channel(val id: Long, var name: String, val type: String, val owner: Long, val members: MutableSet<Long>) {
        var image: String? = null
        val created = System.currentTimeMillis()
        val left = mutableSetOf<Long>()
        val hidden = mutableSetOf<Long>()
        val messages = mutableListOf<Message>()
        val clearedUpTo = mutableMapOf<Long, Long>()
    }

    val users = mutableListOf<User>()
    val channels = mutableListOf<Channel>()
    var me = 0L
    private var nextId = 100L
    private val gson = Gson()

    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        "http://127.0.0.1:${server.address.port}/"
    }

    fun reset() = synchronized(this) {
        users.clear()
        channels.clear()
        me = 0
    }

    fun user(name: String, phone: String) = User(++nextId, name, phone).also { users += it }

    fun channel(type: String, name: String, owner: User, vararg others: User) =
        Channel(++nextId, name, type, owner.id, (listOf(owner) + others).map { it.id }.toMutableSet()).also { channels += it }

    fun message(channel: Channel, author: User, text: String) {
        channel.messages += Message(++nextId, author.id, text, 0)
        channel.hidden.clear()
    }

    private fun userJson(id: Long) = users.first { it.id == id }.let { mapOf("id" to it.id, "name" to it.name, "phone" to it.phone) }

    // A deleted chat stays hidden for its member until a new message arrives.
    private fun visible(c: Channel) = (me in c.members || me in c.left) && me !in c.hidden

    private fun channelJson(c: Channel): Map<String, Any?> {
        val shown = c.messages.filter { it.id > (c.clearedUpTo[me] ?: 0) }
        // A one-to-one chat is named after the other person.
        val name = if (c.type == "one-to-one") users.first { it.id in c.members && it.id != me }.name else c.name
        return mapOf("id" to c.id, "name" to name, "type" to c.type, "image" to c.image, "left" to (me in c.left),
            "created_at" to c.created, "owner" to userJson(c.owner), "users" to c.members.map(::userJson),
            "last_message" to shown.lastOrNull()?.text)
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val form = if (type.startsWith("multipart/")) multipart(body, type.substringAfter("boundary="))
            else body.decodeToString().split("&").filter { it.contains("=") }
                .map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val path = exchange.requestURI.path.trim('/').split("/")
        val channel = path.getOrNull(1)?.toLongOrNull()?.let { id -> channels.firstOrNull { it.id == id && visible(it) } }
        val phones = form.filter { it.first == "phone" }.map { p -> users.firstOrNull { it.phone == p.second } }
        val isOwner = channel?.owner == me && me in channel.members
        val (status, answer) = when {
            path == listOf("users", "me") -> 200 to userJson(me)
            path == listOf("channels") && exchange.requestMethod == "GET" -> 200 to channels.filter(::visible).map(::channelJson)
            path == listOf("channels") -> when {
                phones.isEmpty() || null in phones -> 404 to null
                form.value("type") == "one-to-one" -> {
                    val other = phones.single()!!.id
                    val found = channels.firstOrNull { it.type == "one-to-one" && it.members == setOf(me, other) }
                        ?: Channel(++nextId, "", "one-to-one", me, mutableSetOf(me, other)).also { channels += it }
                    found.hidden -= me
                    200 to channelJson(found)
                }
                else -> 200 to channelJson(Channel(++nextId, form.value("name")!!, "one-to-many", me,
                    (listOf(me) + phones.map { it!!.id }).toMutableSet()).also { channels += it })
            }
            channel == null -> 404 to null
            path.size == 2 -> 200 to channelJson(channel)
            path[2] == "leave" -> {
                if (channel.type == "one-to-many" && me in channel.members) { channel.members -= me; channel.left += me }
                else channel.hidden += me
                200 to emptyMap<String, Any>()
            }
            path[2] == "clear" -> { channel.clearedUpTo[me] = channel.messages.lastOrNull()?.id ?: 0; 200 to emptyMap<String, Any>() }
            path[2] == "messages" && exchange.requestMethod == "GET" ->
                200 to channel.messages.filter { it.id > (channel.clearedUpTo[me] ?: 0) }
                    .map { mapOf("id" to it.id, "author" to userJson(it.author), "text" to it.text) }
            path[2] == "messages" && me in channel.members -> {
                val message = Message(++nextId, me, form.value("text") ?: "", form.value("image")?.length ?: 0)
                channel.messages += message
                channel.hidden.clear()
                200 to mapOf("id" to message.id, "author" to userJson(me), "text" to message.text)
            }
            !isOwner -> 403 to null
            path[2] == "rename" -> { channel.name = form.value("name")!!; 200 to channelJson(channel) }
            path[2] == "image" && form.value("image") != null -> { channel.image = "${url}images/${++nextId}"; 200 to channelJson(channel) }
            path[2] == "participants" && path.size == 3 && null !in phones -> { channel.members += phones.map { it!!.id }; 200 to channelJson(channel) }
            path[2] == "participants" && path.getOrNull(4) == "remove" -> {
                channel.members -= path[3].toLong()
                200 to channelJson(channel)
            }
            else -> 404 to null
        }
        val bytes = (if (answer == null) "{}" else gson.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun List<Pair<String, String>>.value(name: String) = firstOrNull { it.first == name }?.second

    /** The parts of a multipart body by name; a file part's value is its content as text. */
    private fun multipart(body: ByteArray, boundary: String): List<Pair<String, String>> =
        String(body, Charsets.ISO_8859_1).split("--$boundary").filter { "name=\"" in it }.map { part ->
            part.substringAfter("name=\"").substringBefore("\"") to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
}
