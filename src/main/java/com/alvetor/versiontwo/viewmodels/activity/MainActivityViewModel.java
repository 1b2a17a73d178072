/*
 * Backs the main screen: it keeps push notification topic subscriptions and a stored user id in
 * step with saved settings, syncs match notification choices between the server and a local
 * database, runs the pro upgrade and payment flow, preloads store product images through a
 * Storefront GraphQL query, and fetches and posts GDPR settings. Most requests follow one pattern:
 * an RxJava Observable from ApiRequest is run on a new thread, observed on the main thread, and
 * its result handed to a listener field that the screen sets beforehand through the setters. Most
 * listener fields are checked for null at delivery time, so a result that arrives before a
 * listener is set is dropped. The upgrade email is shared state: upgrade or freeUpgrade must store
 * it before enableProAccount, enableFreeProAccount or sendPaymentData read it.
 */
package com.alvetor.versiontwo.viewmodels.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alvetor.androidcore.appmode.AppModeMainResponse;
import com.alvetor.androidcore.models.MatchNotification;
import com.alvetor.androidcore.notificationconfig.NotificationDBHelper;
import com.alvetor.arsenal.App;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.api.ApiRequest;
import com.alvetor.arsenal.api.error.ErrorResponseParser;
import com.alvetor.arsenal.api.error.FieldError;
import com.alvetor.arsenal.api.response.ShopColorCode;
import com.alvetor.arsenal.fragments.mails.MailHomeFragment;
import com.alvetor.arsenal.fragments.signup.SignUpMailFragment;
import com.alvetor.arsenal.helpers.EmailSignUpData;
import com.alvetor.arsenal.models.PurchaseDto;
import com.alvetor.arsenal.models.Status;
import com.alvetor.arsenal.models.gdpr.GdprPartnerModel;
import com.alvetor.arsenal.models.gdpr.GdprSettingResponse;
import com.alvetor.arsenal.models.gdpr.GdprTextResponseModel;
import com.alvetor.arsenal.models.profile.RegionLeague;
import com.alvetor.arsenal.models.store.ShippingZoneResponseModel;
import com.alvetor.arsenal.models.usagelog.UsageLogResponseModel;
import com.alvetor.arsenal.sprefs.SharedPrefs;
import com.alvetor.arsenal.utils.DialogUtils;
import com.alvetor.arsenal.utils.FragmentUtils;
import com.alvetor.arsenal.utils.NetworkUtils;
import com.alvetor.arsenal.viewmodels.base.UpgradeViewModel;
import com.alvetor.versiontwo.activity.MainActivityV2;
import com.alvetor.versiontwo.graphclient.StoreFrontGraphClient;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.Storefront;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends UpgradeViewModel, from which it takes getString, getContext, getActivity and the
 * subscription container used below.
 */
public class MainActivityViewModel extends UpgradeViewModel {


    /**
     * Email sent with every upgrade and payment request; it stays null until upgrade or
     * freeUpgrade stores it.
     */
    private String mUpgradeToProEmail;
    /**
     * Optional; enableProAccount calls its save only after the payment chain succeeds, and skips
     * it when null.
     */
    private EmailSignUpData signupDataSaver;
    /**
     * Each listener below is read inside onNext when the result arrives, not when the request
     * starts, so replacing a listener while a request is in flight changes who receives the
     * result.
     */
    private AppModeCall appModeCall;
    private ShippingRatesInterface shippingRatesInterface;
    private GdprTextCall gdprTextCall;
    private PostGdprSettingCallBack postGdprSettingCallBack;
    private GdprSettingCall gdprSettingCall;
    private GdprPartnerLists gdprPartnerLists;
    private PostGdprPartnerCallBack gdprPostPartnerCallBack;

    public AppModeCall getAppModeCall() {
        return appModeCall;
    }

    public void setAppModeCall(AppModeCall appModeCall) {
        this.appModeCall = appModeCall;
    }

    public ShippingRatesInterface getShippingRatesInterface() {
        return shippingRatesInterface;
    }

