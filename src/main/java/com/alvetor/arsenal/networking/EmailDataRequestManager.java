/*
 * Keeps one Retrofit client for the app server's mail endpoints and hands it out through
 * getInstanse. The client is built on the first call, with Gson turning the JSON into the mailbox
 * models and the RxJava adapter turning each call into an Observable. Each public method forwards
 * to one MailApi method; no request is sent until the returned Observable is subscribed.
 */
package com.alvetor.arsenal.networking;

import com.alvetor.arsenal.models.mails.MailboxFolders;
import com.alvetor.arsenal.models.mails.MailboxMessages;
import com.veltara.core.environment.ServerUrls;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The mailbox calls of the app server: folders, a folder's mails, moving a mail and starring it.
 * All but setMailStarred deliver on the main thread; setMailStarred leaves the threads to its
 * caller.
 */
public class EmailDataRequestManager {

    /**
     * Retrofit builds the implementation from these annotations; each path is relative and
     * resolves against the base URL.
     */
    interface MailApi {
        @GET("mail/folders")
        Observable<MailboxFolders> folders();

        @GET("mail/messages")
        Observable<MailboxMessages> messages(@Query("folder") String folder);

        /**
         * The form body carries the folder, target and uid fields; the uid is an int here, while
         * flag takes it as a String.
         */
        @FormUrlEncoded
        @POST("mail/move")
        Observable<ResponseBody> move(@Field("folder") String folder, @Field("target") String target, @Field("uid") int uid);

        @FormUrlEncoded
        @POST("mail/flag")
        Observable<ResponseBody> flag(@Field("folder") String folder, @Field("uid") String uid, @Field("flagged") boolean flagged);
    }

    /**
     * Created once under getInstanse's lock and shared by all callers afterwards.
     */
    private static EmailDataRequestManager instance;

    private final MailApi api;

    private EmailDataRequestManager() {
        // Retrofit requires a base URL that ends in a slash, and the relative paths above are
        // appended after it.
        api = new Retrofit.Builder()
                .baseUrl(ServerUrls.get("app", "https://api2.fanclub.example/api-almet/v2.0/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(MailApi.class);
    }

    /**
     * Being synchronized, two first calls from different threads still build only one instance.
     */
    public static synchronized EmailDataRequestManager getInstanse() {
        if (instance == null) {
            instance = new EmailDataRequestManager();
        }
        return instance;
    }

    public Observable<MailboxFolders> getMailboxFolders() {
        // subscribeOn runs the request on the io pool, and observeOn delivers both results and
        // errors on the main thread.
        return api.folders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MailboxMessages> getMessages(String folder) {
        return api.messages(folder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> move(String folder, String target, int uid) {
        return api.move(folder, target, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body is replaced by the starred value that was requested, so a subscriber learns which
     * state was asked for rather than what the server returned; errors pass through unchanged.
     */
    public Observable<Boolean> setMailStarred(String folder, String uid, boolean starred) {
        return api.flag(folder, uid, starred).map(body -> starred);
    }
}
