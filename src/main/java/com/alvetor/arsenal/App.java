/*
 * Sets up process-wide state when the app starts and reports which build flavor is running.
 * Android creates this application object before any activity. attachBaseContext loads extra dex
 * files. onCreate then stores the static instance and context, configures fonts, the database
 * helper, the Facebook SDK, Firebase and the Rx helpers, creates notification channels and
 * registers a lifecycle tracker. The tracker shares the isFromStopToStart flag with the outer
 * class, and turns an activity stop followed by a start into a home-refresh broadcast. Every
 * flavor method compares the build-time constant BuildConfig.FLAVOR against literal strings, so
 * its answer cannot change while the process runs.
 */
package com.alvetor.arsenal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.alvetor.arsenal.db.factory.HelperFactory;
import com.alvetor.arsenal.utils.ProductFlavor;
import com.google.firebase.FirebaseApp;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;

import dagger.hilt.android.HiltAndroidApp;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Cache;

import rx_activity_result2.RxActivityResult;

/**
 * Hilt generates the Hilt_App base class from this annotation and builds the app's dependency
 * graph in it, so App must keep extending Hilt_App for injection to work.
 */
@HiltAndroidApp
public final class App extends Hilt_App {


    private static final String TWITTER_KEY = "TWITTER_KEY_PLACEHOLDER";
    private static final String TWITTER_SECRET = "TWITTER_SECRET_PLACEHOLDER";

    /**
     * Assigned in onCreate, so get() has a value only after the platform has created the
     * application; there is one application object per process.
     */
    @Nonnull
    private static App instance;
    /**
     * Application context captured in onCreate and returned by getContext(). It lives as long as
     * the process, so holding it statically does not keep any activity alive. It is
     * package-private, so classes in this package can also read it directly.
     */
    static Context context;

    /**
     * True from any activity stop until the next activity start consumes it. Both lifecycle
     * callbacks run on the main thread, so this field is only read and written from that one
     * thread.
     */
    private boolean isFromStopToStart = false;

    /**
     * Created while the application object is constructed, with this app as the context. The
     * overridden DefaultConfiguration supplies the cache and the public key the library asks for.
     */
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        @Nullable
        public Cache getCache() {
            // Gives the library a cache obtained from Billing.newCache().
            return Billing.newCache();
        }

