package com.alvetor.arsenal.networking;

import com.alvetor.arsenal.models.mails.MailboxFolders;
import com.veltara.core.environment.ServerUrls;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The mailbox calls of the app server: folders, moving a mail and starring it. Folder list and
 * move deliver on the main thread; setMailStarred leaves the threads to its caller.
 */
public class EmailDataRequestManager {

    interface MailApi {
        @GET("mail/folders")
        Observable<MailboxFolders> folders();

        @FormUrlEncoded
        @POST("mail/move")
        Observable<ResponseBody> move(@Field("folder") String folder, @Field("target") String target, @Field("uid") int uid);

        @FormUrlEncoded
        @POST("mail/flag")
        Observable<ResponseBody> flag(@Field("folder") String folder, @Field("uid") String uid, @Field("flagged") boolean flagged);
    }

    private static EmailDataRequestManager instance;

    private final MailApi api;

    private EmailDataRequestManager() {
        api = new Retrofit.Builder()
                .baseUrl(ServerUrls.get("app", "https://api2.fanclub.example/api-almet/v2.0/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MailApi.class);
    }

    public static synchronized EmailDataRequestManager getInstanse() {
        if (instance == null) {
            instance = new EmailDataRequestManager();
        }
        return instance;
    }

    public Observable<MailboxFolders> getMailboxFolders() {
        return api.folders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> move(String folder, String target, int uid) {
        return api.move(folder, target, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> setMailStarred(String folder, String uid, boolean starred) {
        return api.flag(folder, uid, starred).map(body -> starred);
    }
}