    public void setShippingRatesInterface(ShippingRatesInterface shippingRatesInterface) {
        this.shippingRatesInterface = shippingRatesInterface;
    }

    public GdprTextCall getGdprTextCall() {
        return gdprTextCall;
    }

    public void setGdprTextCall(GdprTextCall gdprTextCall) {
        this.gdprTextCall = gdprTextCall;
    }

    public PostGdprSettingCallBack getPostGdprSettingCallBack() {
        return postGdprSettingCallBack;
    }

    public PostGdprPartnerCallBack getGdprPostPartnerCallBack() {
        return gdprPostPartnerCallBack;
    }

    public void setGdprPostPartnerCallBack(PostGdprPartnerCallBack gdprPostPartnerCallBack) {
        this.gdprPostPartnerCallBack = gdprPostPartnerCallBack;
    }

    public void setPostGdprSettingCallBack(PostGdprSettingCallBack postGdprSettingCallBack) {
        this.postGdprSettingCallBack = postGdprSettingCallBack;
    }

    public GdprSettingCall getGdprSettingCall() {
        return gdprSettingCall;
    }

    public void setGdprSettingCall(GdprSettingCall gdprSettingCall) {
        this.gdprSettingCall = gdprSettingCall;
    }

    public GdprPartnerLists getGdprPartnerLists() {
        return gdprPartnerLists;
    }

    public void setGdprPartnerLists(GdprPartnerLists gdprPartnerLists) {
        this.gdprPartnerLists = gdprPartnerLists;
    }

    /**
     * Receives the app state response fetched by getAppModeData.
     */
    public interface AppModeCall {
        void onAppModeResponse(AppModeMainResponse appModeResponse);
    }

    /**
     * Receives the shipping rates loaded by getShippingZonePrizes.
     */
    public interface ShippingRatesInterface {
        void onLoadShippingRate(ShippingZoneResponseModel modelData);
    }

    /**
     * Gets the GDPR texts together with the settings response that was passed into
     * getGdprTextData, so the screen can show both at once.
     */
    public interface GdprTextCall {
        void loadGdprTextData(GdprTextResponseModel textResponse, GdprSettingResponse responseModel);
    }

    /**
     * Told the outcome of postGdprSetting; the flag rules are in that method's comment.
     */
    public interface PostGdprSettingCallBack {
        void gdprSettingPostedSuccessFully(ResponseBody responseBody, boolean isSuccess);
    }

    /**
     * Called only when postPartnersSetting gets a non-null body; a failed post never reaches it.
     */
    public interface PostGdprPartnerCallBack {
        void savePartnerDataSuccessfully();
    }

    /**
     * Receives the user's stored GDPR choices from getGdprSetting.
     */
    public interface GdprSettingCall {
        void loadUserGdprSetting(GdprSettingResponse responseModel);
    }

    /**
     * The boolean echoes the isEditBtnClicked argument of getGdprPartners, so the screen knows
     * which action started the load.
     */
    public interface GdprPartnerLists {
        void populateGdprPartnerList(List<GdprPartnerModel> listData, boolean isFromBtnEdit);
    }

    /**
     * Stored for enableProAccount, which saves it after a successful payment.
     */
    public void setEmailSignUpData(EmailSignUpData signUpData) {
        this.signupDataSaver = signUpData;
    }


    /**
     * Called once for each variant image URL found by loadStoreProducts and not null-checked
     * there, so the constructor must receive a non-null preload before that method runs.
     */
    private ProductImagePreload productImagePreload;
    /**
     * Used to read ANDROID_ID in getFanzinUserId and to build the Storefront client in
     * loadStoreProducts.
     */
    private Context context;

    /**
     * Subscribes to topics straight away only when a notifications config is already saved, which
     * loadNotificationSettings writes after its teams request returns. The preload is assigned
     * after that call; the topic path does not touch it.
     */
    public MainActivityViewModel(Context context, ProductImagePreload preload) {
        super(context);
        this.context=context;
        if((SharedPrefs.getNotificationsConfig() != null)){
            subscribeToNotificationsTopic();
        }
        productImagePreload = preload;
    }

