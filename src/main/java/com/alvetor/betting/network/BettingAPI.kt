/*
 * Declares the Retrofit service for the betting backend and builds the absolute URLs its calls
 * need. Every method takes an @Url string, so the target comes from the caller rather than from
 * the Retrofit base URL. Callers get those strings from the companion's builder functions, most of
 * which join the base URL, "proxy/colossus/" and a short path. The base and headlines URLs are
 * getters, so each built URL reflects the setting at that moment.
 */
package com.alvetor.betting.network

import com.alvetor.arsenal.models.Stats
import com.alvetor.arsenal.models.summary.Summary
import com.alvetor.betting.model.CashOutOfferAccept
import com.alvetor.betting.model.CashOutOfferResponse
import com.alvetor.betting.model.GetFreePlaysResponseDTO
import com.alvetor.betting.model.GetHistoricalPoolsResponseDTO
import com.alvetor.betting.model.GetPoolResponseDTO
import com.alvetor.betting.model.GetPoolsResponseDTO
import com.alvetor.betting.model.LoginRequestModel
import com.alvetor.betting.model.LoginResponseDTO
import com.alvetor.betting.model.MakeTicketRequestDTO
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.model.OpenSettledBetDTO
import com.alvetor.betting.model.RegisterSessionDTO
import com.alvetor.betting.model.SmartPickResponseDTO
import com.alvetor.betting.model.TicketDetailDTO
import com.alvetor.betting.model.UsageRegistrationDTO
import com.veltara.core.environment.ServerUrls

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime from these annotations, and each returned Call
 * can be executed or enqueued once.
 */
interface BettingAPI {
    /**
     * The body goes through the Gson converter set up in RetrofitBuilder, so null fields are
     * written as JSON null.
     */
    @POST
    fun postlogin( @Url url: String, @Body loginRequestModel: LoginRequestModel) : Call<LoginResponseDTO>

    /**
     * An empty includesValue is still sent as "includes=", since Retrofit only drops null query
     * values.
     */
    @GET
    fun getPools(@Url url:String, @Query("includes") includesValue: String = "", @Query("no_serializer") noSerializer: String = "true") : Call<GetPoolsResponseDTO>

    /**
     * No pool id parameter exists here, so url must already hold it, as getPoolFullEndPointURL
     * gives.
     */
    @GET
    fun getPool(@Url url:String, @Query("no_serializer") noSerializer: String = "true") : Call<GetPoolResponseDTO>

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filters.
     */
    @GET
    fun getPoolHistory(@Url url: String, @QueryMap options: HashMap<String, String>): Call<GetHistoricalPoolsResponseDTO>?

    @GET
    fun getSmartPick(@Url url: String, @Query("lines") numLines: Int) : Call<SmartPickResponseDTO>

    /**
     * The JSON array response is decoded into a list of Stats.
     */
    @GET
    fun getMatchStats(@Url url:String, @Query("match_id") matchId: String, @Query("home_id")  homeId: String, @Query("away_id") awayId: String, @Query("match_date") matchDateTime: String) : Call<List<Stats>>

    /**
     * Uses the same query as getMatchStats but decodes one Summary; matchDateTime is sent as
     * given, so its format is up to the caller.
     */
    @GET
    fun getMatchEvents(@Url url:String, @Query("match_id") matchId: String, @Query("home_id")  homeId: String, @Query("away_id") awayId: String, @Query("match_date") matchDateTime: String) : Call<Summary>

    /**
     * The header value is sent verbatim; getBearerString turns token "abc" into "Bearer abc".
     */
    @GET
    fun registerSession(@Url url:String, @Header("authorization") authorizationHeader: String) : Call<RegisterSessionDTO>

    /**
     * POST form of registerSession that also sends a usage body; both decode to
     * RegisterSessionDTO.
     */
    @POST
    fun registerSessionNew(@Url url:String, @Header("authorization") authorizationHeader: String, @Body usageRegistrationDTO: UsageRegistrationDTO) : Call<RegisterSessionDTO>

    /**
     * getMakeTicketApiURL and getTicketCreateFullEndPointURL give the same URL, since both short
     * paths are "api/tickets".
     */
    @POST
    fun makeTicket(@Url url: String, @Header("authorization") authorizationHeader: String, @Body ticketGenerationRequestDTO: MakeTicketRequestDTO) : Call<MakeTicketResponseDTO>

