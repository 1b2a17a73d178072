package com.alvetor.arsenal.api;

import com.alvetor.arsenal.models.FeedItem;
import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel;
import com.alvetor.versiontwo.models.ExploreItemModel;
import com.alvetor.versiontwo.models.HomePageTypeResponse;
import com.alvetor.versiontwo.models.TeamResponseDTO;
import com.alvetor.versiontwo.models.TeamSelectionSaveModel;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/** The app server's calls the code makes. */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("device-token")
    Observable<ResponseBody> sendDeviceToken(@Field("token") String token);

    @GET("team-and-club")
    Call<TeamResponseDTO> getTeamAndClub();

    @POST("team-and-club")
    Call<ResponseBody> saveTeamAndClub(@Body TeamSelectionSaveModel model);

    @GET("user-id")
    Call<UsageLogResponseModel> getAlvetorUserIdCall(@Query("identifier") String identifier, @Query("device_id") String deviceId, @Query("user_id") String userId);

    @GET("home-page-type")
    Call<HomePageTypeResponse> getWhichHomePage(@Query("user_id") String userId);

    @GET("news")
    Call<List<FeedItem>> getNews(@Query("league_id") Integer leagueId, @Query("sport") String sportName);

    @GET("social")
    Call<List<FeedItem>> getSocial(@Query("league_id") int leagueId, @Query("sport_id") String sportId);

    @GET("podcasts")
    Call<List<FeedItem>> getPodcasts(@Query("type") String queryType, @Query("id") String queryId, @Query("q") String searchText);

    @GET("videos")
    Call<List<FeedItem>> getVideos(@Query("league_id") String leagueId, @Query("q") String searchText, @Query("sort_by") String sortBy);

    @GET("explore")
    Call<List<ExploreItemModel>> getExploreData(@Query("kind") String kind);
}
