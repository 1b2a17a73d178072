package com.alvetor.arsenal.api;

import com.alvetor.androidcore.appmode.AppModeMainResponse;
import com.alvetor.androidhome.model.BannerResponse;
import com.alvetor.androidhome.model.BannerResponseData;
import com.alvetor.androidhome.model.FWCHomeData;
import com.alvetor.androidhome.model.NBABannerData;
import com.alvetor.androidhome.model.News;
import com.alvetor.androidcore.models.MatchNotification;
import com.alvetor.arsenal.api.response.ShopColorCode;
import com.alvetor.arsenal.models.FeedItem;
import com.alvetor.arsenal.models.Status;
import com.alvetor.arsenal.models.gdpr.GdprPartnerModel;
import com.alvetor.arsenal.models.gdpr.GdprSettingResponse;
import com.alvetor.arsenal.models.gdpr.GdprTextResponseModel;
import com.alvetor.arsenal.models.profile.RegionLeague;
import com.alvetor.arsenal.models.store.ShippingZoneResponseModel;
import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel;
import com.alvetor.versiontwo.models.ExploreItemModel;
import com.alvetor.versiontwo.models.HomePageTypeResponse;
import com.alvetor.versiontwo.models.TeamResponseDTO;
import com.alvetor.versiontwo.models.TeamSelectionSaveModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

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

    @GET("user-id")
    Observable<UsageLogResponseModel> getAlvetorUserId(@Query("identifier") String identifier, @Query("device_id") String deviceId, @Query("user_id") String userId);

    @POST("notifications/match")
    Observable<ResponseBody> setMatchNotification(@Body MatchNotification matchNotification);

    @GET("notifications/teams")
    Observable<List<RegionLeague>> getProfileNotificationsTeams();

    @GET("notifications/matches")
    Observable<List<MatchNotification>> getProfileNotificationsMatches();

    @GET("shipping-rates")
    Observable<ShippingZoneResponseModel> getGetShippingRates();

    @GET("app-state")
    Observable<AppModeMainResponse> getAppSate(@Query("identifier") String identifier);

    @FormUrlEncoded
    @POST("upgrade-to-pro")
    Observable<Status> upgradeToPro(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("payment")
    Observable<ResponseBody> sendPaymentInfo(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("enable-email")
    Observable<ResponseBody> enableEmail(@FieldMap Map<String, String> body);

    @GET("shop-colours")
    Observable<List<ShopColorCode>> getProductColourCode();

    @GET("user-status")
    Observable<Status> getUserStatus();

    @GET("gdpr/partners")
    Observable<List<GdprPartnerModel>> getGDPRSettingPartners();

    @GET("gdpr/settings")
    Observable<GdprSettingResponse> getGDPRSetting();

    @GET("gdpr/texts")
    Observable<GdprTextResponseModel> getGdprTextData();

    @POST("gdpr/partners")
    Observable<ResponseBody> postGdprPartners(@Body HashMap<String, Integer> partnersAndUserIds);

    @POST("gdpr/settings")
    Observable<ResponseBody> postGdprSettings(@Body HashMap<String, String> settings);

    @GET("home-banners")
    Call<BannerResponse<BannerResponseData>> getHomePageBanners(@Query("user_id") String userId, @Query("club_id") String clubId);

    @GET("sport-banners")
    Call<BannerResponse<NBABannerData>> getSportBanners(@Query("sport") String sport);

    @GET("top-stories")
    Call<List<News>> getTopStories(@Query("sport") String sport, @Query("club_id") String clubId);

    @GET("today")
    Call<BannerResponse<FWCHomeData>> getTodayData(@Query("club_id") String clubId);
}
