/*
 * Wraps the chat server's REST endpoints in one Retrofit client and returns each call as an RxJava
 * Observable. The inner interface declares the raw requests, and each public method passes its
 * call through main. Work therefore starts on the io scheduler and results arrive on the Android
 * main thread. Nothing is sent until a caller subscribes, and each subscription sends the request
 * again. Gson turns the JSON bodies into the chat pojos.
 */
package com.alvetor.chat.api;

import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;
import com.alvetor.chat.model.pojo.Message;
import com.veltara.core.environment.ServerUrls;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The chat back end's calls: the signed-in user's channels, their messages and participants.
 * Every call runs on io and delivers on the main thread.
 */
public class ChatApi {

    /**
     * Paths are relative to the base URL set in the constructor, and the id arguments fill the
     * {id} and {user} segments.
     */
    interface Api {
        @GET("users/me")
        Observable<ChatUser> me();

        @GET("channels")
        Observable<List<Channel>> channels();

        @GET("channels/{id}")
        Observable<Channel> channel(@Path("id") long id);

        @FormUrlEncoded
        @POST("channels")
        Observable<Channel> create(@Field("type") String type, @Field("name") String name, @Field("phone") List<String> phones);

        @FormUrlEncoded
        @POST("channels/{id}/rename")
        Observable<Channel> rename(@Path("id") long id, @Field("name") String name);

        @Multipart
        @POST("channels/{id}/image")
        Observable<Channel> image(@Path("id") long id, @Part MultipartBody.Part image);

        /**
         * Leave and clear return the raw response body, and callers here act only on whether the
         * call succeeded or failed.
         */
        @POST("channels/{id}/leave")
        Observable<ResponseBody> leave(@Path("id") long id);

        @POST("channels/{id}/clear")
        Observable<ResponseBody> clear(@Path("id") long id);

        @FormUrlEncoded
        @POST("channels/{id}/participants")
        Observable<Channel> addParticipants(@Path("id") long id, @Field("phone") List<String> phones);

        @POST("channels/{id}/participants/{user}/remove")
        Observable<Channel> removeParticipant(@Path("id") long id, @Path("user") long userId);

        @GET("channels/{id}/messages")
        Observable<List<Message>> messages(@Path("id") long id);

        /**
         * The text part is always present. The image part is null when no picture is sent, and
         * Retrofit leaves a null part out of the request.
         */
        @Multipart
        @POST("channels/{id}/messages")
        Observable<Message> send(@Path("id") long id, @Part("text") RequestBody text, @Part MultipartBody.Part image);
    }

    /**
     * Built lazily by getInstance and then shared by all its callers.
     */
    private static ChatApi instance;

    private final Api api;

    /**
     * Private, so the single client can only come from getInstance. The base URL is looked up
     * under the "chat" key, with a built-in fallback, and createWithScheduler makes each call
     * subscribe on the io scheduler.
     */
    private ChatApi() {
        api = new Retrofit.Builder()
                .baseUrl(ServerUrls.get("chat", "https://chat.fanclub.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot build two clients.
     */
    public static synchronized ChatApi getInstance() {
        if (instance == null) {
            instance = new ChatApi();
        }
        return instance;
    }

    /**
     * Moves only the delivery to the main thread and leaves the request on io, so subscribers can
     * touch views directly.
     */
    private static <T> Observable<T> main(Observable<T> call) {
        return call.observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ChatUser> me() {
        return main(api.me());
    }

    public Observable<List<Channel>> channels() {
        return main(api.channels());
    }

    public Observable<Channel> channel(long id) {
        return main(api.channel(id));
    }

    public Observable<Channel> create(String type, String name, List<String> phones) {
        return main(api.create(type, name, phones));
    }

    public Observable<Channel> rename(long id, String name) {
        return main(api.rename(id, name));
    }

    private static MultipartBody.Part imagePart(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
    }

    public Observable<Channel> setImage(long id, String path) {
        return main(api.image(id, imagePart(path)));
    }

    public Observable<ResponseBody> leave(long id) {
        return main(api.leave(id));
    }

    public Observable<ResponseBody> clear(long id) {
        return main(api.clear(id));
    }

    public Observable<Channel> addParticipants(long id, List<String> phones) {
        return main(api.addParticipants(id, phones));
    }

    public Observable<Channel> removeParticipant(long id, long userId) {
        return main(api.removeParticipant(id, userId));
    }

    public Observable<List<Message>> messages(long id) {
        return main(api.messages(id));
    }

    /** Sends text, with a picture when imagePath is given. */
    public Observable<Message> send(long id, String text, String imagePath) {
        // The text is sent as given. With a null imagePath only this text part goes out.
        RequestBody body = RequestBody.create(text, MediaType.parse("text/plain"));
        return main(api.send(id, body, imagePath == null ? null : imagePart(imagePath)));
    }
}
