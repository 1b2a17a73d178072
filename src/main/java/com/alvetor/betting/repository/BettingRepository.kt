/*
 * Wraps the betting HTTP API so screens get plain callbacks instead of Retrofit types. Each method
 * builds its endpoint URL with a BettingAPI helper and enqueues an asynchronous call on the client
 * from getBettingAPIClient. It then turns Retrofit's Callback into the caller's
 * onSuccess/onFailure lambdas, usually unwrapping an inner body field first. The only mutable
 * state is poolsDataProvider, which getPools replaces on each response. Authenticated calls either
 * read the login token stored under "bettingLoginToken" in the "BETTING_PREFERENCES" preferences,
 * or take a token string from the caller.
 */
package com.alvetor.betting.repository

import android.content.Context
import android.content.SharedPreferences

import com.alvetor.arsenal.R
import com.alvetor.arsenal.models.Stats
import com.alvetor.arsenal.models.summary.Summary
import com.alvetor.betting.model.CashOutOfferAccept
import com.alvetor.betting.model.CashOutOfferResponse
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.model.GetFreePlaysResponseDTO
import com.alvetor.betting.model.GetHistoricalPoolsResponseDTO
import com.alvetor.betting.model.GetPoolResponseDTO
import com.alvetor.betting.model.GetPoolsResponseDTO
import com.alvetor.betting.model.HeadlineItem
import com.alvetor.betting.model.LoginRequestModel
import com.alvetor.betting.model.LoginResponseBody
import com.alvetor.betting.model.LoginResponseDTO
import com.alvetor.betting.model.MakeTicketRequestDTO
import com.alvetor.betting.model.MakeTicketResponseDTO
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.model.OpenSettledBetDTO
import com.alvetor.betting.model.OpenSettledBetResponse
import com.alvetor.betting.model.PoolDetailedInfoDTO
import com.alvetor.betting.model.PoolShortInfoDTO
import com.alvetor.betting.model.RegisterSessionDTO
import com.alvetor.betting.model.SmartPickResponseBodyDTO
import com.alvetor.betting.model.SmartPickResponseDTO
import com.alvetor.betting.model.TicketDetailDTO
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.model.UsageRegistrationDTO
import com.alvetor.betting.network.BettingAPI
import com.alvetor.betting.network.DataDeliveryError
import com.alvetor.betting.network.getBettingAPIClient

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no reference to the Call objects it enqueues, so no request can be cancelled through this
 * class. Results reach the caller only through the lambdas passed to each method.
 */
class BettingRepository {

    /**
     * Last pool list delivered by getPools. It starts empty and is reset to empty at the start of
     * each response, so a response without a body yields an empty array rather than the previous
     * list.
     */
    private var poolsDataProvider = arrayOf<PoolShortInfoDTO>()

    /**
     * Only a transport or conversion failure reaches onFailure, which is optional. A response
     * whose body() is null, including an HTTP error status, still calls onSuccess with an empty
     * array.
     */
    fun getPools(onSuccess: (pools: Array<PoolShortInfoDTO>) -> Unit, onFailure: (() -> Unit)? = null) {
        getBettingAPIClient().getPools(BettingAPI.getPoolsMenuFullEndPointURL())
                .enqueue(object : Callback<GetPoolsResponseDTO> {
                    override fun onResponse(call: Call<GetPoolsResponseDTO>, response: Response<GetPoolsResponseDTO>) {
                        print("OnResponse")
                        // The reset must come before the body check, so a null body cannot leave a
                        // stale list from an earlier call in place.
                        poolsDataProvider = arrayOf<PoolShortInfoDTO>()
                        response.body()?.let {
                            // The pools sit one level down, inside the DTO's body field, not at
                            // the top level of the response.
                            poolsDataProvider = response.body()!!.body.pools
                        }
                        onSuccess(poolsDataProvider)
                    }

                    // Retrofit calls this when the request could not be executed or its response
                    // could not be converted. The Throwable is dropped and the caller gets no
                    // details.
                    override fun onFailure(call: Call<GetPoolsResponseDTO>, t: Throwable) {
                        print("OnFailure")
                        onFailure?.invoke()
                    }
                })
    }

