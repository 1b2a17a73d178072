// Replacement for the Pusher service (channels protocol over WebSocket) on 127.0.0.1.
package com.veltara.authentication

import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject

/**
 * Stand-in for the Pusher service on 127.0.0.1: speaks the Pusher channels protocol over a
 * WebSocket, keeps who subscribed to which channel and sends them the events a test triggers.
 */
class PusherServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
    private val started = CountDownLatch(1)
    private val subscribers = mutableMapOf<String, MutableSet<WebSocket>>()

    fun begin() = apply {
        start()
        started.await(5, TimeUnit.SECONDS)
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        // Every connection gets the same socket_id here, where the Pusher service gives each
        // connection its own.
        conn.send(event("pusher:connection_established", null, JSONObject().put("socket_id", "1.1").put("activity_timeout", 120).toString()))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = JSONObject(message)
        when (json.getString("event")) {
            "pusher:subscribe" -> {
                val channel = json.getJSONObject("data").getString("channel")
                // Any channel is joined at once, private and presence ones included, with no auth
                // signature checked, which the Pusher service requires for those channels.
                synchronized(subscribers) { subscribers.getOrPut(channel) { mutableSetOf() } += conn }
                conn.send(event("pusher_internal:subscription_succeeded", channel, "{}"))
            }
            "pusher:unsubscribe" -> synchronized(subscribers) { subscribers[json.getJSONObject("data").getString("channel")]?.remove(conn) }
            "pusher:ping" -> conn.send(event("pusher:pong", null, "{}"))
        }
    }

    fun subscribed(channel: String) = synchronized(subscribers) { subscribers[channel].orEmpty().isNotEmpty() }

    fun trigger(channel: String, name: String, data: String) =
        synchronized(subscribers) { subscribers[channel].orEmpty().toList() }.forEach { it.send(event(name, channel, data)) }

    private fun event(name: String, channel: String?, data: String) =
        JSONObject().put("event", name).apply { channel?.let { put("channel", it) } }.put("data", data).toString()

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) =
        synchronized(subscribers) { subscribers.values.forEach { it.remove(conn) } }

    override fun onError(conn: WebSocket?, ex: Exception) = Unit
}
