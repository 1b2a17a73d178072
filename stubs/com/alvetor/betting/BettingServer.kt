// Replacement for the betting server (colossus proxy, Tote user auth, pool headlines) on 127.0.0.1.
package com.alvetor.betting

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Replacement for the betting server (colossus proxy, Tote user auth, pool headlines) on
 * 127.0.0.1: holds the pools a test gives (legs played and settled as the test says), tickets,
 * cash-out offers, free-play tokens and sessions, and checks logins against the accounts it is
 * given. Pool units, prize winners, history and winnings are worked out from the tickets held.
 * `urlSettings()` points the app at it.
 */
class BettingServer(private val accounts: Map<String, String>) {
    /** A pool's match: as it is played, its status, minute and score; once decided, its winning outcome (bin). */
    class Leg(val home: String, val away: String) {
        var status = "NOT_STARTED"
        var minute = 0
        var homeScore = 0
        var awayScore = 0
        var result: Int? = null
    }

    /** A pool: its legs of [bins] outcomes each, its prize funds by prize code (WIN, CON_N1...) in EUR, its league. */
    class Pool(val id: String, val type: String, val name: String, val legs: List<Leg>, val bins: Int,
        val prizes: Map<String, Double>, val league: String) {
        var status = "OPEN"
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokens = mutableSetOf<String>()
    /** The tokens sessions were registered with. */
    val sessions = mutableListOf<String>()
    val tickets = mutableListOf<MutableMap<String, Any?>>()
    private val offerTransactions = mutableMapOf<Long, MutableList<Map<String, Any>>>()
    private val freePlays = mutableMapOf<Int, MutableMap<String, Any?>>()
    val pools = mutableListOf<Pool>()

    init {
        server.createContext("/") { ex ->
            try {
                val (code, body) = synchronized(this) { route(ex) }
                val bytes = body as? ByteArray ?: body.toString().toByteArray()
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            } catch (e: Exception) {
                ex.sendResponseHeaders(500, -1)
            } finally {
                ex.close()
            }
        }
    }

    /** Back to no pools, tickets, sessions or free-play tokens. */
    fun reset() = synchronized(this) {
        tokens.clear(); sessions.clear(); tickets.clear(); offerTransactions.clear(); freePlays.clear(); pools.clear()
    }

    /** Holds a new open pool of the [matches] (home to away), each leg with [bins] outcomes. */
    fun addPool(id: String, type: String, name: String, matches: List<Pair<String, String>>, bins: Int,
        prizes: Map<String, Double>, league: String): Pool = synchronized(this) {
        Pool(id, type, name, matches.map { (home, away) -> Leg(home, away) }, bins, prizes, league).also { pools += it }
    }

    /** Gives a free-play token of [plays] £1 plays, good for the [poolIds]. */
    fun addFreePlay(tokenId: Int, plays: Int, poolIds: List<String>) = synchronized(this) {
        freePlays[tokenId] = mutableMapOf("stake_size" to "1.00", "plays" to plays, "expiration_date" to "2099-01-01T00:00:00.000Z",
            "token_id" to tokenId, "give_away_id" to "g$tokenId", "verified_pool_ids" to poolIds,
            "pool" to pools.firstOrNull { it.id in poolIds }?.let(::short))
    }

    /** Stores a ticket as a placed bet does; returns its id. */
    fun place(poolId: String, selections: String, stake: Double = 2.0): Long = synchronized(this) {
        makeTicket(gson.toJsonTree(mapOf("poolId" to poolId, "poolSelectionData" to selections, "stake" to stake.toString())).asJsonObject)
        tickets.last()["id"] as Long
    }

    /** A leg of the pool is played: at [minute] with the score; the pool is then in play. */
    fun play(poolId: String, leg: Int, minute: Int, home: Int, away: Int) = synchronized(this) {
        val p = pools.first { it.id == poolId }
        p.status = "IN_PLAY"
        p.legs[leg].apply { status = "IN_PLAY"; this.minute = minute; homeScore = home; awayScore = away }
    }

    /**
     * The pool moves on: in play, or official, which settles its tickets; [results] are the
     * winning outcomes of its first legs, which are then official.
     */
    fun settle(poolId: String, status: String = "OFFICIAL", results: List<Int> = emptyList()) = synchronized(this) {
        val p = pools.first { it.id == poolId }
        p.status = status
        results.forEachIndexed { i, bin -> p.legs[i].apply { result = bin; this.status = "OFFICIAL" } }
    }

    fun start(): BettingServer = apply { server.start() }
    fun stop() = server.stop(0)
    val base get() = "http://127.0.0.1:${server.address.port}/"

    /** The app's URL settings (ServerUrls) for this server. */
    fun urlSettings() = mapOf("alvetor.url.betting" to base, "alvetor.url.headlines" to base + "api/pools/headlines.json")

    private fun kickOff(leg: Int) = "2099-06-0${leg + 1}T15:00:00.000Z"

    private fun poolJson(p: Pool): Map<String, Any?> = short(p) + mapOf("currency" to "EUR", "legs" to p.legs.indices.map { legJson(p, it) },
        "prizes" to prizes(p), "history" to history(p), "num_units" to units(p) { true }, "smart_pick_perms" to listOf("1", "2", "4", "8"))

    private fun short(p: Pool) = mapOf("id" to p.id, "name" to p.name, "type_code" to p.type, "sport_code" to "FOOTBALL", "status" to p.status,
        "fx_rates" to listOf(mapOf("currency" to "GBP", "rate" to GBP.toString())), "headline_prize" to (p.prizes["WIN"] ?: 0.0),
        "scheduled_start" to kickOff(0))

    private fun legJson(p: Pool, i: Int): Map<String, Any?> {
        val leg = p.legs[i]
        // Kit icons are the server's own placeholder pictures of each team's kits.
        fun team(id: Int) = mapOf("home_kit_icon" to "${base}kits/$id-home.png", "away_kit_icon" to "${base}kits/$id-away.png")
        return mapOf("id" to "${p.id}-$i", "leg_order" to i + 1, "type_code" to p.type, "official" to (leg.result != null),
            "sport_event" to mapOf("id" to p.id.toLong() * 10 + i, "name" to "${leg.home} v ${leg.away}", "status" to leg.status,
                "sched_start" to kickOff(i),
                "add_info_json" to mapOf("home_id" to 1000 + i, "home_name" to leg.home, "home_score" to leg.homeScore, "away_id" to 2000 + i,
                    "away_name" to leg.away, "away_score" to leg.awayScore, "current_score" to "${leg.homeScore}-${leg.awayScore}",
                    "half_time_score" to "", "result_code" to (leg.result?.let { resultCode(p, it) } ?: "")),
                "sport_event_competitors" to listOf(mapOf("status" to "Home", "name" to leg.home), mapOf("status" to "Away", "name" to leg.away))),
            "alvetor_data" to mapOf("match" to mapOf("current_time_match" to "${leg.minute}", "league_name" to p.league),
                "localteam" to team(1000 + i), "visitorteam" to team(2000 + i)),
            "winning_selections" to listOfNotNull(leg.result).map { mapOf("selections" to listOf(it)) },
            // Each outcome's units: the stakes of the lines through it.
            "selections" to (1..p.bins).map { b -> mapOf("name" to outcome(p, b), "bin" to b,
                "unit_distributions" to listOf(mapOf("units" to units(p) { it[i] == b }))) })
    }

    // An outcome's name as the app reads it: bins count from 1, correct scores in the app's order.
    private fun outcome(p: Pool, bin: Int) = when (p.type) {
        "HDA" -> listOf("Home", "Draw", "Away")
        "BTTS" -> listOf("Yes", "No")
        else -> listOf("Other home win", "3-2", "3-1", "3-0", "2-1", "2-0", "1-0", "0-0", "1-1", "Other draw",
            "0-1", "0-2", "1-2", "0-3", "1-3", "2-3", "Other away win")
    }.getOrElse(bin - 1) { "$bin" }

    // A decided leg's result code as the app reads it: a BTTS leg's Yes is "Home", any other code is No.
    private fun resultCode(p: Pool, bin: Int) = if (p.type == "BTTS" && bin == 1) "Home" else outcome(p, bin)

    // A ticket's lines: one outcome of each leg, every combination of its picks.
    private fun lines(t: Map<String, Any?>): List<List<Int>> = (t["selections"] as String).split("/")
        .fold(listOf(emptyList())) { acc, leg -> acc.flatMap { line -> leg.split(",").map { line + it.toInt() } } }

    private fun misses(p: Pool, line: List<Int>, legs: Int = p.legs.size) = (0 until legs).count { p.legs[it].result.let { r -> r != null && r != line[it] } }

    /** The units (stake a line) of the pool's tickets on lines that [count]. */
    private fun units(p: Pool, count: (List<Int>) -> Boolean) =
        tickets.filter { it["pool"] === p }.sumOf { t -> lines(t).count(count) * (t["stake"] as Double) }

    private fun allowed(code: String) = if (code == "WIN") 0 else code.substringAfter("_N").toInt()

    private fun decided(p: Pool) = p.status == "OFFICIAL" && p.legs.all { it.result != null }

    // A prize goes to the lines with exactly its allowed misses, once every leg is decided.
    private fun winUnits(p: Pool, code: String) = if (decided(p)) units(p) { misses(p, it) == allowed(code) } else 0.0

    // The path of winning outcomes so far ("-" for a leg not decided), once a leg is.
    private fun prizes(p: Pool) = p.legs.takeIf { legs -> legs.any { it.result != null } }?.joinToString("/") { it.result?.toString() ?: "-" }
        .let { path -> p.prizes.map { (code, amount) -> mapOf("prize_type_code" to code, "amount" to amount,
            "win_units" to winUnits(p, code), "path_selections" to path, "complete_path_selections" to path) } }

    // After each decided leg, the units still in line for each prize.
    private fun history(p: Pool) = p.legs.indices.filter { p.legs[it].result != null }.flatMap { i ->
        val leg = p.legs[i]
        p.prizes.keys.map { code -> mapOf("prize_code" to code, "event_code" to "OFFICIAL",
            "remaining_units" to units(p) { misses(p, it, i + 1) <= allowed(code) },
            "sport_event_history" to mapOf("sport_event_id" to p.id.toLong() * 10 + i, "event_time" to kickOff(i),
                "event_info_json" to mapOf("home_name" to leg.home, "home_score" to leg.homeScore, "away_score" to leg.awayScore, "away_name" to leg.away))) }
    }

    /** A settled ticket's winnings in pounds by prize code: its share of each prize it won, for the part of it still held. */
    private fun winnings(t: Map<String, Any?>): Map<String, Double> {
        val p = t["pool"] as Pool
        return p.prizes.mapValues { (code, amount) ->
            val won = lines(t).count { decided(p) && misses(p, it) == allowed(code) } * (t["stake"] as Double)
            if (won == 0.0) 0.0 else amount * won / winUnits(p, code) * GBP * (t["remaining"] as Double)
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
        .associate { it.substringBefore("=").let { k -> URLDecoder.decode(k, "UTF-8") } to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun authorized(ex: HttpExchange) = ex.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ") in tokens

    private fun json(body: Any?) = 200 to gson.toJson(body)

    private fun route(ex: HttpExchange): Pair<Int, Any> {
        val path = ex.requestURI.path.removePrefix("/proxy/colossus/")
        val q = query(ex)
        val post = ex.requestMethod == "POST"
        val body = if (post) ex.requestBody.readBytes().toString(Charsets.UTF_8) else ""
        val poolId = Regex("api/pools/(\\d+)(/smart_pick)?").matchEntire(path)
        return when {
            path == "/proxy/tote/user/auth" -> login(gson.fromJson(body, JsonObject::class.java))
            path == "/api/pools/headlines.json" -> 200 to ")]}',\n" + gson.toJson(pools.map { mapOf("pool_id" to it.id, "sport_category_id" to "FOOTBALL") })
            path.startsWith("/kits/") -> 200 to kit(path.endsWith("-home.png"))
            path == "api/pools/menu" -> json(mapOf("body" to mapOf("pools" to pools.map(::short))))
            path == "api/pools" -> {
                val statuses = q["filters[statuses]"]?.split("|")
                val types = q["filters[type_codes]"]?.split(",", "|")
                json(mapOf("body" to pools.filter { (statuses == null || it.status in statuses) && (types == null || it.type in types) }.map(::poolJson)))
            }
            poolId != null -> {
                val p = pools.firstOrNull { it.id == poolId.groupValues[1] } ?: return 404 to "{}"
                if (poolId.groupValues[2].isEmpty()) json(mapOf("body" to poolJson(p)))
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
            // Match stats: for a match the server holds stats for; another has none, as a missing match.
            path == "widgets" -> matches[q["match_id"]]?.let { json(widgets(it)) } ?: (404 to "{}")
            path == "events" -> matches[q["match_id"]]?.let { json(mapOf("events" to it.events)) } ?: (404 to "{}")
            path == "stats" -> matches[q["match_id"]]?.let { json(it.stats.map { (title, h, a) -> mapOf("title_stats" to title, "home_value" to h,
                "guest_value" to a, "home_value_porcent" to "${(h * 100 / (h + a)).toInt()}%", "guest_value_porcent" to "${(a * 100 / (h + a)).toInt()}%") }) } ?: (404 to "{}")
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
    private fun smartPick(p: Pool, lines: Int): String {
        val picks = p.legs.map { (1..p.bins).shuffled(Random) }
        var count = 1
        return picks.joinToString("/") { bins ->
            val n = if (count * 2 <= lines && bins.size > 1) 2 else 1
            count *= n
            bins.take(n).sorted().joinToString(",")
        }
    }

    private fun makeTicket(req: JsonObject): Pair<Int, String> {
        val p = pools.firstOrNull { it.id == req.get("poolId").asString && it.status == "OPEN" } ?: return 400 to "{}"
        val selections = req.get("poolSelectionData").asString
        val legs = selections.split("/")
        if (legs.size != p.legs.size || legs.any { it.isEmpty() }) return 400 to "{}"
        val lines = legs.fold(1) { acc, leg -> acc * leg.split(",").size }
        val tokenId = req.get("tokenId")?.takeIf { !it.isJsonNull }?.asInt
        if (tokenId != null) {
            val fp = freePlays[tokenId] ?: return 400 to "{}"
            if (p.id !in fp["verified_pool_ids"] as List<*> || lines > fp["plays"] as Int) return 400 to "{}"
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
        val p = t["pool"] as Pool
        (q["type"] != "1" || p.status != "OFFICIAL") && (q["type"] != "2" || p.status == "OFFICIAL") &&
            // "FOOTBALL" stands for every football pool type.
            (q["filters[pool_types]"]?.split(",")?.any { it == "FOOTBALL" || it == "FOOTBALL.${p.type}" } ?: true) &&
            (q["filters[is_free_play]"] != "true" || t["is_free_play"] == true) &&
            (q["filters[with_offer]"] != "true" || offer(t) != null) &&
            (q["from_date"] == null || t["created_at"].toString() >= q["from_date"]!!) &&
            (q["to_date"] == null || t["created_at"].toString().take(10) <= q["to_date"]!!.take(10))
    }.map { t ->
        val p = t["pool"] as Pool
        mapOf("id" to t["id"], "status" to p.status, "currency" to "GBP", "lines" to t["lines"], "amount_owned_customer" to 0.0,
            "customer_winnings" to winnings(t).values.sum(),
            "created_at" to t["created_at"], "offer_amount" to (offer(t)?.get("amount") ?: 0.0), "is_live_win" to false,
            "is_live_consolation" to false, "merchant_ref" to "T${t["id"]}", "is_live" to false, "is_free_play" to t["is_free_play"],
            "fx_rate" to 1.0, "stake" to t["stake"], "cost" to t["cost"], "pool_id" to p.id.toLong(),
            "channel" to "MOBILE_APP", "stringified_id" to t["id"], "offers_accepted" to sold(t),
            "pool" to mapOf("name" to p.name, "type_code" to p.type, "has_offers" to (offer(t) != null), "rollover" to false))
    }

    // The cash-out offer: the whole ticket's value, 80% of its cost, while part of a paid ticket of
    // a pool not settled is still held; a share of it sells for that share of the offer.
    private fun offer(t: Map<String, Any?>): Map<String, Any>? {
        if (t["is_free_play"] == true || (t["pool"] as Pool).status == "OFFICIAL" || t["remaining"] as Double <= 0.0) return null
        return mapOf("id" to t["id"].toString(), "amount" to t["cost"] as Double * 0.8)
    }

    // The pounds a ticket's cash-outs paid.
    private fun sold(t: Map<String, Any?>) = offerTransactions[t["id"] as Long]?.sumOf { it["amount_sold"] as Double } ?: 0.0

    private fun detail(t: Map<String, Any?>): Map<String, Any?> {
        val p = t["pool"] as Pool
        val won = winnings(t)
        return mapOf("id" to t["id"], "created_at" to t["created_at"], "offer" to offer(t), "offer_amount" to (offer(t)?.get("amount") ?: 0.0),
            "offer_transactions" to (offerTransactions[t["id"] as Long] ?: emptyList<Any>()), "selections" to t["selections"],
            "customer_winnings" to won.values.sum(), "fx_rate" to GBP, "stake" to t["stake"], "lines" to t["lines"], "cost" to t["cost"],
            "merchant_ref" to "T${t["id"]}", "is_free_play" to t["is_free_play"], "value_win" to (won["WIN"] ?: 0.0))
            .plus((1..5).map { "value_n$it" to (won["CON_N$it"] ?: 0.0) }) + mapOf(
            "pool" to mapOf("name" to p.name, "status" to p.status, "type_code" to p.type, "headline_prize" to (p.prizes["WIN"] ?: 0.0),
                "has_offers" to (offer(t) != null), "legs" to p.legs.indices.map { legJson(p, it) }, "leg_num" to p.legs.size,
                "history" to history(p), "num_units" to units(p) { true }, "prizes" to prizes(p)))
    }

    private fun acceptOffer(ticketId: Long, req: JsonObject): Pair<Int, String> {
        val t = tickets.firstOrNull { it["id"] == ticketId } ?: return 404 to "{}"
        val o = offer(t) ?: return 400 to "{}"
        val fraction = req.get("accept_fraction").asString.toDouble()
        if (fraction <= 0 || fraction > t["remaining"] as Double) return 400 to "{}"
        offerTransactions.getOrPut(ticketId) { mutableListOf() } += mapOf("amount_sold" to o["amount"] as Double * fraction,
            "amount_sold_fraction" to fraction, "created_at" to TIME.format(Instant.now()))
        t["remaining"] = t["remaining"] as Double - fraction
        return json(mapOf("code" to 200))
    }

    // A kit icon: a plain placeholder, one solid shape, red for home kits and blue for away ones.
    private fun kit(home: Boolean): ByteArray {
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = if (home) Color(0xC8102E) else Color(0x1D428A); fillOval(4, 4, 40, 40); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        // Pools are in euros; the app shows pounds at this rate.
        const val GBP = 0.85
    }

    // ---- Match stats: the statistics held per match (by sport event id) ----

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
