// Replacement for the app server's mailbox calls on 127.0.0.1.
package com.alvetor.mail

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Replacement for the app server's mailbox calls, on 127.0.0.1: it holds folders and the uids of
 * the mails in each, and answers the folder list, message list, move and flag calls from them.
 */
object MailServer {
    class Mail(var folder: String, var flagged: Boolean = false, val from: String = "club@fans", val subject: String = "Welcome")

    val folders = linkedMapOf<String, Int>()
    val mails = mutableMapOf<Int, Mail>()

    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/mail/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        "http://127.0.0.1:${server.address.port}/"
    }

    fun reset(vararg folderNames: String) = synchronized(this) {
        folders.clear()
        mails.clear()
        folderNames.forEachIndexed { i, name -> folders[name] = folderNames.size - i }
    }

    fun handle(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val (status, body) = when (exchange.requestURI.path) {
            "/mail/folders" -> 200 to folders.entries.joinToString(",", "{\"folders\":[", "]}") {
                "{\"name\":\"${it.key}\",\"order\":${it.value}}"
            }
            // Folder names match as IMAP's INBOX does, whatever their case.
            "/mail/messages" -> {
                val folder = URLDecoder.decode(exchange.requestURI.rawQuery.substringAfter("folder="), "UTF-8")
                200 to mails.filter { it.value.folder.equals(folder, ignoreCase = true) }.entries.joinToString(",", "{\"messages\":[", "]}") {
                    "{\"uid\":${it.key},\"from\":\"${it.value.from}\",\"subject\":\"${it.value.subject}\"}"
                }
            }
            "/mail/move" -> {
                val mail = mails[form["uid"]?.toIntOrNull()]
                if (mail == null || mail.folder != form["folder"] || form["target"] !in folders) 404 to "{}"
                else { mail.folder = form.getValue("target"); 200 to "{}" }
            }
            "/mail/flag" -> {
                val mail = mails[form["uid"]?.toIntOrNull()]
                if (mail == null || mail.folder != form["folder"]) 404 to "{}"
                else { mail.flagged = form["flagged"] == "true"; 200 to "{}" }
            }
            else -> 404 to "{}"
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
