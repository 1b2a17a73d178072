/*
 * Wraps three remote calls on the shared ApiRequest instance's api: fetch the team list, look up a
 * user id, and save a team selection. Each method returns as soon as its call is enqueued, and the
 * result arrives later through a callback object built from the caller's success and failure
 * lambdas.
 */
package com.alvetor.versiontwo.repository

import com.alvetor.arsenal.api.ApiRequest
import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.versiontwo.models.TeamResponseDTO
import com.alvetor.versiontwo.models.TeamSelectionSaveModel

class InternationalTeamSelectionRepository {

    fun getInternationalTeamList(success: (TeamResponseDTO) -> Unit, failure: (String) -> Unit) {

        ApiRequest
            .getInstance()
            .api
            .teamAndClub
            .enqueue(TeamListCallback(success = success, failure = failure))
    }

    /**
     * Sends the given device id together with the user id already stored in SharedPrefs.
     */
    fun getUserId(device_id:String, success: (UsageLogResponseModel) -> Unit, failure: (String) -> Unit) {

        ApiRequest
            .getInstance()
            .api
            .getAlvetorUserIdCall("11", device_id, SharedPrefs.getAlvetorUserId())
            .enqueue(UserIdCallback(success = success, failure = failure))
    }

    fun saveUserTeam(teamSelectionSaveModel: TeamSelectionSaveModel, success: (String) -> Unit, failure: (String) -> Unit) {

        ApiRequest
            .getInstance()
            .api
            .saveTeamAndClub(teamSelectionSaveModel)
            .enqueue(SaveUserTeamCallback(success = success, failure = failure))
    }
}