        @Override
        public String getPublicKey() {
            // The library uses this key to verify the purchase data it receives.
            return "BILLING_PUBLIC_KEY_PLACEHOLDER";
        }
    });

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run after super.attachBaseContext and before onCreate, so that classes in secondary
        // dex files can load on devices older than API 21. On newer devices the platform loads
        // them itself and the call does nothing.
        MultiDex.install(this);
    }

    /**
     * Returns the same Billing object on every call, so all callers share one instance and its
     * cache.
     */
    public Billing getBilling() {
        return mBilling;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set before any library setup, so code reached from the calls below can
        // already use getContext() and get().
        context = getApplicationContext();
        instance = this;
        // Lets AppCompat inflate vector drawables from resources on older API levels, for example
        // inside selectors.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Every view inflated through a ViewPump-wrapped context gets the Roboto asset as its
        // default font, unless the view's fontPath attribute names another one.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // The helper registered here is released in onTerminate; keep the two calls paired so the
        // process holds one helper.
        HelperFactory.setHelper(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FirebaseApp.initializeApp(this);
        RxPaparazzo.register(this);
        RxActivityResult.register(this);

        // Runs on every launch. Channels must exist before any notification is posted on API 26
        // and up.
        createNotificationChannels();

        // Registered last, after library setup. From then on, every activity start and stop in the
        // process passes through the tracker.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    /**
     * Non-static, so it can flip the outer isFromStopToStart flag and call sendBroadcast on the
     * application. Only start and stop do any work; the other methods are empty because the
     * interface requires them.
     */
    class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {

            Log.v("APPMainCycle", "onActivityStarted");
            // Clearing the flag first means one stop yields at most one broadcast. Example: the
            // user leaves the app, so an activity stops and the flag becomes true. The user
            // returns, and this start sees true, sets it to false and sends the refresh intent. A
            // second start with no stop in between sends nothing. Any stop counts, including one
            // caused by moving between the app's own activities.
            if (isFromStopToStart) {
                isFromStopToStart = false;
                // refreshHome
                sendBroadcast(new Intent("com.alvetor.refresh.home"));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Set on every stop, without counting how many activities are still visible.
            isFromStopToStart = true;
            Log.v("APPMainCycle", "onActivityStopped");
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * TextUtils.equals is case-sensitive and handles null, so each of these checks is true only
     * for the exact flavor string.
     */
    public boolean isFlavorCoys() {
        return TextUtils.equals(BuildConfig.FLAVOR, "coys");
    }

    public boolean isFlavorGunners() {
        return TextUtils.equals(BuildConfig.FLAVOR, "gunners");
    }

    public boolean isFlavorKop() {
        return TextUtils.equals(BuildConfig.FLAVOR, "kop");
    }

    public boolean isFlavorPalaceEagles() {
        return TextUtils.equals(BuildConfig.FLAVOR, "palaceeagles");
    }

    public boolean isFlavorCoyIrons() {
        return TextUtils.equals(BuildConfig.FLAVOR, "coyirons");
    }

    public boolean isFlavorToonArmy() {
        return TextUtils.equals(BuildConfig.FLAVOR, "toonarmy");
    }


    public boolean isFlavorUnitedReds() {
        return TextUtils.equals(BuildConfig.FLAVOR, "unitedreds");
    }

    public boolean isFlavorManCityzens() {
        return TextUtils.equals(BuildConfig.FLAVOR, "mancityzens");
    }

    public boolean isFlavorCFCBlues() {
        return TextUtils.equals(BuildConfig.FLAVOR, "cfcblues");
    }

    public boolean isFlavorTheToffees() {
        return TextUtils.equals(BuildConfig.FLAVOR, "thetoffees");
    }

    public boolean isFlavorLCFCFoxes() {
        return TextUtils.equals(BuildConfig.FLAVOR, "lcfcfoxes");
    }

    public boolean isFlavorCOYHorns() {
        return TextUtils.equals(BuildConfig.FLAVOR, "coyhorns");
    }

    public boolean isFlavorCOYWhites() {
        return TextUtils.equals(BuildConfig.FLAVOR, "coywhites");
    }

    public boolean isFlavorTheCherries() {
        return TextUtils.equals(BuildConfig.FLAVOR, "thecherries");
    }

    public boolean isFlavorWeAreWolves() {
        return TextUtils.equals(BuildConfig.FLAVOR, "wearewolves");
    }

    public boolean isFlavorTheTerriers() {
        return TextUtils.equals(BuildConfig.FLAVOR, "theterriers");
    }

    public boolean isFlavorBHAseagulls() {
        return TextUtils.equals(BuildConfig.FLAVOR, "bhaseagulls");
    }

    public boolean isFlavorWATP() {
        return TextUtils.equals(BuildConfig.FLAVOR, "watp");
    }

    public boolean isFlavorCityBlueBirds() {
        return TextUtils.equals(BuildConfig.FLAVOR, "citybluebirds");
    }

    public boolean isFlavorTheClarets() {
        return TextUtils.equals(BuildConfig.FLAVOR, "theclarets");
    }

    public boolean isFlavorCeltic1967() {
        return TextUtils.equals(BuildConfig.FLAVOR, "celtic1967");
    }

    /**
     * The flavor string here is blades1889, and at isFlavorLUFCMOT it is leeds; method names do
     * not always match the strings they test.
     */
    public boolean isFlavorBlades() {
        return TextUtils.equals(BuildConfig.FLAVOR, "blades1889");
    }

    public boolean isFlavorSaints1885() {
        return TextUtils.equals(BuildConfig.FLAVOR, "saints1885");
    }

    public boolean isFlavorLUFCMOT() {
        return TextUtils.equals(BuildConfig.FLAVOR, "leeds");
    }

    public boolean isFlavorVilla() {
        return TextUtils.equals(BuildConfig.FLAVOR, "villa");
    }

    public boolean isFlavorTheCanaries() {
        return TextUtils.equals(BuildConfig.FLAVOR, "thecanaries");
    }

    /**
     * True for every flavor tested by an isFlavor method except gunners. It is false for gunners
     * and for any other flavor string. A new flavor that should count here needs its own check
     * added to this chain.
     */
    public boolean isFlavoursWithPlayers() {
        return isFlavorCoys()
                || isFlavorKop()
                || isFlavorPalaceEagles()
                || isFlavorToonArmy()
                || isFlavorCoyIrons()
                || isFlavorUnitedReds()
                || isFlavorManCityzens()
                || isFlavorCFCBlues()
                || isFlavorTheToffees()
                || isFlavorLCFCFoxes()
                || isFlavorCOYHorns()
                || isFlavorCOYWhites()
                || isFlavorTheCherries()
                || isFlavorWeAreWolves()
                || isFlavorTheTerriers()
                || isFlavorBHAseagulls()
                || isFlavorWATP()
                || isFlavorCityBlueBirds()
                || isFlavorTheClarets()
                || isFlavorLUFCMOT()
                || isFlavorVilla()
                || isFlavorTheCanaries()
                || isFlavorCeltic1967()
                || isFlavorSaints1885()
                || isFlavorBlades();
    }

    /**
     * An unlisted flavor returns Gunners.
     */
    @Nonnull
    public ProductFlavor getCurrentFlavor() {

        // Branches run in order and the first match wins; since every string is distinct, the
        // order does not change the result. Some branches call the isFlavor helpers and others
        // repeat the literal comparison, so a flavor string renamed in one place must also be
        // renamed in the other.
        if (isFlavorCoys()) {
            return ProductFlavor.Coys;
        } else if (isFlavorGunners()) {
            // Returns the same value as the final fallback, but matches gunners explicitly.
            return ProductFlavor.Gunners;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "kop")) {
            return ProductFlavor.Kop;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "palaceeagles")) {
            return ProductFlavor.PalaceEagles;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "toonarmy")) {
            return ProductFlavor.ToonArmy;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coyirons")) {
            return ProductFlavor.CoyIrons;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "unitedreds")) {
            return ProductFlavor.UnitedReds;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "mancityzens")) {
            return ProductFlavor.ManCityzens;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "cfcblues")) {
            return ProductFlavor.CFCBlues;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "thetoffees")) {
            return ProductFlavor.TheToffees;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "lcfcfoxes")) {
            return ProductFlavor.LCFCFoxes;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coyhorns")) {
            return ProductFlavor.COYHorns;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coywhites")) {
            return ProductFlavor.COYWhites;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "thecherries")) {
            return ProductFlavor.TheCherries;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "wearewolves")) {
            return ProductFlavor.WeAreWolves;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theterriers")) {
            return ProductFlavor.TheTerriers;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "bhaseagulls")) {
            return ProductFlavor.BHAseagulls;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "watp")) {

            return ProductFlavor.WATP;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "citybluebirds")) {
            return ProductFlavor.CityBlueBirds;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theclarets")) {
            return ProductFlavor.TheClarets;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "celtic1967")) {
            return ProductFlavor.Celtic1967;
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "saints1885")) {
            return ProductFlavor.Saints1885;
        } else if (isFlavorLUFCMOT()) {
            return ProductFlavor.LUFCMOT;
        } else if (isFlavorVilla()) {
            return ProductFlavor.Villa;
        } else if (isFlavorTheCanaries()) {
            return ProductFlavor.TheCanaries;
        } else if (isFlavorBlades()) {
            return ProductFlavor.Blades;
        } else {
            return ProductFlavor.Gunners;
        }

    }

    /**
     * Maps the flavor string to a collection name. It is static and reads only BuildConfig, so it
     * works even before onCreate. It recognizes more flavor strings than getCurrentFlavor,
     * including mixed-case ones such as goOnStoke, and the result does not always follow the
     * flavor: leeds gives LUFCMOT and lcfcfoxes gives ComeOnLeicester.
     */
    public static String getCurrentCollectionName() {
        if (TextUtils.equals(BuildConfig.FLAVOR, "kop")) {
            return "TheKop";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "gunners")) {
            return "Gunners";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "goOnStoke")) {
            return "GoOnStoke";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "boingBoingBaggies")) {
            return "BoingBoingBaggies";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "rockerRoar")) {
            return "RokerRoar";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "forestTiliDie")) {
            return "ForestTiliDie";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theTeessiders")) {
            return "TheTeessiders";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "roversTiliDie")) {
            return "RoversTilIDie";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "weAreSwansea")) {
            return "WeAreSwansea";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "weAreQPR")) {
            return "WeAreQPR";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coyBees")) {
            return "COYBees";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coys")) {
            return "COYS";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "toonarmy")) {
            return "ToonArmy";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coyirons")) {
            return "COYIrons";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "unitedreds")) {
            return "UnitedReds";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "mancityzens")) {
            return "ManCityzens";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "cfcblues")) {
            return "CFC-Blues";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "thetoffees")) {
            return "The-Toffees";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "lcfcfoxes")) {
            return "ComeOnLeicester";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coyhorns")) {
            return "COYHorns";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "coywhites")) {
            return "COYWhites";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "thecherries")) {
            return "TheCherries";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "wearewolves")) {
            return "WeAreWolves";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theterriers")) {
            return "The-Terriers";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "bhaseagulls")) {
            return "BHASeagulls";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "watp")) {

            return "WATP";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "citybluebirds")) {
            return "CityBluebirds";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "celtic1967")) {
            return "Celtic1967";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theclarets")) {
            return "The-Clarets";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "saints1885")) {
            return "Saints1885";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "blades1889")) {
            return "GreasyChipButty";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "villa")) {
            return "VillaTillIDie";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "thecanaries")) {
            return "TheYellows";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "leeds")) {
            return "LUFCMOT";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "palaceeagles")) {
            return "PalaceEagles";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "theTractorBoys")) {
            return "TractorBoys";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "wednesdayItes")) {
            return "Wednesdayites";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "comeOnDerby")) {
            return "ComeOnDerby";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "oneTeaminBristol")) {
            return "OneTeamInBristol";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "playUpPompey")) {
            return "PlayUpPompey";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "bcfcKro")) {
            return "BCFCKRO";
        } else if (TextUtils.equals(BuildConfig.FLAVOR, "galatasaray")) {
            return "Cim-Bom";
        } else {
            // Any unlisted flavor, including a listed one spelled in different case, falls through
            // to an empty string rather than null.
            return "";
        }
    }

    /**
     * Returns the object stored in onCreate.
     */
    public static App get() {
        return instance;
    }

    @Override
    public void onTerminate() {
        // Releases the helper registered in onCreate before the superclass runs its own teardown.
        HelperFactory.releaseHelper();
        super.onTerminate();
    }

    public static Context getContext() {
        return context;
    }

    private void createNotificationChannels() {
        // The NotificationChannel class exists only from API 26 (O); below that, notifications
        // need no channel and the block is skipped. Creating a channel whose id already exists
        // does not reset the user's settings for it, so repeating this on every launch keeps their
        // choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            // Notifications posted on API 26 and up must name one of the ids default1 or
            // recommend1. The second argument is the name users see in system settings.
            NotificationChannel defaultNotificationChannel =
                    new NotificationChannel("default1", "Default1", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(defaultNotificationChannel);

            NotificationChannel recommendNotificationChannel =
                    new NotificationChannel("recommend1", "Recommendations1", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(recommendNotificationChannel);
        }
    }
}