    /**
     * queryMap is forwarded unchanged with the request. getPoolHistory returns a nullable Call, so
     * the safe call means that when it returns null nothing is enqueued and neither callback ever
     * runs.
     */
    fun getPoolsHistoricalData(queryMap: HashMap<String, String>, onSuccess: (pools: Array<PoolDetailedInfoDTO>) -> Unit, onFailure: (error: String) -> Unit) {
        getBettingAPIClient().getPoolHistory(BettingAPI.getPoolHistoricalFullEndPointURL(), queryMap)
                ?.enqueue(object : Callback<GetHistoricalPoolsResponseDTO> {
                    override fun onFailure(call: Call<GetHistoricalPoolsResponseDTO>, t: Throwable) {
                        print("OnFailure")
                        onFailure("Error")
                    }

                    override fun onResponse(call: Call<GetHistoricalPoolsResponseDTO>, response: Response<GetHistoricalPoolsResponseDTO>) {
                        // pools stays null when there is no body or when the DTO's body field is
                        // null. Both cases end in onFailure("No pools"), while an empty array
                        // still goes to onSuccess.
                        var pools: Array<PoolDetailedInfoDTO>? = null
                        if (response.body() != null) {
                            pools = response.body()?.body
                        }
                        pools?.let {
                            onSuccess(pools!!)
                        } ?: onFailure("No pools")
                    }
                })
    }

    /**
     * Unlike getPools, this needs both a 2xx status and a non-null body before onSuccess runs. Any
     * other response goes to the optional onFailure.
     */
    fun getPool(poolId: String,
                onSuccess: (pool: PoolDetailedInfoDTO) -> Unit,
                onFailure: (() -> Unit)? = null) {
        // poolId becomes part of the URL path through the BettingAPI helper, not a query
        // parameter.
        val poolURL = BettingAPI.getPoolFullEndPointURL(poolId)
        getBettingAPIClient()
                .getPool(poolURL)
                .enqueue(object : Callback<GetPoolResponseDTO> {
                    override fun onResponse(call: Call<GetPoolResponseDTO>, response: Response<GetPoolResponseDTO>) {
                        print("OnResponse")
                        if (response.body() != null && response.isSuccessful) {
                            response.body()?.let {
                                // The caller receives the inner PoolDetailedInfoDTO, not the
                                // GetPoolResponseDTO wrapper.
                                onSuccess(response.body()!!.body)
                            }
                        } else {
                            onFailure?.invoke()
                        }
                    }

                    override fun onFailure(call: Call<GetPoolResponseDTO>, t: Throwable) {
                        print("OnFailure")
                        onFailure?.invoke()
                    }
                })
    }

    /**
     * numLines is sent with the request for the pool given by poolId. A 2xx response with a body
     * delivers the inner SmartPickResponseBodyDTO, and every other outcome calls the optional
     * onFailure.
     */
    fun getSmartPick(poolId: String,
                     numLines: Int,
                     onSuccess: (response: SmartPickResponseBodyDTO) -> Unit,
                     onFailure: (() -> Unit)? = null) {
        getBettingAPIClient()
                .getSmartPick(BettingAPI.getSmartPickFullEndpointURL(poolId), numLines)
                .enqueue(object : Callback<SmartPickResponseDTO> {
                    override fun onFailure(call: Call<SmartPickResponseDTO>, t: Throwable) {
                        println("Failed to get smart pick response")
                        onFailure?.invoke()
                    }

                    override fun onResponse(call: Call<SmartPickResponseDTO>, response: Response<SmartPickResponseDTO>) {
                        println("Smart pick response received")
                        if (response.body() != null && response.isSuccessful) {
                            response.body()?.let {
                                onSuccess(response.body()!!.body)
                            }
                        } else {
                            onFailure?.invoke()
                        }
                    }
                })
    }

