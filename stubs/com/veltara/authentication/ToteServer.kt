// Replacement for the Tote account server on 127.0.0.1.
package com.veltara.authentication

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import org.json.JSONObject

/**
 * Stand-in for the Tote account server on 127.0.0.1: holds accounts and answers the calls the
 * login, session, reset and registration jobs make. Tote calls live at [url], my-account calls at [accountUrl].
 */
class ToteServer : AutoCloseable {
    class Account(
        val id: Int,
        val username: String,
        var password: String,
        val email: String,
        var errorCode: String? = null,
        var expiresAt: Long? = null,
        var gamstopChecked: Boolean = true,
        var hasCompletedSuspension: Boolean = true,
        var balance: Float = 25f,
        var newLimitDueAt: String? = null,
        var newLimitAmountPence: Int = 0,
        var newLimitUnit: String? = null,
        var stakesPence: Long = 0,
        var depositLimitPence: Long? = null,
        var depositRemainingPence: Long = 0,
        var affordabilityRemainingPence: Long? = null,
        var dueDiligenceRemainingPence: Long? = null,
        var kycVerified: Boolean = true,
        var registration: JSONObject? = null
    )

    val accounts = mutableListOf<Account>()
    /** Whether the server flags newly registered accounts for age verification. */
    var verifyNewAccounts = false
    val mails = mutableListOf<String>()
    /** The paths of the calls received, in order. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val tokens = mutableMapOf<String, Account>()
    private val refreshTokens = mutableMapOf<String, Account>()
    private var issued = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { handle(it) }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/"
    val accountUrl = "${url}myaccount/"

    fun add(account: Account) = account.also { synchronized(this) { accounts += it } }

    /** Ends every session of [account], as the server does when a token expires. */
    fun expireSessions(account: Account) = synchronized(this) { tokens.values.removeAll { it == account } }

    private fun issue(account: Account): JSONObject {
        val refresh = "refresh-${account.id}-${++issued}"
        refreshTokens[refresh] = account
        val payload = Base64.getEncoder().encodeToString(JSONObject().put("refreshToken", refresh).toString().toByteArray())
        val token = "h.$payload.s$issued"
        tokens[token] = account
        return JSONObject().put("token", token)
    }

    private fun error(code: String, account: Account? = null) = 400 to JSONObject().put("code", code).apply {
        account?.expiresAt?.let { put("error", JSONObject().put("expiresAt", it)) }
    }

