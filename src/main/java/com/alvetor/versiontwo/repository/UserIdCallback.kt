/*
 * Reports the usage-log answer that carries the user id: the parsed model on success, or a message
 * on failure.
 */
package com.alvetor.versiontwo.repository

import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserIdCallback(val success: (UsageLogResponseModel) -> Unit, val failure: (String) -> Unit) : Callback<UsageLogResponseModel> {
    override fun onResponse(call: Call<UsageLogResponseModel>, response: Response<UsageLogResponseModel>) {
        val body = response.body()
        // Success needs a 2xx status and a body; otherwise the HTTP status message goes to
        // failure.
        if (response.isSuccessful && body != null) success(body) else failure(response.message())
    }

    /**
     * An error without a message is reported as an empty string.
     */
    override fun onFailure(call: Call<UsageLogResponseModel>, t: Throwable) = failure(t.message ?: "")
}
