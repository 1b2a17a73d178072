/*
 * Reports a team save: the reply text on success, or a message on failure.
 */
package com.alvetor.versiontwo.repository

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands on the server's reply text when the save is accepted. */
class SaveUserTeamCallback(val success: (String) -> Unit, val failure: (String) -> Unit) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        // string() reads the whole body and closes it, so it can be read only once; a 2xx with no
        // body goes to failure.
        if (response.isSuccessful && body != null) success(body.string()) else failure(response.message())
    }

    /**
     * An error without a message is reported as an empty string.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = failure(t.message ?: "")
}
