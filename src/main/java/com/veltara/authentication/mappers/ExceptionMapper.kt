/*
 * Turns a Retrofit HttpException whose JSON error body has a code matching an ErrorCode into a
 * KnownToteApiException; any other exception is returned unchanged. The KYC and 404 checks inspect
 * the same exception through the shared body parser or the status code.
 */
package com.veltara.authentication.mappers

import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class ExceptionMapper @Inject constructor() {

    fun mapException(ex: Exception): Exception {
        return when (ex) {
            is HttpException -> mapHttpException(ex)
            else -> ex
        }
    }

    fun isKycException(ex: Exception): Boolean {
        if (ex is HttpException) {
            val parsed = parseErrorBody(ex)
            // True only when the body parses and isKycVerified is explicitly false; a missing flag
            // defaults to true, giving false.
            return parsed?.optBoolean("isKycVerified", true) == false
        }
        return false
    }

    fun isNotFound(ex: Exception): Boolean {
        return ex is HttpException && ex.code() == 404
    }

    private fun mapHttpException(ex: HttpException): Exception {
        val parsedError = parseErrorBody(ex) ?: return ex

        // A null fallback means a missing code matches no raw value. For example,
        // {"code":"ERR3055","error":{"expiresAt":1700}} yields UserSuspendedCoolOff with expiresAt
        // 1700.
        val errorCode =
            ErrorCode.values().firstOrNull { it.raw == parsedError.optString("code", null) }
                ?: return ex
        val expiresAt = when (errorCode) {
            ErrorCode.UserSuspendedCoolOff -> getExpiresAt(parsedError)
            else -> null
        }
        return KnownToteApiException(errorCode, expiresAt)
    }

    private fun parseErrorBody(ex: HttpException): JSONObject? {
        return ex.response()?.errorBody()?.bytes()?.let { responseBytes ->
            try {
                // A body that is not a JSON object throws JSONException and yields null, so
                // mapHttpException returns the original exception.
                JSONObject(String(responseBytes))
            } catch (e: JSONException) {
                null
            }
        }
    }

    private fun getExpiresAt(raw: JSONObject): Long? {
        try {
            // A missing error object or a non-numeric expiresAt lands in the catch and yields
            // null.
            val error = raw.getJSONObject("error")
            return error.getLong("expiresAt")
        } catch (e: Exception) { }
        return null
    }
}