    /**
     * context comes after the two callbacks, so callers that pass a trailing lambda must name the
     * parameters. The login token is read from preferences on every call, so a new login applies
     * to the next ticket without rebuilding this repository.
     */
    fun makeTicket(requestPayload: MakeTicketRequestDTO,
                   onSuccess: (ticketResponseItem: MakeTicketResponseDTO) -> Unit,
                   onFailure: (() -> Unit)? = null,
                   context: Context) {

        // Same preferences file and key as getAuthToken. If no token was ever saved, getString
        // returns the "" default, and that value is still passed to getBearerDemoString.
        val sharedPref: SharedPreferences? = context?.getSharedPreferences("BETTING_PREFERENCES",Context.MODE_PRIVATE)

        // The header is formatted with getBearerDemoString. The registerToteToken methods use
        // getBearerString instead, so the two kinds of call do not share one header format.
        val TOTE_USER_TOKEN: String = if (sharedPref!=null)  BettingAPI.getBearerDemoString(sharedPref.getString("bettingLoginToken", "").toString()) else ""
        getBettingAPIClient()
                .makeTicket(BettingAPI.getMakeTicketApiURL(), TOTE_USER_TOKEN, requestPayload).enqueue(object : Callback<MakeTicketResponseDTO> {
                    override fun onFailure(call: Call<MakeTicketResponseDTO>, t: Throwable) {
                        println("Failed to invoke make ticket API")
                        onFailure?.invoke()
                    }

                    override fun onResponse(call: Call<MakeTicketResponseDTO>, response: Response<MakeTicketResponseDTO>) {
                        println("Make ticket response received")
                        // On success the whole MakeTicketResponseDTO is handed on, not an inner
                        // body field as in most other methods here.
                        if (response.isSuccessful && response.body() != null) {
                            response.body()?.let {
                                onSuccess(response.body()!!)
                            }
                        }else{
                            // string() reads and closes the OkHttp ResponseBody, so the error text
                            // can be read only once, and here it goes to standard output.
                            response.errorBody()?.let {
                                println("Error body: "+it.string())
                                onFailure?.invoke()
                            }

                        }
                    }
                })
    }


    /**
     * The request model is built positionally from the fixed string "Tote", then password, then
     * userName. These must stay in the order of LoginRequestModel's constructor. On success the
     * caller gets the inner LoginResponseBody.
     */
    fun doLogin(userName:String,password:String, onSuccess: (loginResponseBody:LoginResponseBody) -> Unit,
                onFailure: (error: String) -> Unit

    ) {
        getBettingAPIClient()
                .postlogin(BettingAPI.getToteUserAuthEndPointURL(), LoginRequestModel("Tote", password, userName))
                .enqueue(object : Callback<LoginResponseDTO> {

                    // Transport failures report "Network error", which callers can tell apart from
                    // server-side login messages.
                    override fun onFailure(call: Call<LoginResponseDTO>, t: Throwable) {
                        println("Login Fail")
                        onFailure("Network error")
                    }

                    override fun onResponse(call: Call<LoginResponseDTO>, response: Response<LoginResponseDTO>) {
                        println("Login response received")
                        if (response.body() != null && response.isSuccessful) {
                            response.body()?.let {

                                onSuccess(response.body()!!.body)
                            }
                        }else if(!response.isSuccessful){

                            // The error body is expected to be JSON whose "body" field itself
                            // holds JSON with an "error" field. For example,
                            // {"body":"{\"error\":\"Bad password\"}"} gives onFailure("Bad
                            // password").
                            val responseBody = response.errorBody()

                            // JSONObject and getString throw JSONException if the error body is
                            // not JSON or lacks the "body" or "error" keys. In that case onFailure
                            // receives a generic message.
                            val errorString = try {
                                val obj = JSONObject(responseBody?.string())

                                println("Login Fail"+obj)

                                // On Android's org.json, getString also accepts a nested object
                                // and returns its JSON text. The second parse therefore works
                                // whether "body" is an object or a string containing JSON.
                                val bodyError = obj.getString("body")
                                JSONObject(bodyError).getString("error")
                            } catch (e: Exception) {
                                "Login failed"
                            }

                            onFailure(errorString)



                        }
                        println("Login response:- " + response.errorBody())
                    }
                })
    }

    /**
     * context is used only to look up localized error text. Transport failures and unexpected
     * responses reach the caller as DataDeliveryError with different string resources, so the two
     * cases stay distinct.
     */
    fun getMatchData(context: Context,matchId: String,
                     homeId: String,
                     awayId: String,
                     matchDateTime: String,
                     typeCode: String,
                     onSuccess: (resp: MatchDataResponseDTO) -> Unit,
                     onFailure: (error: DataDeliveryError) -> Unit) {
        // The five identifiers are passed positionally, so their order must match the client's
        // getMatchData parameters.
        getBettingAPIClient()
                .getMatchData(BettingAPI.getWidgetsFullEndPointURL(), matchId, homeId, awayId, matchDateTime, typeCode)
                .enqueue(object : Callback<MatchDataResponseDTO> {

                    override fun onFailure(call: Call<MatchDataResponseDTO>, t: Throwable) {
                        onFailure(DataDeliveryError(context.getString(R.string.network_connection_error)))
                    }

                    override fun onResponse(call: Call<MatchDataResponseDTO>, response: Response<MatchDataResponseDTO>) {
                        if (response.isSuccessful && response.body() != null) {
                            response.body()?.let {
                                onSuccess(response.body()!!)
                            }
                        } else {
                            onFailure(DataDeliveryError(context.getString(R.string.unexpected_server_response)))
                        }
                    }
                })
    }


