/*
 * Reports the team list answer: the parsed TeamResponseDTO on success, or a message on failure.
 */
package com.alvetor.versiontwo.repository

import com.alvetor.versiontwo.models.TeamResponseDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamListCallback(val success: (TeamResponseDTO) -> Unit, val failure: (String) -> Unit) : Callback<TeamResponseDTO> {
    override fun onResponse(call: Call<TeamResponseDTO>, response: Response<TeamResponseDTO>) {
        val body = response.body()
        // Success needs a 2xx status and a body; an error status, or an empty 2xx, gives the HTTP
        // status message.
        if (response.isSuccessful && body != null) success(body) else failure(response.message())
    }

    /**
     * An error without a message is reported as an empty string.
     */
    override fun onFailure(call: Call<TeamResponseDTO>, t: Throwable) = failure(t.message ?: "")
}
