/*
 * Gson request and response bodies for the pool calls: one pool, past pools, a smart pick, placing
 * a ticket, and registering usage and a session. Each request or response wraps its payload in a
 * body field. A ticket request carries the pool, selections and stake as text, and its response
 * returns just the new ticket's id.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetPoolResponseDTO(@Expose @SerializedName("body") val body: PoolDetailedInfoDTO)

/**
 * body is nullable, unlike GetPoolResponseDTO's, and holds an array of full pools.
 */
data class GetHistoricalPoolsResponseDTO(@Expose @SerializedName("body") val body: Array<PoolDetailedInfoDTO>?)

data class SmartPickResponseDTO(@Expose @SerializedName("body") val body: SmartPickResponseBodyDTO)

/** selections as the ticket takes them: legs split by "/", outcomes of a leg by ",". */
data class SmartPickResponseBodyDTO(@Expose @SerializedName("selections") val selections: String)

/**
 * Ticket placement request; the fields sit inside body.
 */
data class MakeTicketRequestDTO(@Expose @SerializedName("body") val body: MakeTicketRequestBodyDTO)

/**
 * Keys are camelCase except freebet_index, each spelled as serialized; tokenId may be null while
 * every other field is required.
 */
data class MakeTicketRequestBodyDTO(
    @Expose @SerializedName("channel") val channel: String,
    @Expose @SerializedName("currentPoolPrice") val currentPoolPrice: String,
    @Expose @SerializedName("freebet_index") val freebet_index: Int,
    @Expose @SerializedName("ticketCurrency") val ticketCurrency: String,
    @Expose @SerializedName("tokenId") val tokenId: String?,
    @Expose @SerializedName("poolId") val poolId: String,
    @Expose @SerializedName("poolSelectionData") val poolSelectionData: String,
    @Expose @SerializedName("stake") val stake: String
)

data class MakeTicketResponseDTO(@Expose @SerializedName("body") val body: MakeTicketResponseBodyDTO) : Serializable

/**
 * Only the new ticket's id is read back, as text.
 */
data class MakeTicketResponseBodyDTO(@Expose @SerializedName("id") val id: String) : Serializable

/**
 * alvetorUserId may be null; userId is required.
 */
data class UsageRegistrationDTO(
    @Expose @SerializedName("alvetor_user_id") val alvetorUserId: String?,
    @Expose @SerializedName("user_id") val userId: String
)

/**
 * sessionId defaults to null, so the no-argument constructor builds a body with no session id.
 */
data class RegisterSessionBodyDTO(@Expose @SerializedName("session_id") val sessionId: String? = null)