    /**
     * The raw token is formatted with getBearerString and sent to the session-create endpoint.
     * Every failure, whether from the network or the server, reports the same "Error" text.
     */
    fun registerToteToken(toteToken:String, onSuccess: (response: RegisterSessionDTO) -> Unit,
                          onFailure: (errorMessage:String) -> Unit){
        getBettingAPIClient().registerSession(BettingAPI.getSessionCreateFullEndPointURL(), BettingAPI.getBearerString(toteToken)).enqueue(object :Callback<RegisterSessionDTO>{
            override fun onResponse(call: Call<RegisterSessionDTO>, response: Response<RegisterSessionDTO>) {
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(response.body()!!)
                    }
                }
                else{
                    onFailure("Error")
                }

            }

            override fun onFailure(call: Call<RegisterSessionDTO>, t: Throwable) {
                onFailure("Error")
            }

        })
    }
    /**
     * Overload of the method above that also sends a UsageRegistrationDTO, through
     * registerSessionNew instead of registerSession. It uses the same URL and the same header
     * format.
     */
    fun registerToteToken(toteToken:String,usageRegistrationDTO: UsageRegistrationDTO, onSuccess: (response: RegisterSessionDTO) -> Unit,
                          onFailure: (errorMessage:String) -> Unit){
        getBettingAPIClient().registerSessionNew(BettingAPI.getSessionCreateFullEndPointURL(), BettingAPI.getBearerString(toteToken),usageRegistrationDTO).enqueue(object :Callback<RegisterSessionDTO>{
            override fun onResponse(call: Call<RegisterSessionDTO>, response: Response<RegisterSessionDTO>) {
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(response.body()!!)
                    }
                }
                else{
                    onFailure("Error")
                }

            }

            override fun onFailure(call: Call<RegisterSessionDTO>, t: Throwable) {
                onFailure("Error")
            }

        })
    }


    /**
     * token is passed to the client unchanged, unlike makeTicket, which formats the stored token
     * itself. getAuthToken returns a value that has already been formatted. The caller receives
     * the inner OpenSettledBetResponse.
     */
    fun fetchTicketsWithFilter(token:String,is_solo_bet:Boolean,with_offer:Boolean,type:Int,pool_type:String, isFreePlay:Boolean, onSuccess: (response: OpenSettledBetResponse) -> Unit,
                               onFailure: (errorMessage:String) -> Unit){
        // The literal true is always sent as the fourth client argument. isFreePlay comes before
        // pool_type here, the reverse of this method's own parameter order, so edits must keep the
        // client's order.
        getBettingAPIClient().getTickets(BettingAPI.getTicketCreateFullEndPointURL(),token,true,is_solo_bet,with_offer,type,isFreePlay,pool_type).enqueue(object : Callback<OpenSettledBetDTO>{
            override fun onResponse(call: Call<OpenSettledBetDTO>, response: Response<OpenSettledBetDTO>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it.body)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

            override fun onFailure(call: Call<OpenSettledBetDTO>, t: Throwable) {
                println("Got Fail "+t.localizedMessage)
                t.stackTrace
                onFailure("Error")
            }

        })
    }

    /**
     * Same as fetchTicketsWithFilter plus from_date and to_date. Both are sent as given, so the
     * server decides which date format it accepts.
     */
    fun fetchTicketsWithDateFilter(token:String,from_date:String,to_date:String,is_solo_bet:Boolean,with_offer:Boolean,type:Int,pool_type:String, isFreePlay:Boolean, onSuccess: (response: OpenSettledBetResponse) -> Unit,
                               onFailure: (errorMessage:String) -> Unit){
        // The two dates come right after the token and before the fixed true.
        getBettingAPIClient().getTicketsWithDate(BettingAPI.getTicketCreateFullEndPointURL(),token,from_date,to_date,true,is_solo_bet,with_offer,type,isFreePlay,pool_type).enqueue(object : Callback<OpenSettledBetDTO>{
            override fun onResponse(call: Call<OpenSettledBetDTO>, response: Response<OpenSettledBetDTO>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it.body)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

            override fun onFailure(call: Call<OpenSettledBetDTO>, t: Throwable) {
                println("Got Fail "+t.localizedMessage)
                t.stackTrace
                onFailure("Error")
            }

        })
    }

    /**
     * Takes page and par but no with_offer or isFreePlay. Only the fixed true, the paging values,
     * is_solo_bet, type and pool_type go with the token.
     */
    fun fetchTicketsNoFilter(token:String,page:Int,par:Int,is_solo_bet:Boolean,type:Int,pool_type:String,  onSuccess: (response: OpenSettledBetResponse) -> Unit,
                             onFailure: (errorMessage:String) -> Unit){

        println("Method Call")
        getBettingAPIClient().getTicketsNoFilter(BettingAPI.getTicketCreateFullEndPointURL(),token,true,page,par,is_solo_bet,type,pool_type).enqueue(object : Callback<OpenSettledBetDTO>{
            override fun onResponse(call: Call<OpenSettledBetDTO>, response: Response<OpenSettledBetDTO>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it.body)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

            override fun onFailure(call: Call<OpenSettledBetDTO>, t: Throwable) {
                println("Got Fail "+t.localizedMessage)
                t.stackTrace
                onFailure("Error")
            }

        })
    }
    /**
     * ticketId is placed in the URL path by getTicketDetailFullEndPointURL. token goes unchanged
     * as the second argument.
     */
    fun fetchTicketDetail(token:String,ticketId:String,  onSuccess: (response: TicketDetailResponse) -> Unit,
                          onFailure: (errorMessage:String) -> Unit){
        println("Method Call")
        getBettingAPIClient().getTicketDetail(BettingAPI.getTicketDetailFullEndPointURL(ticketId),token).enqueue(object : Callback<TicketDetailDTO>{
            override fun onResponse(call: Call<TicketDetailDTO>, response: Response<TicketDetailDTO>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it.body)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

            override fun onFailure(call: Call<TicketDetailDTO>, t: Throwable) {
                println("Got Fail "+t.localizedMessage)
                t.stackTrace
                onFailure("Error")
            }

        })
    }

    /**
     * offerId selects the offer through the URL, and cashOutOfferAccept is sent as the request
     * payload. On success the whole CashOutOfferResponse is passed on, not an inner field.
     */
    fun cashOutAccept(token:String,offerId:String,cashOutOfferAccept: CashOutOfferAccept,  onSuccess: (response: CashOutOfferResponse) -> Unit,
                          onFailure: (errorMessage:String) -> Unit){
        getBettingAPIClient().conformCashOut(BettingAPI.getCashOutOfferAccept(offerId),token,cashOutOfferAccept).enqueue(object : Callback<CashOutOfferResponse>{
            override fun onResponse(call: Call<CashOutOfferResponse>, response: Response<CashOutOfferResponse>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

            override fun onFailure(call: Call<CashOutOfferResponse>, t: Throwable) {
                println("Got Fail "+t.localizedMessage)
                t.stackTrace
                onFailure("Error")
            }

        })
    }

    /**
     * Takes no typeCode and no context, unlike getMatchData. Failures are reported as the plain
     * string "Error", and a successful Summary is handed over whole.
     */
    fun getMatchEvents(matchId:String,homeId:String,awayId:String,
                       matchDateTime:String,
                       onSuccess: (response: Summary) -> Unit,
                       onFailure: (errorMessage:String) -> Unit){

        getBettingAPIClient().getMatchEvents(BettingAPI.getMatchEventURL(),matchId,homeId,awayId,matchDateTime).enqueue(object :Callback<Summary> {
            override fun onFailure(call: Call<Summary>, t: Throwable) {
                onFailure("Error")
            }

            override fun onResponse(call: Call<Summary>, response: Response<Summary>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

        })
    }

    /**
     * Returns the same value makeTicket builds for its header, so ticket queries can be given a
     * token in that format. The result is "" only when getSharedPreferences yields null. A missing
     * key is not reported and still goes through getBearerDemoString.
     */
    fun getAuthToken(context: Context):String{


        val sharedPref: SharedPreferences? = context?.getSharedPreferences("BETTING_PREFERENCES",Context.MODE_PRIVATE)

        return if (sharedPref!=null)  BettingAPI.getBearerDemoString(sharedPref.getString("bettingLoginToken", "").toString()) else ""
    }

    /**
     * The "Bearer " prefix is added here, so userToken must be the bare token, not an already
     * formatted header. Every failure path reports a fixed message rather than the server's
     * reason.
     */
    fun getFreePlayTokens(userToken: String,
                          onSuccess: (freePlayTokens: List<GetFreePlaysItemDTO>) -> Unit,
                          onFailure: (errorMessage: String) -> Unit) {
        getBettingAPIClient().getFreePlayTokens(authorizationHeader = "Bearer $userToken")
            .enqueue(object : Callback<GetFreePlaysResponseDTO> {

                override fun onFailure(call: Call<GetFreePlaysResponseDTO>, t: Throwable) {
                    onFailure("Network error")
                }

                override fun onResponse(call: Call<GetFreePlaysResponseDTO>, response: Response<GetFreePlaysResponseDTO>) {
                    // A 2xx status alone is not enough. The body must exist, its code must be 200,
                    // and its body field must be non-null before onSuccess runs.
                    if (response.isSuccessful) {
                        val tokens: MutableList<GetFreePlaysItemDTO> = mutableListOf()
                        response.body()?.let { body ->
                            if (body.code != 200) {
                                onFailure("Server returned an error")
                            } else {
                                if (body.body != null) {
                                    // A null freeplays list gives onSuccess an empty list. Entries
                                    // without a tokenId are dropped, so three items with one
                                    // missing tokenId deliver two.
                                    body.body.freeplays?.let { freePlays ->
                                        freePlays.forEach {
                                            if (it.tokenId != null) {
                                                tokens.add(it)
                                            }
                                        }
                                    }
                                    onSuccess(tokens)
                                } else {
                                    onFailure("Server returned an error")
                                }
                            }
                        } ?: onFailure("Server returned an error")
                    } else {
                        onFailure("Server returned an error")
                    }
                }
            })
    }

    /**
     * The stats list is passed on exactly as received, so it may be empty. Only a non-2xx status
     * or a null body counts as a failure.
     */
    fun getMatchStats(matchId:String,homeId:String,awayId:String,
                      matchDateTime:String,
                      onSuccess: (response: List<Stats>) -> Unit,
                      onFailure: (errorMessage:String) -> Unit){
        getBettingAPIClient().getMatchStats(BettingAPI.getMatchStatsFullEndpointURL(),matchId,homeId,awayId,matchDateTime).enqueue(object :Callback<List<Stats>>{

            override fun onFailure(call: Call<List<Stats>>, t: Throwable) {
                onFailure("Error")
            }

            override fun onResponse(call: Call<List<Stats>>, response: Response<List<Stats>>) {
                println("Got Response")
                if(response.isSuccessful && response.body() !=null){
                    response?.body()?.let {
                        onSuccess(it)
                    }
                }
                else{
                    onFailure("Error")
                }
            }

        })
    }

    /**
     * The client returns the raw response text as a String, and it is parsed here with Gson.
     * onFailure is optional, and all three failure paths use the same message.
     */
    fun getHeadLines(onSuccess: (response: MutableList<HeadlineItem>) -> Unit,
                     onFailure: ((errorMessage:String) -> Unit)? = null) {
        getBettingAPIClient().getHeadLines().enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                onFailure?.invoke("Failed to get headlines data")
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        try {
                            // Strip the anti-JSON-hijacking prefix before parsing
                            val responseString = response.body().toString().replace(")]}',\n", "", ignoreCase = true)
                            // Gson returns null for empty input, which the elvis turns into an
                            // empty array. A malformed payload throws, and the catch below turns
                            // that into onFailure.
                            val data = Gson().fromJson(responseString, Array<HeadlineItem>::class.java) ?: arrayOf()
                            val result = mutableListOf<HeadlineItem>()
                            // The array is copied into a MutableList because onSuccess is declared
                            // to take that type.
                            result.addAll(data)

                            onSuccess(result)
                        } catch (e: Exception) {
                            onFailure?.invoke("Failed to get headlines data")
                        }
                    }
                } else {
                    onFailure?.invoke("Failed to get headlines data")
                }
            }
        })
    }

}