    /**
     * A Boolean query value goes out through toString, so true sends the same "true" that getPools
     * sends as a string.
     */
    @GET
    fun getTicketDetail(@Url url: String, @Header("authorization") authorizationHeader: String, @Query("no_serializer") noSerializer: Boolean = true) : Call<TicketDetailDTO>

    /**
     * Every filter is required and Booleans are sent as "true" or "false"; only sort_by has a
     * default, "created_at".
     */
    @GET
    fun getTickets(@Url url: String, @Header("authorization") authorizationHeader: String, @Query("no_serializer") noSerializer: Boolean,@Query("filters[is_solo_bet]") is_solo_bet: Boolean, @Query("filters[with_offer]") with_offer: Boolean, @Query("type") type: Int,
                   @Query("filters[is_free_play]") isFreePlay: Boolean, @Query("filters[pool_types]") poo_types: String, @Query("sort_by") sort_by: String = "created_at") : Call<OpenSettledBetDTO>

    /**
     * Same query as getTickets plus from_date and to_date, passed as strings in the caller's
     * format.
     */
    @GET
    fun getTicketsWithDate(@Url url: String, @Header("authorization") authorizationHeader: String, @Query("from_date") from_date: String,@Query("to_date") to_date: String,  @Query("no_serializer") noSerializer: Boolean,
                           @Query("filters[is_solo_bet]") is_solo_bet: Boolean, @Query("filters[with_offer]") with_offer: Boolean, @Query("type") type: Int,
                           @Query("filters[is_free_play]") isFreePlay: Boolean, @Query("filters[pool_types]") poo_types: String, @Query("sort_by") sort_by: String = "created_at") : Call<OpenSettledBetDTO>

    /**
     * Sends paging values and leaves out the with_offer and is_free_play filters of getTickets.
     */
    @GET
    fun getTicketsNoFilter(@Url url: String, @Header("authorization") authorizationHeader: String,@Query("no_serializer") noSerializer: Boolean, @Query("page")page: Int,
                           @Query("par") par: Int, @Query("filters[is_solo_bet]") is_solo_bet: Boolean,
                           @Query("type") type: Int, @Query("filters[pool_types]") poo_types: String,
                           @Query("sort_by") sort_by: String = "created_at") : Call<OpenSettledBetDTO>

    /**
     * The default URL is built at each call from the current base URL; because url comes first,
     * Kotlin callers must name authorizationHeader to use that default.
     */
    @GET
    fun getFreePlayTokens(@Url url: String = getFullAlvetorApiEndpointUrl(GET_FREE_PLAY_TOKENS_SHORT_URL), @Header("authorization") authorizationHeader: String): Call<GetFreePlaysResponseDTO>

    @POST
    fun conformCashOut(@Url url:String, @Header("authorization") authorizationHeader: String, @Body cashOutOfferAccept: CashOutOfferAccept) : Call<CashOutOfferResponse>

    /**
     * Call<String> is handled by the scalars converter, so the response arrives as raw text.
     */
    @GET
    fun getHeadLines(@Url url: String = GET_HEADLINES_URL) : Call<String>

    /**
     * Same match query as getMatchStats plus typeCode.
     */
    @GET
    fun getMatchData(@Url url: String, @Query("match_id") matchId: String, @Query("home_id") homeId: String ,
                     @Query("away_id") awayId: String, @Query("match_date") matchDateTime: String,
                     @Query("type_code") typeCode: String) : Call<MatchDataResponseDTO>

