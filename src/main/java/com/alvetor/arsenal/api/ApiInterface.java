package com.alvetor.arsenal.api;

import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel;
import com.alvetor.versiontwo.models.HomePageTypeResponse;
import com.alvetor.versiontwo.models.TeamResponseDTO;
import com.alvetor.versiontwo.models.TeamSelectionSaveModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app server's calls the code makes. */
public interface ApiInterface {
    @GET("team-and-club")
    Call<TeamResponseDTO> getTeamAndClub();

    @POST("team-and-club")
    Call<ResponseBody> saveTeamAndClub(@Body TeamSelectionSaveModel model);

    @GET("user-id")
    Call<UsageLogResponseModel> getAlvetorUserIdCall(@Query("identifier") String identifier, @Query("device_id") String deviceId, @Query("user_id") String userId);

    @GET("home-page-type")
    Call<HomePageTypeResponse> getWhichHomePage(@Query("user_id") String userId);
}
