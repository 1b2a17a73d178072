// Replacement for the app server on 127.0.0.1 (home, feeds, teams, profile, pro status; mail through MailServer).
package com.alvetor.arsenal

import android.content.Context
import com.alvetor.mail.MailServer
import com.alvetor.versiontwo.models.TeamClubDTO
import com.alvetor.versiontwo.models.TeamSelectionSaveModel
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Replacement for the app server (setting `app`) on 127.0.0.1: it holds teams, clubs, users and
 * their choices and answers the app's calls from them; its /mail/ calls go to MailServer.
 */
object AppServer {
    val teams = mutableListOf<TeamClubDTO>()
    val clubs = mutableListOf<TeamClubDTO>()
    /** device id -> user id */
    val users = mutableMapOf<String, String>()
    /** user id -> (team id, club id) */
    val choices = mutableMapOf<String, Pair<Int, Int>>()
    var homePageType = "NON_MATCH_DAY"
    /** feed path ("news", "social", ...) -> titles, each listed for every query */
    val feeds = mutableMapOf<String, List<String>>()
    /** the home's banners (by BannerResponseData's names) in their order, its top stories, today's matches and goals */
    var banners = mapOf<String, Any>()
    var bannerOrder = listOf<String>()
    val stories = mutableListOf<Map<String, Any>>()
    var today = mapOf<String, Any>()
    /** query of each feed and home request, in order */
    val feedRequests = mutableListOf<Map<String, String>>()
    /** user ids the home type was asked for, in order */
    val homeTypeRequests = mutableListOf<String>()
    /** push tokens devices sent, in order */
    val deviceTokens = mutableListOf<String>()
    /** the profile's notification settings: region leagues, and each match's switches by match id */
    val notificationLeagues = mutableListOf<Map<String, Any>>()
    val matchNotifications = mutableMapOf<Int, Map<String, Any>>()
    var wcMode = false
    var alternateLeague: Map<String, Any>? = null
    val shopColours = mutableListOf<Map<String, String>>()
    /** e-mails upgraded to the pro account; the user is pro once one is */
    val proEmails = mutableListOf<String>()
    /** when set, the status call fails with this message */
    var statusError: String? = null
    private val gson = Gson()

    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.createContext("/mail/") { exchange -> synchronized(MailServer) { MailServer.handle(exchange) } }
        server.start()
        "http://127.0.0.1:${server.address.port}/"
    }

    /** Points the app at this server with empty state; [context] stands in for App's. */
    fun start(context: Context) = synchronized(this) {
        App.context = context
        System.setProperty("alvetor.url.app", url)
        listOf(teams, clubs).forEach { it.clear() }
        users.clear()
        choices.clear()
        homeTypeRequests.clear()
        homePageType = "NON_MATCH_DAY"
        feeds.clear()
        feedRequests.clear()
        deviceTokens.clear()
        notificationLeagues.clear()
        matchNotifications.clear()
        wcMode = false
        alternateLeague = null
        shopColours.clear()
        proEmails.clear()
        statusError = null
        banners = mapOf()
        bannerOrder = listOf()
        stories.clear()
        today = mapOf()
    }

    fun stop() { System.clearProperty("alvetor.url.app") }

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val post = exchange.requestMethod == "POST"
        val (status, body) = when (exchange.requestURI.path) {
            "/team-and-club" -> if (!post) 200 to gson.toJson(mapOf("teams" to teams, "clubs" to clubs)) else {
                val model = gson.fromJson(exchange.requestBody.reader(), TeamSelectionSaveModel::class.java)
                if (model.userId !in users.values || teams.none { it.id == model.teamId } || clubs.none { it.id == model.clubId }) 422 to "{}"
                else { choices[model.userId] = model.teamId to model.clubId; 200 to "saved" }
            }
            // A known user id is kept; otherwise the device gets the id it had, or a new one.
            "/user-id" -> {
                val device = query["device_id"] ?: ""
                val id = query["user_id"]?.takeIf { it in users.values } ?: users.getOrPut(device) { "u${users.size + 1}" }
                200 to gson.toJson(mapOf("isSuccess" to true, "data" to mapOf("userId" to id)))
            }
            "/home-page-type" -> {
                homeTypeRequests += query["user_id"] ?: ""
                200 to gson.toJson(mapOf("data" to homePageType))
            }
            "/news", "/social", "/podcasts", "/videos", "/explore" -> {
                feedRequests += query + ("path" to exchange.requestURI.path)
                200 to gson.toJson(feeds[exchange.requestURI.path.drop(1)].orEmpty().map { mapOf("title" to it) })
            }
            "/device-token" -> if (!post) 405 to "{}" else {
                val form = exchange.requestBody.reader().readText().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                form["token"]?.takeIf { it.isNotEmpty() }?.let { deviceTokens += it; 200 to "{}" } ?: (422 to "{}")
            }
            "/home-banners", "/top-stories", "/today" -> {
                feedRequests += query + ("path" to exchange.requestURI.path)
                200 to gson.toJson(when (exchange.requestURI.path) {
                    "/home-banners" -> mapOf("success" to true, "data" to banners, "sortData" to bannerOrder)
                    "/top-stories" -> stories
                    else -> mapOf("success" to true, "data" to today)
                })
            }
            "/notifications/teams" -> 200 to gson.toJson(notificationLeagues)
            "/notifications/matches" -> 200 to gson.toJson(matchNotifications.values)
            "/notifications/match" -> {
                val switches = gson.fromJson<Map<String, Any>>(exchange.requestBody.reader(), Map::class.java)
                matchNotifications[(switches["matchId"] as Double).toInt()] = switches
                200 to "{}"
            }
            "/app-state" -> if (query["identifier"] != "11") 404 to "{}" else
                200 to gson.toJson(mapOf("success" to true, "wcMode" to wcMode, "alternateLeague" to alternateLeague))
            "/shop-colours" -> 200 to gson.toJson(shopColours)
            "/user-status" -> statusError?.let { 403 to gson.toJson(mapOf("message" to it)) } ?: (200 to gson.toJson(mapOf("pro" to proEmails.isNotEmpty())))
            "/enable-email" -> {
                val email = URLDecoder.decode(exchange.requestBody.reader().readText().substringAfter("email="), "UTF-8")
                if (email.isEmpty()) 422 to "{\"message\":\"E-mail missing\"}" else { proEmails += email; 200 to "{}" }
            }
            else -> 404 to "{}"
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