    /**
     * The constants are private, so callers reach paths only through these functions.
     */
    companion object {
        private const val API_PROXY_COLOSSUS_POSTFIX = "proxy/colossus/"
        private const val TOTE_PROXY_URL_POSTFIX = "proxy/tote/"
        // Read at each call, so a changed setting (a test's own server) takes effect.
        private val ALVETOR_API_BASE_URL get() = ServerUrls.get("betting", "https://test.sportsapp.example/api-almet/v1.0/")
        private const val TOTE_USER_AUTH_API_SHORT_URL = "user/auth"
        private const val GET_SESSION_CREATE_SHORT_URL = "sessions/create"
        private const val MAKE_TICKET_SHORT_URL = "api/tickets"
        private const val POOL_HISTORICAL_SHORT_URL = "api/pools"
        // The trailing slash lets an id be appended directly; POOL_HISTORICAL_SHORT_URL is the
        // same path without it.
        private const val GET_POOL_SHORT_URL = "api/pools/"
        private const val POOLS_MENU_SHORT_URL = "api/pools/menu"
        private const val GET_FREE_PLAY_TOKENS_SHORT_URL = "api/tokens/freeplays"
        private const val GET_TICKETS_SHORT_URL = "api/tickets"
        // Starts with "/" because it follows a pool id: "api/pools/42" + "/smart_pick".
        private const val GET_SMART_PICK_URL_PART_2 = "/smart_pick"
        private const val WIDGETS_API_SHORT_URL = "widgets"
        private const val GET_MATCH_STATS_SHORT_URL = "stats"
        private const val GET_MATCH_EVENTS_SHORT_URL = "events"
        // A whole URL from the "headlines" setting, not joined to the base URL or a proxy.
        private val GET_HEADLINES_URL get() = ServerUrls.get("headlines", "https://www.colossusbets.com/api/pools/headlines.json")

        // Each endpoint is ALVETOR_API_BASE_URL + "proxy/colossus/" + short path; for example,
        // "stats" gives base + "proxy/colossus/stats".
        fun getPoolHistoricalFullEndPointURL(): String {
            return getFullAlvetorApiEndpointUrl(POOL_HISTORICAL_SHORT_URL)
        }

        fun getPoolsMenuFullEndPointURL(): String {
            return getFullAlvetorApiEndpointUrl(POOLS_MENU_SHORT_URL)
        }

        fun getPoolFullEndPointURL(poolId: String): String {
            // For poolId "42" this gives base + "proxy/colossus/api/pools/42"; poolId is not
            // encoded, so a "/" in it adds path segments.
            return getFullAlvetorApiEndpointUrl(GET_POOL_SHORT_URL) + poolId
        }

        // Token "abc" gives "Bearer abc".
        fun getBearerString(token: String) : String {
            return "Bearer $token"
        }

        // Produces the same text as getBearerString.
        fun getBearerDemoString(token: String) : String{
            return "Bearer $token"
        }

        fun getFullAlvetorApiEndpointUrl(shortURL: String) : String {
            // Plain concatenation, so an empty shortURL returns base + "proxy/colossus/", which
            // RetrofitBuilder uses as the Retrofit base URL.
            return ALVETOR_API_BASE_URL + API_PROXY_COLOSSUS_POSTFIX + shortURL
        }

        fun getSmartPickFullEndpointURL(poolId: String) : String {
            // For pool "42" the result ends in "proxy/colossus/api/pools/42/smart_pick".
            return getFullAlvetorApiEndpointUrl(GET_POOL_SHORT_URL)  + poolId + GET_SMART_PICK_URL_PART_2
        }

        fun getMatchStatsFullEndpointURL() : String {
            return getFullAlvetorApiEndpointUrl(GET_MATCH_STATS_SHORT_URL)
        }

        fun getWidgetsFullEndPointURL(): String {
            return getFullAlvetorApiEndpointUrl(WIDGETS_API_SHORT_URL)
        }

        fun getMatchEventURL() : String {
            return getFullAlvetorApiEndpointUrl(GET_MATCH_EVENTS_SHORT_URL)
        }

        fun getSessionCreateFullEndPointURL(): String {
            return getFullAlvetorApiEndpointUrl(GET_SESSION_CREATE_SHORT_URL)
        }

        fun getTicketCreateFullEndPointURL(): String {
            return getFullAlvetorApiEndpointUrl(GET_TICKETS_SHORT_URL)
        }

        // This builds the same prefix as getFullAlvetorApiEndpointUrl(GET_TICKETS_SHORT_URL), then
        // adds "/" + ticket_id.
        fun getTicketDetailFullEndPointURL(ticket_id: String) : String {
            return ALVETOR_API_BASE_URL + API_PROXY_COLOSSUS_POSTFIX + GET_TICKETS_SHORT_URL + "/" + ticket_id
        }

        fun getCashOutOfferAccept(offerId: String) : String {
            // Writes "api/offers" inline; offer "9" gives base +
            // "proxy/colossus/api/offers/9/accept".
            return ALVETOR_API_BASE_URL + API_PROXY_COLOSSUS_POSTFIX + "api/offers" + "/" + offerId + "/accept"
        }

        fun getMakeTicketApiURL() : String {
            return getFullAlvetorApiEndpointUrl(MAKE_TICKET_SHORT_URL)
        }

        // This goes through the tote proxy instead of the colossus one, so it does not use
        // getFullAlvetorApiEndpointUrl.
        fun getToteUserAuthEndPointURL(): String {
            // For base B this gives B + "proxy/tote/user/auth".
            return ALVETOR_API_BASE_URL + TOTE_PROXY_URL_POSTFIX + TOTE_USER_AUTH_API_SHORT_URL
        }

    }

}