    private fun handle(exchange: HttpExchange) = synchronized(this) {
        val path = exchange.requestURI.path
        requests += path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8).let { if (it.isBlank()) JSONObject() else JSONObject(it) }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val session = tokens[token]
        val (status, json) = when {
            path == "/account/login" -> {
                val account = accounts.firstOrNull { it.username == body.optString("username") && it.password == body.optString("password") }
                when {
                    account == null -> error("ERR2027")
                    account.errorCode != null -> error(account.errorCode!!, account)
                    else -> 200 to issue(account)
                }
            }
            path == "/account/refresh-token" -> refreshTokens.remove(body.optString("refreshToken"))
                ?.let { 200 to issue(it) } ?: error("SYS9999")
            path == "/account/request-username" -> {
                val account = accounts.firstOrNull { it.email == body.optString("email") }
                account?.let { mails += "${it.email}: your username is ${it.username}" }
                200 to JSONObject().put("success", account != null)
            }
            path == "/account/request-password-reset" -> {
                val account = accounts.firstOrNull { it.username == body.optString("username") }
                account?.let { mails += "${it.email}: reset your password" }
                200 to JSONObject().put("success", account != null)
            }
            path == "/account/email-availability" ->
                200 to JSONObject().put("available", accounts.none { it.email.equals(body.optString("email"), true) })
            path == "/account/username-availability" ->
                200 to JSONObject().put("available", accounts.none { it.username.equals(body.optString("username"), true) })
            path == "/account/register" -> when {
                accounts.any { it.email.equals(body.optString("email"), true) } -> error("ERR2000")
                accounts.any { it.username.equals(body.optString("username"), true) } -> error("ERR2001")
                else -> 200 to issue(add(Account((accounts.maxOfOrNull { it.id } ?: 0) + 1, body.optString("username"),
                    body.optString("password"), body.optString("email"), kycVerified = !verifyNewAccounts, registration = body)))
            }
            path == "/account/app" -> tokens[body.optString("userToken")]
                ?.let { 200 to JSONObject().put("appToken", "web-${it.id}-${body.optString("userToken").takeLast(3)}") } ?: (401 to JSONObject())
            session == null -> 401 to JSONObject()
            path == "/account/user" -> 200 to user(session)
            !path.startsWith("/myaccount/${session.id}/") -> 404 to JSONObject()
            path.endsWith("/overview") -> 200 to overview(session)
            // An account awaiting age verification has no deposit limits yet.
            path.endsWith("/deposit") && !session.kycVerified -> 403 to JSONObject().put("isKycVerified", false)
            path.endsWith("/deposit") -> 200 to JSONObject().put("depositLimitActive", session.newLimitDueAt != null)
                .put("newLimitDueAt", session.newLimitDueAt ?: "").put("newLimitAmountPence", session.newLimitAmountPence)
                .put("newLimitFrequency", JSONObject().put("unit", session.newLimitUnit))
            path.endsWith("/deposit/confirm") -> {
                session.newLimitDueAt = null
                200 to JSONObject()
            }
            path.endsWith("/exclusion/complete") -> {
                session.hasCompletedSuspension = body.optBoolean("complete")
                200 to JSONObject()
            }
            else -> 404 to JSONObject()
        }
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // What the account registered with; an account a test adds answers a plain default.
    private fun registered(a: Account, field: String, default: String) = a.registration?.optString(field)?.ifEmpty { null } ?: default

    private fun firstName(a: Account) = registered(a, "firstName", "First${a.id}")

    private fun lastName(a: Account) = registered(a, "lastName", "Last")

    private fun user(a: Account) = JSONObject().put("acceptedTerms", true).put("balance", a.balance.toDouble())
        .put("dateOfBirth", registered(a, "dateOfBirth", "1990-01-01")).put("emailAddress", a.email).put("firstName", firstName(a))
        .put("gamstopChecked", a.gamstopChecked).put("hmac", "h").put("id", a.id).put("isoCurrency", "GBP")
        .put("kycVerified", a.kycVerified).put("lastName", lastName(a)).put("migrated", false).put("hasBetBefore", false)
        .put("postCode", registered(a, "postcode", "AB1 2CD")).put("hmacAndroid", "ha").put("hasCompletedSuspension", a.hasCompletedSuspension)

    private fun overview(a: Account) = JSONObject().put("firstName", firstName(a)).put("lastName", lastName(a))
        .put("initials", "${firstName(a).first()}${lastName(a).first()}").put("id", a.id).put("username", a.username).put("stakes", a.stakesPence).put("returns", 0)
        .put("enhancedReturns", 0).put("proLimitActive", false)
        .put("cddIsActive", a.dueDiligenceRemainingPence != null).put("cddAmountRemaining", a.dueDiligenceRemainingPence)
        .put("afcIsActive", a.affordabilityRemainingPence != null).put("afcAmountRemaining", a.affordabilityRemainingPence)
        .put("proLimitEndDate", "").apply {
            // A weekly deposit limit, reset at the date format the account server writes.
            a.depositLimitPence?.let {
                put("depositLimitAmountPence", it).put("remainingDepositLimit", a.depositRemainingPence)
                    .put("depositLimitResetDateTime", "2030-01-07T10:00:00.0000000").put("currentLimitFrequency", "Weekly")
            }
        }

    override fun close() = server.stop(0)
}
