// Replacement for the betting server (colossus proxy, Tote user auth, pool headlines) on 127.0.0.1.
package com.alvetor.betting

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

/**
 * Replacement for the betting server (colossus proxy, Tote user auth, pool headlines) on
 * 127.0.0.1: holds pools with legs, tickets, cash-out offers, free-play tokens and sessions,
 * and checks logins against the accounts it is given. `urlSettings()` points the app at it.
 */
class BettingServer(private val accounts: Map<String, String>) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokens = mutableSetOf<String>()
    /** The tokens sessions were registered with. */
    val sessions = mutableListOf<String>()
    val tickets = mutableListOf<MutableMap<String, Any?>>()
    private val offerTransactions = mutableMapOf<Long, MutableList<Map<String, Any>>>()
    private val freePlays = mutableMapOf<Int, MutableMap<String, Any?>>()
    val pools = listOf(
        pool("101", "HDA", "1X2 Saturday", listOf("Arsenal" to "Chelsea", "Leeds" to "Everton", "Wolves" to "Fulham"), 3),
        pool("102", "CORRECT_SCORE", "CS Saturday", listOf("Arsenal" to "Chelsea", "Leeds" to "Everton"), 17),
        pool("103", "BTTS", "BTTS Sunday", listOf("Spurs" to "Brentford", "Burnley" to "Luton", "Bournemouth" to "Forest"), 2)
    )

    init {
        reset()
        server.createContext("/") { ex ->
            try {
                val (code, body) = synchronized(this) { route(ex) }
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            } catch (e: Exception) {
                ex.sendResponseHeaders(500, -1)
            } finally {
                ex.close()
            }
        }
    }

    /** Back to no tickets, no sessions and one free-play token (2 plays on pool 101). */
    fun reset() = synchronized(this) {
        tokens.clear(); sessions.clear(); tickets.clear(); offerTransactions.clear()
        pools.forEach { it["status"] = "OPEN" }
        freePlays.clear()
        freePlays[1] = mutableMapOf("stake_size" to "1.00", "plays" to 2, "expiration_date" to "2099-01-01T00:00:00.000Z",
            "token_id" to 1, "give_away_id" to "g1", "verified_pool_ids" to listOf("101"), "pool" to short(pools[0]))
    }

    /** Gives a free-play token of [plays] £1 plays, good for the [poolIds]. */
    fun addFreePlay(tokenId: Int, plays: Int, poolIds: List<String>) = synchronized(this) {
        freePlays[tokenId] = mutableMapOf("stake_size" to "1.00", "plays" to plays, "expiration_date" to "2099-01-01T00:00:00.000Z",
            "token_id" to tokenId, "give_away_id" to "g$tokenId", "verified_pool_ids" to poolIds, "pool" to short(pools[0]))
    }

    /** Stores a ticket as a placed bet does; returns its id. */
    fun place(poolId: String, selections: String, stake: Double = 2.0): Long = synchronized(this) {
        makeTicket(gson.toJsonTree(mapOf("poolId" to poolId, "poolSelectionData" to selections, "stake" to stake.toString())).asJsonObject)
        tickets.last()["id"] as Long
    }

    /** The pool moves on: in play, or official, which settles its tickets. */
    fun settle(poolId: String, status: String = "OFFICIAL") = synchronized(this) { pools.first { it["id"] == poolId }["status"] = status }

    fun start(): BettingServer = apply { server.start() }
    fun stop() = server.stop(0)
    val base get() = "http://127.0.0.1:${server.address.port}/"

    /** The app's URL settings (ServerUrls) for this server. */
    fun urlSettings() = mapOf("alvetor.url.betting" to base, "alvetor.url.headlines" to base + "api/pools/headlines.json")

    private fun pool(id: String, type: String, name: String, matches: List<Pair<String, String>>, bins: Int): MutableMap<String, Any?> {
        val legs = matches.mapIndexed { i, (home, away) ->
            mapOf("id" to "$id-$i", "leg_order" to i + 1, "type_code" to type, "official" to false,
                "sport_event" to mapOf("id" to id.toLong() * 10 + i, "name" to "$home v $away", "status" to "NOT_STARTED",
                    "sched_start" to "2099-06-0${i + 1}T15:00:00.000Z",
                    "add_info_json" to mapOf("home_id" to 1000 + i, "home_name" to home, "home_score" to 0, "away_id" to 2000 + i,
                        "away_name" to away, "away_score" to 0, "current_score" to "0-0", "half_time_score" to "", "result_code" to ""),
                    "sport_event_competitors" to listOf(mapOf("status" to "Home", "name" to home), mapOf("status" to "Away", "name" to away))),
                "winning_selections" to emptyList<Any>(),
                "selections" to (1..bins).map { b -> mapOf("name" to "$b", "bin" to b, "unit_distributions" to listOf(mapOf("units" to 100.0 / bins))) })
        }
        return mutableMapOf("id" to id, "name" to name, "type_code" to type, "sport_code" to "FOOTBALL", "status" to "OPEN", "currency" to "EUR",
            "legs" to legs, "prizes" to listOf(mapOf("prize_type_code" to "WIN", "amount" to "10000", "win_units" to "0"),
                mapOf("prize_type_code" to "CON_N1", "amount" to "500", "win_units" to "4")),
            "fx_rates" to listOf(mapOf("currency" to "GBP", "rate" to "0.85")), "history" to emptyList<Any>(), "num_units" to "0",
            "headline_prize" to "10000", "scheduled_start" to "2099-06-01T15:00:00.000Z", "smart_pick_perms" to listOf("1", "2", "4", "8"))
    }

    private fun short(p: Map<String, Any?>) = p.filterKeys { it in setOf("id", "name", "type_code", "sport_code", "status", "fx_rates", "headline_prize", "scheduled_start") }

    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
        .associate { it.substringBefore("=").let { k -> URLDecoder.decode(k, "UTF-8") } to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun authorized(ex: HttpExchange) = ex.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ") in tokens

    private fun json(body: Any?) = 200 to gson.toJson(body)

    private fun route(ex: HttpExchange): Pair<Int, String> {
        val path = ex.requestURI.path.removePrefix("/proxy/colossus/")
        val q = query(ex)
        val post = ex.requestMethod == "POST"
        val body = if (post) ex.requestBody.readBytes().toString(Charsets.UTF_8) else ""
        val poolId = Regex("api/pools/(\\d+)(/smart_pick)?").matchEntire(path)
        return when {
            path == "/proxy/tote/user/auth" -> login(gson.fromJson(body, JsonObject::class.java))
            path == "/api/pools/headlines.json" -> 200 to ")]}',\n" + gson.toJson(pools.map { mapOf("pool_id" to it["id"], "sport_category_id" to "FOOTBALL") })
            path == "api/pools/menu" -> json(mapOf("body" to mapOf("pools" to pools.map(::short))))
            path == "api/pools" -> {
                val statuses = q["filters[statuses]"]?.split("|")
                val types = q["filters[type_codes]"]?.split(",", "|")
                json(mapOf("body" to pools.filter { (statuses == null || it["status"] in statuses) && (types == null || it["type_code"] in types) }))
            }
            poolId != null -> {
                val p = pools.firstOrNull { it["id"] == poolId.groupValues[1] } ?: return 404 to "{}"
                if (poolId.groupValues[2].isEmpty()) json(mapOf("body" to p))
                else json(mapOf("body" to mapOf("selections" to smartPick(p, q["lines"]?.toIntOrNull() ?: 1))))
            }
            path == "sessions/create" -> {
                val token = ex.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ") ?: return 401 to "{}"
                tokens += token
                sessions += token
                json(mapOf("body" to mapOf("session_id" to UUID.randomUUID().toString()), "code" to 200))
            }
            !authorized(ex) && (path.startsWith("api/tickets") || path.startsWith("api/offers") || path.startsWith("api/tokens")) -> 401 to "{}"
            path == "api/tickets" && post -> makeTicket(gson.fromJson(body, JsonObject::class.java).getAsJsonObject("body"))
            path == "api/tickets" -> json(mapOf("body" to mapOf("items" to listTickets(q))))
            path.startsWith("api/tickets/") -> tickets.firstOrNull { it["id"].toString() == path.substringAfterLast("/") }
                ?.let { json(mapOf("body" to detail(it))) } ?: (404 to "{}")
            path.startsWith("api/offers/") && post -> acceptOffer(path.split("/")[2].toLong(), gson.fromJson(body, JsonObject::class.java))
            path == "api/tokens/freeplays" -> json(mapOf("code" to 200, "body" to mapOf("freeplays" to freePlays.values.filter { (it["plays"] as Int) > 0 })))
            // Match stats (issue 16): a match the server holds stats for, else the widgets below.
            path == "widgets" && q["match_id"] in matches -> json(widgets(matches[q["match_id"]]!!))
            path == "events" -> matches[q["match_id"]]?.let { json(mapOf("events" to it.events)) } ?: (404 to "{}")
            path == "stats" -> matches[q["match_id"]]?.let { json(it.stats.map { (title, h, a) -> mapOf("title_stats" to title, "home_value" to h,
                "guest_value" to a, "home_value_porcent" to "${(h * 100 / (h + a)).toInt()}%", "guest_value_porcent" to "${(a * 100 / (h + a)).toInt()}%") }) } ?: (404 to "{}")
            path == "widgets" -> matchWidgets(q["match_id"])
            else -> 404 to "{}"
        }
    }

    private fun login(req: JsonObject): Pair<Int, String> {
        val user = req.get("username")?.asString
        if (user == null || accounts[user] != req.get("password")?.asString)
            return 401 to gson.toJson(mapOf("body" to gson.toJson(mapOf("error" to "Invalid username or password"))))
        val token = UUID.randomUUID().toString()
        tokens += token
        return json(mapOf("body" to mapOf("status" to "OK", "error" to "", "code" to "200", "exception" to "", "token" to token)))
    }

    /** One outcome per leg, then a second outcome on legs while the lines stay within the asked number. */
    private fun smartPick(p: Map<String, Any?>, lines: Int): String {
        val legs = p["legs"] as List<Map<String, Any?>>
        val picks = legs.map { leg -> (leg["selections"] as List<Map<String, Any?>>).map { it["bin"] as Int }.shuffled(Random).toMutableList() }
        var count = 1
        return picks.joinToString("/") { bins ->
            val n = if (count * 2 <= lines && bins.size > 1) 2 else 1
            count *= n
            bins.take(n).sorted().joinToString(",")
        }
    }

    private fun makeTicket(req: JsonObject): Pair<Int, String> {
        val p = pools.firstOrNull { it["id"] == req.get("poolId").asString && it["status"] == "OPEN" } ?: return 400 to "{}"
        val selections = req.get("poolSelectionData").asString
        val legs = selections.split("/")
        if (legs.size != (p["legs"] as List<*>).size || legs.any { it.isEmpty() }) return 400 to "{}"
        val lines = legs.fold(1) { acc, leg -> acc * leg.split(",").size }
        val tokenId = req.get("tokenId")?.takeIf { !it.isJsonNull }?.asInt
        if (tokenId != null) {
            val fp = freePlays[tokenId] ?: return 400 to "{}"
            if (p["id"] !in fp["verified_pool_ids"] as List<*> || lines > fp["plays"] as Int) return 400 to "{}"
            fp["plays"] = fp["plays"] as Int - lines
        }
        val stake = req.get("stake").asString.toDouble()
        val id = tickets.size + 1L
        tickets += mutableMapOf("id" to id, "pool" to p, "selections" to selections, "lines" to lines, "stake" to stake,
            "cost" to stake * lines, "is_free_play" to (tokenId != null), "created_at" to TIME.format(Instant.now()),
            "remaining" to 1.0)
        return json(mapOf("body" to mapOf("id" to id.toString())))
    }

    // Open tickets are those whose pool is not yet official (type 1); settled ones type 2.
    private fun listTickets(q: Map<String, String>) = tickets.filter { t ->
        val p = t["pool"] as Map<*, *>
        (q["type"] != "1" || p["status"] != "OFFICIAL") && (q["type"] != "2" || p["status"] == "OFFICIAL") &&
            // "FOOTBALL" stands for every football pool type.
            (q["filters[pool_types]"]?.split(",")?.any { it == "FOOTBALL" || it == "FOOTBALL.${p["type_code"]}" } ?: true) &&
            (q["filters[is_free_play]"] != "true" || t["is_free_play"] == true) &&
            (q["filters[with_offer]"] != "true" || offer(t) != null) &&
            (q["from_date"] == null || t["created_at"].toString() >= q["from_date"]!!) &&
            (q["to_date"] == null || t["created_at"].toString().take(10) <= q["to_date"]!!.take(10))
    }.map { t ->
        val p = t["pool"] as Map<*, *>
        mapOf("id" to t["id"], "status" to p["status"], "currency" to "GBP", "lines" to t["lines"], "amount_owned_customer" to 0.0,
            "created_at" to t["created_at"], "offer_amount" to (offer(t)?.get("amount") ?: 0.0), "is_live_win" to false,
            "is_live_consolation" to false, "merchant_ref" to "T${t["id"]}", "is_live" to false, "is_free_play" to t["is_free_play"],
            "fx_rate" to 1.0, "stake" to t["stake"], "cost" to t["cost"], "pool_id" to p["id"].toString().toLong(),
            "channel" to "MOBILE_APP", "stringified_id" to t["id"], "offers_accepted" to 1.0 - t["remaining"] as Double,
            "pool" to mapOf("name" to p["name"], "type_code" to p["type_code"], "has_offers" to (offer(t) != null), "rollover" to false))
    }

    // The cash-out offer: 80% of the cost still held, for paid tickets of pools not settled.
    private fun offer(t: Map<String, Any?>): Map<String, Any>? {
        if (t["is_free_play"] == true || (t["pool"] as Map<*, *>)["status"] == "OFFICIAL" || t["remaining"] as Double <= 0.0) return null
        return mapOf("id" to t["id"].toString(), "amount" to t["cost"] as Double * 0.8 * t["remaining"] as Double)
    }

    private fun detail(t: Map<String, Any?>): Map<String, Any?> {
        val p = t["pool"] as Map<*, *>
        return mapOf("id" to t["id"], "created_at" to t["created_at"], "offer" to offer(t), "offer_amount" to (offer(t)?.get("amount") ?: 0.0),
            "offer_transactions" to (offerTransactions[t["id"] as Long] ?: emptyList<Any>()), "selections" to t["selections"],
            "customer_winnings" to 0.0, "fx_rate" to 1.0, "stake" to t["stake"], "lines" to t["lines"], "cost" to t["cost"],
            "merchant_ref" to "T${t["id"]}", "is_free_play" to t["is_free_play"], "value_n1" to 0.0, "value_n2" to 0.0, "value_n3" to 0.0,
            "value_n4" to 0.0, "value_n5" to 0.0, "value_win" to 0.0,
            "pool" to mapOf("name" to p["name"], "status" to p["status"], "type_code" to p["type_code"], "headline_prize" to 10000.0,
                "has_offers" to (offer(t) != null), "legs" to p["legs"], "leg_num" to (p["legs"] as List<*>).size, "history" to p["history"],
                "num_units" to 0.0, "prizes" to emptyList<Any>()))
    }

    private fun acceptOffer(ticketId: Long, req: JsonObject): Pair<Int, String> {
        val t = tickets.firstOrNull { it["id"] == ticketId } ?: return 404 to "{}"
        val o = offer(t) ?: return 400 to "{}"
        val fraction = req.get("accept_fraction").asString.toDouble()
        if (fraction <= 0 || fraction > t["remaining"] as Double) return 400 to "{}"
        offerTransactions.getOrPut(ticketId) { mutableListOf() } += mapOf("amount_sold" to o["amount"] as Double * fraction / (t["remaining"] as Double),
            "amount_sold_fraction" to fraction, "created_at" to TIME.format(Instant.now()))
        t["remaining"] = t["remaining"] as Double - fraction
        return json(mapOf("code" to 200))
    }

    private fun matchWidgets(matchId: String?): Pair<Int, String> {
        val leg = pools.flatMap { it["legs"] as List<Map<String, Any?>> }
            .firstOrNull { (it["sport_event"] as Map<*, *>)["id"].toString() == matchId } ?: return 404 to "{}"
        val info = (leg["sport_event"] as Map<*, *>)["add_info_json"] as Map<*, *>
        fun team(name: Any?) = mapOf("name" to name, "squad" to null)
        return json(mapOf("general" to mapOf("abbreviation" to "PL"),
            "lineups" to mapOf("localteam" to team(info["home_name"]), "visitorteam" to team(info["away_name"])),
            "widgets" to mapOf("league_position" to mapOf("data" to mapOf("home_team" to mapOf("position" to "1", "points" to 30, "gd" to 12),
                "away_team" to mapOf("position" to "4", "points" to 24, "gd" to -2))))))
    }

    private companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }

    // ---- Match stats (issue 16): the statistics held per match (by sport event id) ----

    /** One team's season in a match's stats: [form] holds its recent games as (at home, goals for, goals against). */
    data class Side(val team: String, val position: Int, val points: Int, val gd: Int, val played: Int, val scored: Float,
        val conceded: Float, val cleanSheets: Pair<Int, Int>, val failedToScore: Pair<Int, Int>,
        val form: List<Triple<Boolean, Int, Int>>, val injured: List<String>, val scorers: List<Pair<String, Int>>,
        val schema: String, val players: List<String>)

    /** A match's stats: past meetings as (date, home goals, away goals), events and in-match team stats. */
    data class MatchStats(val home: Side, val away: Side, val meetings: List<Triple<String, Int, Int>>,
        val events: List<Map<String, String>> = emptyList(), val stats: List<Triple<String, Float, Float>> = emptyList())

    val matches = mutableMapOf<String, MatchStats>()

    private fun result(f: Int, a: Int) = if (f > a) "win" else if (f < a) "lose" else "draw"

    private fun widgets(m: MatchStats): Map<String, Any?> {
        fun teams(f: (Side) -> Any?) = mapOf("data" to mapOf("home_team" to f(m.home), "away_team" to f(m.away)))
        fun share(s: Side, c: Pair<Int, Int>) = mapOf("played" to s.played,
            "home" to mapOf("percent" to c.first * 100f / s.played, "score" to c.first), "away" to mapOf("percent" to c.second * 100f / s.played, "score" to c.second))
        fun games(s: Side, id: Int) = s.form.mapIndexed { i, (atHome, f, a) -> mapOf("team" to mapOf("id" to id * 100 + i),
            "date" to "2099-0${i % 9 + 1}-01T15:00:00.000Z", "score" to "$f-$a", "general_result" to result(f, a)) to atHome }
            .let { all -> mapOf("home_games" to all.filter { it.second }.map { it.first }, "away_games" to all.filterNot { it.second }.map { it.first },
                "all_games" to all.map { it.first }) }
        fun squad(s: Side): Map<String, Any?> {
            val players = s.players.mapIndexed { i, n -> mapOf("name" to n, "number" to "${i + 1}", "goals" to 0, "yellowcards" to 0) }
            var next = 1
            val lines = s.schema.split("-").map { it.toInt() }.map { n -> players.subList(next, next + n).also { next += n } }
            return mapOf("schema" to s.schema, "goalkeeper" to players[0]) + lines.mapIndexed { i, l -> "line${i + 1}" to l }
        }
        fun lineup(s: Side) = mapOf("squad" to squad(s), "player_primary_color" to "c8102e", "goalkeeper_primary_color" to "ffd700")
        val h2h = m.meetings.map { (date, hg, ag) -> mapOf("date" to date, "competition" to "PL", "total" to "$hg-$ag",
            "home_team" to mapOf("id" to 1, "name" to m.home.team, "result" to result(hg, ag)),
            "guest_team" to mapOf("id" to 2, "name" to m.away.team, "result" to result(ag, hg))) }
        return mapOf("general" to mapOf("abbreviation" to "PL"), "lineups" to mapOf("localteam" to lineup(m.home), "visitorteam" to lineup(m.away)),
            "widgets" to mapOf(
                "league_position" to teams { mapOf("position" to "${it.position}", "points" to it.points, "gd" to it.gd) },
                "average_goals" to teams { mapOf("scored" to it.scored, "conceded" to it.conceded) },
                "clean_sheets" to teams { share(it, it.cleanSheets) },
                "failed_to_score" to teams { share(it, it.failedToScore) },
                "head_to_head" to mapOf("name" to "head_to_head", "order" to 3, "data" to mapOf("matches" to h2h, "general_result" to mapOf(
                    "local_team_wins_count" to m.meetings.count { it.second > it.third }, "draws_count" to m.meetings.count { it.second == it.third },
                    "visitor_team_wins_count" to m.meetings.count { it.second < it.third }))),
                "recent_form" to mapOf("name" to "recent_form", "order" to 2, "data" to mapOf("home_team" to games(m.home, 1), "away_team" to games(m.away, 2))),
                "injured" to teams { s -> s.injured.map { mapOf("name" to it, "description" to "Injured") } },
                "top_scorers" to teams { s -> s.scorers.map { (n, g) -> mapOf("name" to n, "goals" to g) } }))
    }
    // ---- end of match stats ----
}
