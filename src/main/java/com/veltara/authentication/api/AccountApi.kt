/*
 * Retrofit calls for one user's account, each keyed by the integer user id in the first path
 * segment: GETs read overview, deposit limit and loss limit data, and PUTs send a deposit limit or
 * self-exclusion decision.
 */
package com.veltara.authentication.api

import com.veltara.authentication.api.requests.CompleteSelfExclusionRequest
import com.veltara.authentication.api.requests.DepositLimitConfirmationRequest
import com.veltara.authentication.api.responses.DepositLimitResponse
import com.veltara.authentication.api.responses.LossLimitResponse
import com.veltara.authentication.api.responses.OverviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {

  @GET("{userId}/overview")
  suspend fun getOverview(
    @Path("userId") userId: Int,
  ): OverviewResponse

  @GET("{userId}/deposit")
  suspend fun getDepositLimit(
    @Path("userId") userId: Int,
  ): DepositLimitResponse

  @GET("{userId}/losslimit")
  suspend fun getLossLimit(
    @Path("userId") userId: Int,
  ): LossLimitResponse

  /**
   * No return type, so the response body is ignored and a non-2xx status is thrown as an
   * HttpException.
   */
  @PUT("{userId}/deposit/confirm")
  suspend fun confirmDepositLimit(
    @Path("userId") userId: Int,
    @Body depositLimitConfirmationRequest: DepositLimitConfirmationRequest,
  )

  /**
   * Returns Response<Unit>, so an error status does not throw and the caller must check the status
   * itself.
   */
  @PUT("{userId}/exclusion/complete")
  suspend fun completeSelfExclusion(
    @Path("userId") userId: Int,
    @Body completeSelfExclusionRequest: CompleteSelfExclusionRequest,
  ): Response<Unit>
}