    /**
     * Picks one of two topic sets, each a betting topic and a custom topic built from a string
     * resource plus a suffix. With isCurrentWCMode and getApplicationMode both true it leaves the
     * topics ending in 11 and joins those ending in 42; in every other case it does the reverse.
     * For example, with WC mode on and application mode false, it leaves both 42 topics and joins
     * both 11 topics. It then requests the user id, whichever branch ran.
     */
    public void subscribeToNotificationsTopic(){
        if(SharedPrefs.isCurrentWCMode()){
            if (SharedPrefs.getApplicationMode()) {

                // Leaving the other suffix's topics before joining keeps the device from staying
                // on both sets after a mode switch.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.betting_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.custom_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.betting_notification_topic_default)+"42");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.custom_notification_topic_default)+"42");
            }else{
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.betting_notification_topic_default)+"42");
          FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.custom_notification_topic_default)+"42");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.betting_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.custom_notification_topic_default)+"11");
            }


        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                    getString(R.string.betting_notification_topic_default)+"42");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                    getString(R.string.custom_notification_topic_default)+"42");
            FirebaseMessaging.getInstance().subscribeToTopic(
                    getString(R.string.betting_notification_topic_default) + "11");
            FirebaseMessaging.getInstance().subscribeToTopic(
                    getString(R.string.custom_notification_topic_default) + "11");
        }
        // The identifier is always 11 here, even in the branch that joins the 42 topics.
        getFanzinUserId("11");
    }



    /**
     * Same topic switching as subscribeToNotificationsTopic but without the follow-up user id
     * request, so callers that only need the topics make no API call.
     */
    public void justSubscribeToNotificationsTopic(){
        if(SharedPrefs.isCurrentWCMode()){
            if (SharedPrefs.getApplicationMode()) {

                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.betting_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.custom_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.betting_notification_topic_default)+"42");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.custom_notification_topic_default)+"42");
            }else{
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.betting_notification_topic_default)+"42");
                FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        getString(R.string.custom_notification_topic_default)+"42");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.betting_notification_topic_default)+"11");
                FirebaseMessaging.getInstance().subscribeToTopic(
                        getString(R.string.custom_notification_topic_default)+"11");
            }


        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                    getString(R.string.betting_notification_topic_default)+"42");
            FirebaseMessaging.getInstance().unsubscribeFromTopic(
                    getString(R.string.custom_notification_topic_default)+"42");
            FirebaseMessaging.getInstance().subscribeToTopic(
                    getString(R.string.betting_notification_topic_default) + "11");
            FirebaseMessaging.getInstance().subscribeToTopic(
                    getString(R.string.custom_notification_topic_default) + "11");
        }
    }

    /**
     * Sends the given identifier, the device's ANDROID_ID and the currently stored user id, then
     * stores the id the server returns. A response that is not successful, or that carries an
     * empty id, leaves the stored id unchanged; errors are only printed.
     */
    public void getFanzinUserId(String identifier){
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Observable<UsageLogResponseModel> observable = ApiRequest.getInstance().getApi().getAlvetorUserId(identifier,android_id,SharedPrefs.getAlvetorUserId());
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsageLogResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UsageLogResponseModel responseBody) {
                        if (responseBody.isSuccess()){
                            // TextUtils.isEmpty is true for both null and empty strings, so
                            // neither overwrites the saved id.
                            if (!TextUtils.isEmpty(responseBody.getData().getUserId())){
                                SharedPrefs.setAlvetorUserId(responseBody.getData().getUserId());
                            }
                        }
                    }
                });
    }

    /**
     * Reads every match notification row from the local database and posts each one separately
     * through saveNotificationToServer. Any exception during the read or the loop is swallowed,
     * and the helper is closed in finally either way.
     */
    public void sendMatchNotificationsToServer() {
        // The file name and version 309 match those in saveNotificationsToDB, so both methods open
        // the same database.
        NotificationDBHelper matchNotifications = new NotificationDBHelper(getContext(), "database_thetoffees.db", null, 309);
        try {
            List<MatchNotification> list = matchNotifications.getMatchNotificationDao().queryBuilder().query();
            if (list.size() > 0) {
                for (MatchNotification matchNotification : list) {
                    saveNotificationToServer(matchNotification);
                }
            }
        } catch (Exception ignored) { } finally { matchNotifications.close(); }
    }



    /**
     * Posts one notification and ignores the response and any error. With no network it shows an
     * alert instead, so when sendMatchNotificationsToServer loops over three rows while offline,
     * three alerts are shown.
     */
    public void saveNotificationToServer(MatchNotification matchNotification) {

        if (NetworkUtils.isNetworkAvailable(getContext())) {

            Subscriber subscriber = new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ResponseBody uid) {

                }
            };

            // Registered with the inherited subscription container before the request starts, as
            // most requests here are.
            subscription.add(subscriber);

            Observable<ResponseBody> observable = ApiRequest.getInstance().getApi().setMatchNotification(matchNotification);
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        }else {
            DialogUtils.showAlertDialog(getContext(), R.string.checkInetConnection);
        }
    }

    /**
     * Starts two independent requests that may finish in either order. The teams list is stored as
     * JSON in SharedPrefs, which is the config the constructor checks before subscribing to
     * topics; the match list is written to the local database. Errors from either are ignored.
     */
    public void loadNotificationSettings() {

        Subscriber subscriberTeams = new Subscriber<List<RegionLeague>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<RegionLeague> body) {
                // Gson serialises the whole list, so an empty server list is stored as an empty
                // JSON array rather than skipped.
                SharedPrefs.saveNotificationsConfig(new Gson().toJson(body));
            }
        };

        subscription.add(subscriberTeams);

        ApiRequest.getInstance().getApi().getProfileNotificationsTeams()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberTeams);

        //now notifications for all matches
        Subscriber subscriberMatches = new Subscriber<List<MatchNotification>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MatchNotification> body) {
                // Because of observeOn this runs on the main thread, so the database writes happen
                // there too.
                saveNotificationsToDB(body);
            }
        };

        subscription.add(subscriberMatches);

        ApiRequest.getInstance().getApi().getProfileNotificationsMatches()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberMatches);
    }

    /**
     * Fetches shipping rates and hands them to shippingRatesInterface when one is set; errors are
     * dropped, so the listener hears nothing on failure.
     */
    public void getShippingZonePrizes() {

        Subscriber subscriberShippingRate = new Subscriber<ShippingZoneResponseModel>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ShippingZoneResponseModel body) {
                if(shippingRatesInterface!=null){
                    shippingRatesInterface.onLoadShippingRate(body);
                }
            }

        };

        subscription.add(subscriberShippingRate);

        ApiRequest.getInstance().getApi().getGetShippingRates()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberShippingRate);
    }

    /**
     * Requests the app state with the fixed identifier 11 and passes it to appModeCall when one is
     * set; errors are silent.
     */
    public void getAppModeData() {
        Subscriber<AppModeMainResponse> subscriberAppModeCall = new Subscriber<AppModeMainResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AppModeMainResponse body) {
                if(appModeCall!=null){
                    appModeCall.onAppModeResponse(body);
                }
            }

        };

        subscription.add(subscriberAppModeCall);

        ApiRequest.getInstance().getApi().getAppSate("11")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberAppModeCall);
    }


    /**
     * Writes each notification through createOrUpdate with the same database name and version as
     * sendMatchNotificationsToServer. A SQLException stops the loop at the failing row and is only
     * printed; the helper is closed in finally.
     */
    private void saveNotificationsToDB(List<MatchNotification> body) {
        NotificationDBHelper matchNotifications = new NotificationDBHelper(getContext(), "database_thetoffees.db", null, 309);
        try {
            for (MatchNotification notification : body) {
                matchNotifications.getMatchNotificationDao().createOrUpdate(notification);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            matchNotifications.close();
        }
    }

    /**
     * Chains two calls: the upgrade request with the stored email, then, through flatMap, the
     * purchase details from sendPaymentData. The second call starts only after the first emits,
     * and the first call's status value is ignored. A failure in either step dismisses the dialog
     * and shows a payment error. On success it saves any sign-up data and then opens the mail
     * screen, which checks pro status again itself.
     */
    public void enableProAccount(PurchaseDto purchaseDto){
        Map<String,String> params = new HashMap<>();
        params.put("email", mUpgradeToProEmail);
        ProgressDialog pd = DialogUtils.createProgressDialog(getContext(), "Processing..");
        pd.show();
        ApiRequest.getInstance().getApi().upgradeToPro(params)
                .flatMap(status -> sendPaymentData(purchaseDto))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        e.printStackTrace();
                        DialogUtils.showErrorDialog(getContext(),"Payment error");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        pd.dismiss();
                        if(signupDataSaver!=null){
                            signupDataSaver.save();
                        }
                        openMails(MailHomeFragment.newInstance());
                    }

                });
    }

    /**
     * Stores the colour codes in a static field of MainActivityV2, so they outlive this view
     * model; with no network nothing is requested and the earlier value stays.
     */
    public void getShopColourCode() {
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            Subscriber<List<ShopColorCode>> getColourCallBack = new Subscriber<List<ShopColorCode>>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<ShopColorCode> body) {
                    MainActivityV2.shopColorCodes = body;
                }

            };

            Observable<List<ShopColorCode>> observable = ApiRequest.getInstance().getApi().getProductColourCode();

            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getColourCallBack);
        }
    }

    /**
     * Enables the stored email without any payment step. Errors dismiss the dialog, show an
     * upgrade error and are reported to Firebase Crash; success opens the mail screen.
     */
    public void enableFreeProAccount(){
        Map<String,String> params = new HashMap<>();
        params.put("email", mUpgradeToProEmail);
        ProgressDialog pd = DialogUtils.createProgressDialog(getContext(), "Processing..");
        pd.show();
        enableEmail().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        e.printStackTrace();
                        DialogUtils.showErrorDialog(getContext(),"Upgrade error. Please contact support");
                        FirebaseCrash.report(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        pd.dismiss();
                        openMails(MailHomeFragment.newInstance());
                    }

                });
    }


    /**
     * Stores the email before starting the purchase, so the later upgrade and payment requests
     * read it.
     */
    public void upgrade(String email, UpgradeListener upgradeListener) {
        mUpgradeToProEmail = email;
        upgradeListener.startPurchasing();
    }

    /**
     * Only stores the email for enableEmail; no request or purchase starts here.
     */
    public void freeUpgrade(String email) {
        mUpgradeToProEmail = email;
    }

    /**
     * Fetches the user's status before choosing a screen. With no network it shows an alert and
     * makes no request. On error, the response is parsed for field errors; if none are found a
     * generic message is shown, otherwise the parsed message is shown.
     */
    public void openMails(Fragment fragment){
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            ProgressDialog pd = DialogUtils.showProgressDialog(getContext(), R.string.please_wait);
            Subscriber subscriber = new Subscriber<Status>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    pd.dismiss();
                    FieldError errors = ErrorResponseParser.getErrors(e);
                    if (errors.isEmpty()) {
                        DialogUtils.showAlertDialog(getContext(), R.string.smth_goes_wrong);
                    } else {
                        DialogUtils.showAlertDialog(getContext(), errors.getMessage());
                    }
                }

                @Override
                public void onNext(Status status) {
                    pd.dismiss();
                    // A pro user, or any user when App.get().isFlavorGunners() is true, gets the
                    // requested fragment; everyone else gets the mail sign-up fragment. For
                    // example, a non-pro status with the flavour check false adds
                    // SignUpMailFragment even when MailHomeFragment was requested.
                    if(status.isPro() || App.get().isFlavorGunners()) {
                        FragmentUtils.addNewFragment(getActivity(), R.id.content_frame, fragment);
                    }else{
                        FragmentUtils.addNewFragment(getActivity(), R.id.content_frame, SignUpMailFragment.Companion.newInstance());
                    }
                }
            };

            subscription.add(subscriber);

            Observable<Status> observable = ApiRequest.getInstance().getApi().getUserStatus();
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }else{
            DialogUtils.showAlertDialog(getContext(), R.string.checkInetConnection);
        }
    }

    /**
     * Builds the form sent after upgradeToPro. State and time are converted with String.valueOf,
     * and the email comes from the stored field rather than from the purchase.
     */
    private Observable<ResponseBody> sendPaymentData(PurchaseDto purchaseDto) {
        Map<String,String> body = new HashMap<>();
        body.put("order_id", purchaseDto.orderId);
        body.put("package_name", purchaseDto.packegeName);
        body.put("signature", purchaseDto.signature);
        body.put("state", String.valueOf(purchaseDto.state));
        body.put("time", String.valueOf(purchaseDto.time));
        body.put("token", purchaseDto.token);
        body.put("email", mUpgradeToProEmail);
        body.put("product_id", purchaseDto.productId);

        return ApiRequest.getInstance().getApi().sendPaymentInfo(body);
    }

    /**
     * The body holds only the stored email.
     */
    private Observable<ResponseBody> enableEmail() {
        Map<String,String> body = new HashMap<>();
        body.put("email", mUpgradeToProEmail);
        return ApiRequest.getInstance().getApi().enableEmail(body);
    }

    /**
     * Implemented by the screen to fetch an image ahead of display. loadStoreProducts calls it
     * once per variant that has an image, so a URL shared by several variants is passed several
     * times.
     */
    public interface ProductImagePreload {
        void preloadImage(String url);
    }

    /**
     * upgrade calls startPurchasing right after storing the email.
     */
    public interface UpgradeListener {
        void startPurchasing();
    }

    /**
     * Queries the first collection matching App's current collection name, and up to 100 of its
     * products in the given sort order. Each product comes with up to 10 images, its options, and
     * up to 100 variants ordered by position. After the response arrives, only variant image URLs
     * are read from it, and each is passed to productImagePreload.
     */
    public void loadStoreProducts(Storefront.ProductCollectionSortKeys sortKey) {
       final Storefront.QueryRootQuery query = Storefront.query(rootQuery -> rootQuery
            .shop(shop -> shop
            .collections(arg -> arg.first(1).query(App.getCurrentCollectionName()), collections -> collections
            .edges(collectionEdge -> collectionEdge
            .node(collection -> collection
            .title()
                .products(arg -> arg.first(100).sortKey(sortKey), products -> products
                .edges(edge -> edge
                .node(product -> product
                .description().title().descriptionHtml().availableForSale()
                .productType().tags().createdAt()
                        .images(arg -> arg.first(10), images -> images.edges(imageEdge -> imageEdge.node(img ->
                            img.originalSrc().altText().id())))

                                .options(option -> option.name().values())

                                .variants(arg ->
                                        arg.first(100)
                                                .sortKey(Storefront.ProductVariantSortKeys.POSITION)
                                        , variants -> variants
                                        .edges(variantEdge -> variantEdge
                                                .node(variant -> variant
                                                        .title()
                                                        .availableForSale()
                                                        .image(img -> img.originalSrc())
                                                        .selectedOptions(selectedOption -> selectedOption.name().value())
                                                        .price()
                                                        .compareAtPrice()
                                                )
                                        )
                                )

                                )
                        )
                )
            )
            )
            )
        )
    );

        // Runs through the Storefront GraphQL client built from the stored context, not through
        // ApiRequest or RxJava.
        StoreFrontGraphClient.getGraphClient(context).queryGraph(query).enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
        @Override
        public void onResponse(@androidx.annotation.NonNull GraphResponse<Storefront.QueryRoot> response) {
            // A response without data ends the callback quietly; failures in onFailure are ignored
            // as well.
            if (response.data() == null) return;
            Storefront.Shop result = response.data().getShop();
            for (Storefront.CollectionEdge collection : result.getCollections().getEdges()){

                for (Storefront.ProductEdge product : collection.getNode().getProducts().getEdges()){

                    for (Storefront.ProductVariantEdge variant : product.getNode().getVariants().getEdges()){
                        // Variants without an image are skipped, so getOriginalSrc is only called
                        // on an image that exists.
                        if (variant.getNode().getImage() == null) continue;
                        String urlForImage = variant.getNode().getImage().getOriginalSrc();
                        productImagePreload.preloadImage(urlForImage);


                    }

                }
            }

        }

        @Override
        public void onFailure(@androidx.annotation.NonNull GraphError error) {

        }
    });

    }

    /**
     * Fetches the partner list and forwards it, with the isEditBtnClicked flag, to
     * gdprPartnerLists when that is set; errors are silent.
     */
    public void getGdprPartners(boolean isEditBtnClicked) {
        Subscriber subscriberGdprPartners = new Subscriber<List<GdprPartnerModel>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<GdprPartnerModel> listData) {
                if (gdprPartnerLists != null) {
                    gdprPartnerLists.populateGdprPartnerList(listData, isEditBtnClicked);
                }
            }

        };

        ApiRequest.getInstance().getApi().getGDPRSettingPartners()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberGdprPartners);
    }


    /**
     * Fetches the user's current GDPR choices for gdprSettingCall when that is set; errors are
     * silent.
     */
    public void getGdprSetting() {
        Subscriber subscribeGdprSettings = new Subscriber<GdprSettingResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GdprSettingResponse responseModel) {
                if (gdprSettingCall != null) {
                    gdprSettingCall.loadUserGdprSetting(responseModel);
                }
            }

        };
        ApiRequest.getInstance().getApi().getGDPRSetting()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribeGdprSettings);
    }

    /**
     * The settings response passed in is captured by the subscriber and returned together with the
     * texts, so a caller can pass the result of getGdprSetting through here and receive both at
     * once.
     */
    public void getGdprTextData(GdprSettingResponse responseModel) {
        Subscriber gdprTextsSubscribe = new Subscriber<GdprTextResponseModel>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GdprTextResponseModel textResponse) {
                if (gdprTextCall != null) {
                    gdprTextCall.loadGdprTextData(textResponse, responseModel);
                }
            }

        };
        ApiRequest.getInstance().getApi().getGdprTextData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gdprTextsSubscribe);
    }

    /**
     * Posts the map of partner keys to integer values. Only a non-null body reaches the listener,
     * and errors are silent, so the listener never learns of a failure.
     */
    public void postPartnersSetting(HashMap<String, Integer> partnersAndUserIds) {
        Subscriber postPartnerSubscribe = new Subscriber<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (responseBody != null) {
                    // Logs the body object's toString, not the text it carries.
                    Log.v("GdprPartnerPost", responseBody.toString());
                    if (gdprPostPartnerCallBack != null) {
                        gdprPostPartnerCallBack.savePartnerDataSuccessfully();
                    }
                }
            }

        };
        ApiRequest.getInstance().getApi().postGdprPartners(partnersAndUserIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postPartnerSubscribe);
    }

    /**
     * The success flag passed to the listener is true when a body arrives. A failed post calls
     * the listener with a null body and a false flag.
     */
    public void postGdprSetting(HashMap<String, String> userSelectedSetting) {
        Subscriber subscriberGdprSettingsPost = new Subscriber<ResponseBody>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (postGdprSettingCallBack != null) {
                    postGdprSettingCallBack.gdprSettingPostedSuccessFully(null, false);
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // A null body produces no callback at all, neither with true nor with false.
                if (responseBody != null) {
                    Log.v("GdprSettingPost", responseBody.toString());
                    if (postGdprSettingCallBack != null) {
                        postGdprSettingCallBack.gdprSettingPostedSuccessFully(responseBody, true);
                    }
                }
            }

        };

        ApiRequest.getInstance().getApi().postGdprSettings(userSelectedSetting)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriberGdprSettingsPost);
    }


}
