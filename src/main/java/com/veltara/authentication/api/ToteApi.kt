/*
 * Retrofit POST calls for account access. Login, token refresh and registration each return a
 * TokenResponse. Password and username reminders return a ResetResponse. The two availability
 * checks return an AvailabilityResponse, and a separate call exchanges a request for a web token.
 * Each call sends its argument as the request body.
 */
package com.veltara.authentication.api

import com.veltara.authentication.api.requests.EmailAvailabilityRequest
import com.veltara.authentication.api.requests.PasswordResetRequest
import com.veltara.authentication.api.requests.RefreshRequest
import com.veltara.authentication.api.requests.RegisterRequest
import com.veltara.authentication.api.requests.UsernameAvailabilityRequest
import com.veltara.authentication.api.requests.UsernameReminderRequest
import com.veltara.authentication.api.requests.WebTokenRequest
import com.veltara.authentication.api.responses.AvailabilityResponse
import com.veltara.authentication.api.responses.ResetResponse
import com.veltara.authentication.api.responses.TokenResponse
import com.veltara.authentication.api.responses.WebTokenResponse
import com.veltara.authentication.domain.Credentials
import retrofit2.http.Body
import retrofit2.http.POST

interface ToteApi {
  @POST("account/login")
  suspend fun login(@Body credentials: Credentials): TokenResponse

  /**
   * Refresh takes a RefreshRequest holding only the refresh token, so no user id or password is
   * sent.
   */
  @POST("account/refresh-token")
  suspend fun refresh(@Body credentials: RefreshRequest): TokenResponse

  @POST("account/request-password-reset")
  suspend fun requestResetPassword(@Body requestUsername: PasswordResetRequest): ResetResponse

  @POST("account/request-username")
  suspend fun requestUsername(@Body requestUsername: UsernameReminderRequest): ResetResponse

  @POST("account/register")
  suspend fun register(@Body registerRequest: RegisterRequest): TokenResponse

  @POST("account/username-availability")
  suspend fun checkUsernameAvailability(@Body userEmailRequest: UsernameAvailabilityRequest): AvailabilityResponse

  @POST("account/email-availability")
  suspend fun checkEmailAvailability(@Body userEmailRequest: EmailAvailabilityRequest): AvailabilityResponse

  @POST("account/app")
  suspend fun getWebsiteToken(@Body webTokenRequest: WebTokenRequest): WebTokenResponse
}
