/*
 * Calls BettingRepository directly against the test servers and checks the parsed results: a
 * failed and a good login, the pool list, one pool's legs, a smart pick, placing a ticket, listing
 * tickets with and without a type filter, ticket detail, and a refused ticket. await turns each
 * callback call into a blocking one by idling the main looper until the callback fires or ten
 * seconds pass. The login token goes into shared preferences because makeTicket takes a context
 * rather than a token; the refused-ticket test places an unknown token there the same way.
 */
package com.alvetor.betting.repository

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvetor.betting.BettingApp
import com.alvetor.betting.model.MakeTicketRequestBodyDTO
import com.alvetor.betting.model.MakeTicketRequestDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The betting repository's calls reach the server and come back parsed. */
@RunWith(RobolectricTestRunner::class)
class BettingRepositoryTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own repository.
     */
    private val repository = BettingRepository()

    @Before
    fun reset() = BettingApp.reset()

    // Callbacks may come on the main looper or an OkHttp thread.
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // NONE tells "no callback yet" apart from a callback that delivered null.
        var result: Any? = NONE
        call { result = it }
        val end = System.currentTimeMillis() + 10_000
        // Polls for at most 10 seconds; after that the loop stops with whatever result holds.
        while (result === NONE && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main looper, and the sleep gives OkHttp threads
            // time to deliver theirs.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun browseBetAndReadTheTicketBack() {
        // The wrong password should reach the error callback with the server's message; a success
        // would deliver "ok" and fail the assertion.
        val error = await<String> { done -> repository.doLogin("fan", "wrong", { done("ok") }, done) }
        assertEquals("Invalid username or password", error)
        // The error callback is ignored here, so a failed login would only surface as await
        // running out of time.
        val token = await { done -> repository.doLogin("fan", "secret", { done(it.token) }, {}) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE).edit().putString("bettingLoginToken", token).commit()

        val pools = await { done -> repository.getPools(done) }
        val hda = pools.first { it.typeCode == "HDA" }
        assertEquals(3, pools.size)
        val pool = await { done -> repository.getPool(hda.id, done) }
        assertEquals(3, pool.legs.size)
        assertEquals("Arsenal", pool.legs[0].sport_event.add_info_json.home_name)

        val pick = await { done -> repository.getSmartPick(pool.id, 4, done) }.selections
        val legs = pick.split("/")
        assertEquals(3, legs.size)
        // The lines of a pick are the product of each leg's alternatives, so "1,2/1/1,2" gives
        // 2×1×2 = 4, the count asked for.
        assertEquals(4, legs.fold(1) { n, leg -> n * leg.split(",").size })

        val body = MakeTicketRequestBodyDTO("MOBILE_APP", "0.00", 0, "GBP", null, pool.id, pick, "2.00")
        val ticket = await { done -> repository.makeTicket(MakeTicketRequestDTO(body), done, context = context) }

        val bearer = "Bearer $token"
        // Type codes are passed comma-separated; the only open ticket should be the one just
        // placed.
        val open = await { done -> repository.fetchTicketsNoFilter(bearer, 1, 40, true, 1, "FOOTBALL.HDA,FOOTBALL.BTTS", done, {}) }
        assertEquals(listOf(ticket.body.id.toLong()), open.items.map { it.id })
        // The listed ticket carries the 4 lines of the smart pick.
        assertEquals(4, open.items[0].lines)
        // Filtering to the BTTS type excludes the home/draw/away ticket, so the list is empty.
        val none = await { done -> repository.fetchTicketsWithFilter(bearer, true, false, 1, "FOOTBALL.BTTS", false, done, {}) }
        assertTrue(none.items.isEmpty())

        val detail = await { done -> repository.fetchTicketDetail(bearer, ticket.body.id, done, {}) }
        assertEquals(pick, detail.selections)
        assertEquals(6.4, detail.offer!!.amount, 0.001)
        assertEquals(3, detail.pool.leg_num)
    }

    @Test
    fun refusedTicketReportsFailure() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An unrecognised token makes the server refuse the ticket.
        context.getSharedPreferences("BETTING_PREFERENCES", Context.MODE_PRIVATE).edit().putString("bettingLoginToken", "unknown").commit()
        val body = MakeTicketRequestBodyDTO("MOBILE_APP", "0.00", 0, "GBP", null, "101", "1/1/1", "2.00")
        // The success callback reports false and the failure callback true, so the assertion holds
        // only if the failure path ran.
        val failed = await<Boolean> { done -> repository.makeTicket(MakeTicketRequestDTO(body), { done(false) }, { done(true) }, context) }
        assertTrue(failed)
    }

    companion object {
        /**
         * A private identity object that no callback can deliver.
         */
        private val NONE = Any()

        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }
}
