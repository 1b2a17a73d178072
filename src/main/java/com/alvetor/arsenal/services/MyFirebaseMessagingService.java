/*
 * Receives Firebase push intents, routes each by its sender, and turns it into a broadcast, a
 * recommended-bet notification, a recommendation notification, or a match, chat, mail or news
 * notification. handleIntent flattens the intent extras into one string map that every handler
 * reads. Match pushes first pass a filter that checks per-match settings in a local database, then
 * league and team settings stored as JSON in shared preferences. Most notifications are built here
 * directly, while handleNotification fills a NotificationModel and hands it to
 * NotificationManager. Refreshed tokens are saved and, when a network is available, sent to the
 * server.
 */
package com.alvetor.arsenal.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.alvetor.androidcore.models.MatchNotification;
import com.alvetor.androidmatch.models.Match;
import com.alvetor.androidmatch.models.Venue;
import com.alvetor.androidcore.notificationconfig.BettingNotifyFilter;
import com.alvetor.androidcore.notificationconfig.NotificationDBHelper;
import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.MainActivity;
import com.alvetor.arsenal.api.ApiRequest;
import com.alvetor.arsenal.models.betting.BetRecommended;
import com.alvetor.arsenal.models.profile.League;
import com.alvetor.arsenal.models.profile.RegionLeague;
import com.alvetor.arsenal.models.profile.Team;
import com.alvetor.arsenal.sprefs.SharedPrefs;
import com.alvetor.arsenal.utils.NetworkUtils;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.mail.view.activity.folder.ListEmailActivity;
import com.alvetor.versiontwo.activity.MainActivityV2;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.stmt.SelectArg;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFireBaseService";



    /**
     * Values of a push's icon field; handleRecommendNotifications uses them as the intent action
     * and to pick the large-icon picture.
     */
    public static final String NEWS = "news";
    public static final String GOSSIPS = "gossips";
    public static final String MATCHES = "matches";
    public static final String SINGLE_MATCH = "match";
    public static final String TABLE = "table";
    public static final String SOCIAL = "social";
    public static final String VIDEOS = "videos";
    public static final String TEAM = "team";
    public static final String PODCASTS = "podcasts";
    public static final String CHAT_S = "chats";
    public static final String EMAILS = "emails";
    public static final int EMAIL = 1;
    public static final int CHAT = 25;
    public static final int MATCH = 347;
    public static final int OTHER = 2;
    public static final String STORE = "store";
    public static final String VENUES = "venues";
    public static final String CALL_TO_ACTION_POOL = "call_to_action_pool";
    public static final String POOL = "pool";
    public static final String POOLS = "pools";
    public static final String NEW_POOL = "new_open_pool";
    public static final String BETTING = "betting";
    public static final String SET_BET = "set_bet";
    public static final String LINK = "link";
    public static final String SHOP_CATEGORY = "shop_category";
    public static final String SHOP_PRODUCT = "shop_product";
    public static final String PYT_NOTIFICATION = "pick_your_team";
    /**
     * Channel ids: NotificationManager posts on the default one, and the bet and recommendation
     * notifications here post on the recommend one.
     */
    public static final String CHANNEL_ID_DEFAULT = "default1";
    public static final String CHANNEL_ID_RECOMMEND = "recommend1";


    public static final String HOMEPAGE_MATCHDAY_NOTIFICATION = "homepage_match_day";
    public static final String HOMEPAGE_NONMATCHDAY_NOTIFICATION = "homepage_non_match_day";

    /**
     * Extra key under which the recommended bet reaches MainActivity.
     */
    public static final String BET_DATA = "bet";
    public static final String SINGLE_NEWS = "single_news";
    /**
     * Key of the article url, used both in the push data and in the extra passed on.
     */
    public static final String SINGLE_NEWS_URL = "url";


    /**
     * Only logs; messages reach the handlers through handleIntent, which does not call the base
     * class for message intents.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("TAGGG", "WORKS1");
    }

    /**
     * Routing tests the sender in order and the first match wins, so a sender containing both
     * '/topics/b.' and 'match_notification' goes to the betting handler.
     */
    @Override
    public void handleIntent(Intent intent) {
        Log.d("TAGGG", "handleIntent WORKS" + intent.getExtras());
        // A refreshed token comes by intent too; the base hands it to onNewToken.
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            super.handleIntent(intent);
            return;
        }
        // Without extras there is no sender, so the push is dropped.
        if (intent.getExtras() == null) return;
        String from = intent.getExtras().getString("from");

        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Every extra is stringified so the handlers read one map; a missing key reads as
            // null, while an extra holding null becomes the text "null".
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }

        // A push without a sender is ignored.
        if (from != null) {
            if (from.contains("/topics/b.") || from.contains("/topics/l.")) {
                handleBettingDataMessage(from, data);
            } else if (from.contains("domain_notification")) {
                handleBettingRecommendMessage(data);
            } else if (from.contains("match_notification")) {
                if (shouldHanldeNotification(data)) {
                    handleNotification(from, data);
                }
            } else if (from.contains("custom_notification")) {
                handleRecommendNotifications(data);
            } else if (from.matches("[0-9]+")) {
                if (SINGLE_MATCH.equals(data.get("gcm.notification.icon")))
                    handleNotification("match_notification", data);
                else
                    handleRecommendNotifications(data);
            } else {
                // Any other sender goes to handleNotification, whose own substring checks decide
                // whether anything is shown.
                handleNotification(from, data);
            }
        }
    }

    /**
     * Decides whether a match push is shown. Stored per-match rows take priority; only when none
     * exist are the league, home team and guest team settings from the stored config consulted.
     * Any parse or lookup failure returns false, so a push with a missing id or bad JSON is
     * dropped.
     */
    private boolean shouldHanldeNotification(Map<String, String> data) {
        try {
            Gson gson = new Gson();
            int matchId = Integer.valueOf(data.get("id"));
            League league = new League(Integer.valueOf(data.get("league_id")));
            Team home = gson.fromJson(data.get("home_team"), Team.class);
            Team guest = gson.fromJson(data.get("guest_team"), Team.class);
            // Maps the push's icon name to the setting flag that every check below reads.
            BettingNotifyFilter notificationType = BettingNotifyFilter.fromValue(data.get("notification_icon"));

            String databaseName = "database_thetoffees.db";
            int dbVersion = 309;
            // Opens the notification database only for this lookup; closing it in finally releases
            // it even when the query throws.
            NotificationDBHelper helper = new NotificationDBHelper(this, databaseName, null, dbVersion);
            List<MatchNotification> list;
            try {
                list = helper.getMatchNotificationDao().queryBuilder().where()
                        .eq("matchId", new SelectArg(matchId)).query();
            } finally {
                helper.close();
            }

            // Only the first stored row is read; if its flag is off the result is false, with no
            // fallback to league or team settings.
            if (list.size() > 0) {
                if (list.get(0).isFieldActive(notificationType))
                    return true;
            } else {
                Type listRegionLeagueType = new TypeToken<List<RegionLeague>>() {}.getType();
                // The config is a JSON list of regions holding leagues with their teams and flags;
                // contains and indexOf depend on League and Team equality.
                List<RegionLeague> allLeagues = gson.fromJson(SharedPrefs.getNotificationsConfig(), listRegionLeagueType);
                for (RegionLeague regionLeague: allLeagues) {
                    List<League> leagues = regionLeague.getLeagues();
                    if (leagues.contains(league)) {
                        // The league-wide setting is checked first; when it is on, the team
                        // settings are not needed.
                        if (leagues.get(leagues.indexOf(league)).getNotifications().isFieldActive(notificationType))
                            return true;

                        // Either team's setting can enable the push, and home is checked before
                        // guest.
                        List<Team> teams = regionLeague.getLeagues().get(regionLeague.getLeagues().indexOf(league)).getTeams();
                        if (teams.contains(home)) {
                            if (teams.get(teams.indexOf(home)).getNotifications().isFieldActive(notificationType)) {
                                return true;
                            }
                        }

                        if (teams.contains(guest)) {
                            if (teams.get(teams.indexOf(guest)).getNotifications().isFieldActive(notificationType)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwards live odds as a broadcast. The match id is the text after the last dot of the topic,
     * and the group is the text between the first two dots: for '/topics/b.odds.77' the id is 77
     * and the group is 'odds'.
     */
    private void handleBettingDataMessage(String from, Map<String, String> data) {
        Intent intent;
        int currentMatchId;
        try {
            intent = new Intent("com.alvetor.gunnerscom.BETTING");
            String bettingData = data.get("data");
            currentMatchId = Integer.valueOf(from.substring(from.lastIndexOf(".") + 1));

            intent.putExtra("BETTING_MATCH_ODDS", bettingData);
            intent.putExtra("BETTING_MATCH_ID", currentMatchId);
            intent.putExtra(
                    "BETTING_GROUP",
                    from.substring(from.indexOf(".") + 1, from.indexOf(".", from.indexOf(".") + 1)));
            this.sendBroadcast(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a notification that opens MainActivity with a recommended bet. Each numeric field
     * absent from the push becomes -1; fields that are present must parse as numbers.
     */
    private void handleBettingRecommendMessage(Map<String, String> data) {
        String matchId = data.get("match_id");
        String iparam = data.get("iparam");
        String iparam2 = data.get("iparam2");
        String dparam = data.get("dparam");
        String dparam2 = data.get("dparam2");
        String typeId = data.get("type_id");
        String subtypeId = data.get("subtype_id");
        String scopeId = data.get("scope_id");
        String columnNumber = data.get("column_number");

        int matchIdInt = matchId != null ? Integer.valueOf(matchId) : -1;
        int iparamInt = iparam != null ? Integer.valueOf(iparam) : -1;
        int iparam2Int = iparam2 != null ? Integer.valueOf(iparam2) : -1;
        // dparam alone is parsed as a float; dparam2 is parsed as an int.
        float dparamFloat = dparam != null ? Float.valueOf(dparam) : -1;
        int dparam2Int = dparam2 != null ? Integer.valueOf(dparam2) : -1;
        int typeIdInt = typeId != null ? Integer.valueOf(typeId) : -1;
        int subtypeIdInt = subtypeId != null ? Integer.valueOf(subtypeId) : -1;
        int scopeIdInt = scopeId != null ? Integer.valueOf(scopeId) : -1;
        int columnNumberInt = columnNumber != null ? Integer.valueOf(columnNumber) : -1;

        BetRecommended bet = new BetRecommended(matchIdInt, data.get("market_api_key"),
                iparamInt, iparam2Int, dparamFloat,
                dparam2Int, typeIdInt, subtypeIdInt,
                scopeIdInt, columnNumberInt);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(SET_BET);
        intent.putExtra(BET_DATA, bet);
        // CLEAR_TOP with SINGLE_TOP lets a running MainActivity at the top receive the bet in
        // onNewIntent instead of starting a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With request code 0 and FLAG_CANCEL_CURRENT, a newer recommendation cancels the older
        // PendingIntent, so a tap always carries the latest bet.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, MyFirebaseMessagingService.CHANNEL_ID_RECOMMEND)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(data.get("gcm.notification.title"))
                        .setContentText(data.get("gcm.notification.body"))
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.ic_notification_betting_large))
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setColor(this.getResources().getColor(R.color.colorPrimary))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
        // The fixed id 0 makes each recommendation replace the previous one on screen.
        mNotifyMgr.notify(0, notificationBuilder.build());
    }

    /**
     * Shows a general notification that opens MainActivityV2 with the icon name as the action, so
     * the activity can tell which section to open; news and shop types add their own extras.
     */
    private void handleRecommendNotifications(Map<String, String> data) {
        // Without an icon name there is no type to show, as for any type not listed below.
        if (data.get("gcm.notification.icon") == null) return;
        Intent intent = new Intent(this, MainActivityV2.class);
        intent.setAction(data.get("gcm.notification.icon"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(LINK, data.get(LINK));
        // Article urls are passed on only for the two news types.
        if (data.get(SINGLE_NEWS_URL) != null && (data.get("gcm.notification.icon").equals(NEWS)
                || data.get("gcm.notification.icon").equals(SINGLE_NEWS))) {
            if (!data.get(SINGLE_NEWS_URL).startsWith("http")) {
                // A relative article path is made absolute against the site root, which is derived
                // from the API base by swapping the host prefix and dropping the API path;
                // absolute urls pass through unchanged.
                String url = "https://api2.fanclub.example/api-almet/v2.0/".replace("api2.", "www.").replace("api-almet/v2.0/", "");
                intent.putExtra(SINGLE_NEWS_URL, url + data.get(SINGLE_NEWS_URL));
            } else {
                intent.putExtra(SINGLE_NEWS_URL, data.get(SINGLE_NEWS_URL));
            }
        }
        if (data.get("gcm.notification.icon").equals(POOL) || data.get("gcm.notification.icon").equals(NEW_POOL)) {
        } else if (data.get("gcm.notification.icon").equals(CALL_TO_ACTION_POOL)) {
        }
        if (data.get("gcm.notification.icon").equals(SHOP_CATEGORY)) {
            intent.putExtra("shopify_name", data.get("shopify_name"));
        }
        if (data.get("gcm.notification.icon").equals(SHOP_PRODUCT)) {
            intent.putExtra("name", data.get("name"));
            intent.putExtra("handle", data.get("handle"));
        }

        // A random value below 60000 serves as both request code and notification id, so several
        // recommendations can stand side by side; two that draw the same id replace each other.
        Random rand = new Random();
        int notificationId = rand.nextInt(60000);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String notificationIcon = data.get("gcm.notification.icon");

        // When the push names a match, a tap opens the match screen with its parent stack, and
        // buildMatchIntent's 'matches' action replaces the icon-name action.
        if (data.get("football_api_id") != null) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(buildMatchIntent(data, notificationIcon));
            pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Default picture, kept for the shop types.
        int smallIcon = R.drawable.ic_notification_basket;

        // The icon name selects the large picture; a name not listed ends the method without a
        // notification.
        if (notificationIcon.equals(NEWS)) {
            smallIcon = R.drawable.news;
        } else if (notificationIcon.equals(SOCIAL)) {
            smallIcon = R.drawable.social;
        } else if (notificationIcon.equals(GOSSIPS)) {
            smallIcon = R.drawable.gossips;
        }  else if (notificationIcon.equals(MATCHES)) {
            smallIcon = R.drawable.matches;
        }  else if (notificationIcon.equals(SINGLE_MATCH)) {
            smallIcon = R.drawable.match;
        }  else if (notificationIcon.equals(TABLE)) {
            smallIcon = R.drawable.table;
        }  else if (notificationIcon.equals(VIDEOS)) {
            smallIcon = R.drawable.videos;
        }  else if (notificationIcon.equals(TEAM)) {
            smallIcon = R.drawable.team;
        }  else if (notificationIcon.equals(CHAT_S)) {
            smallIcon = R.drawable.chats;
        }  else if (notificationIcon.equals(EMAILS)) {
            smallIcon = R.drawable.emails;
        }  else if (notificationIcon.equals(VENUES)) {
            smallIcon = R.drawable.venues;
        } else if (notificationIcon.equals(BETTING)) {
            smallIcon = R.drawable.betting;
        } else if (notificationIcon.equals(PODCASTS)) {
            smallIcon = R.drawable.podcasts;
        } else if (notificationIcon.equals(STORE) || notificationIcon.equals(LINK)) {
            smallIcon = R.drawable.store;
        } else if (notificationIcon.equals(SINGLE_NEWS)) {
            smallIcon = R.drawable.news;
        } else if (notificationIcon.equals(POOLS)) {
            smallIcon = R.drawable.betting;
        } else if (notificationIcon.equals(PYT_NOTIFICATION)) {
            smallIcon = R.drawable.ic_notification_pyt;
        } else if (notificationIcon.equals(HOMEPAGE_MATCHDAY_NOTIFICATION) || notificationIcon.equals(HOMEPAGE_NONMATCHDAY_NOTIFICATION)) {
            smallIcon = R.drawable.ic_notification_home;
        } else if (notificationIcon.equals(SHOP_CATEGORY) || notificationIcon.equals(SHOP_PRODUCT)) {
            // shop notifications keep the basket icon
        } else {
            // other icon types (pools included) are not shown
            return;
        }

        // The small icon is always the app icon; the picture chosen above becomes the large icon.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, MyFirebaseMessagingService.CHANNEL_ID_RECOMMEND)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(data.get("gcm.notification.title"))
                        .setContentText(data.get("gcm.notification.body"))
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), smallIcon);
        if (smallIcon != -1) notificationBuilder.setLargeIcon(bitmap);

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
        mNotifyMgr.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Fills a NotificationModel from the title, body and icon data; the sender chooses the tap
     * target and the sound. The model is shown only if a target was set, so a sender matching no
     * branch produces nothing. A push whose title and body are both empty is dropped first.
     */
    private void handleNotification(final String from, final Map<String, String> data) {

        String title = data.get("gcm.notification.title");
        String body = data.get("gcm.notification.body");
        // The match-specific icon key takes priority over the generic one.
        String iconName = data.get("notification_icon");
        if (iconName == null) {
            iconName = data.get("gcm.notification.icon");
        }
        String type = data.get("type");
        if ((title == null || title.equals("")) && (body == null || body.equals(""))) return;
        final NotificationModel model = new NotificationModel(title, body);
        if (iconName != null) {
            model.setIconName(iconName);
        }
        model.setIconType(type);
        if (from.contains(MyFirebaseMessagingService.Types.CHAT_NEW_MESSAGE)) {
            model.setIntent(this.buildChatIntent(data));
            model.setSound("chat_new");
        } else if (from.contains(MyFirebaseMessagingService.Types.EMAIL_NEW_MESSAGE)) {
            model.setIntent(this.buildMailIntent(data));
            model.setSound("email_new");
        } else if ((from.contains(MyFirebaseMessagingService.Types.MATCH_END_TEAMS) | from.contains("match_notification"))) {
            //  sound by type
            model.setSound(data.get("notification_sound"));
            model.setIntent(buildMatchIntent(data, iconName));
        } else if (from.contains(MyFirebaseMessagingService.Types.NEWS)) {
            model.setIntent(this.buildNewsIntent(data));
            // Breaking news replaces the push title with a fixed string resource.
            model.setTitle(this.getString(R.string.notification_title_breaking_news));
            model.setSound("breacking_news");
        }

        if (model.getIntent() != null) this.showNotification(model);
    }

    private android.content.Intent buildChatIntent(Map<String, String> data) {
        // The chat id must be present and numeric; otherwise Long.valueOf throws.
        Long chatId = Long.valueOf(data.get(MyFirebaseMessagingService.MessageType.CHAT_ID));
        android.content.Intent intent = new android.content.Intent(this, MessagesListActivity.class);
        intent.putExtra("channel_id", chatId);
        intent.setAction(" com.alvetor.chat3.view.activity.messages.MessagesListActivity.notification");
        return intent;
    }

    private android.content.Intent buildMailIntent(Map<String, String> data) {
        android.content.Intent intent = new android.content.Intent(this, ListEmailActivity.class);
        intent.putExtra("folder", "INBOX");
        return intent;
    }

    private android.content.Intent buildNewsIntent(Map<String, String> data) {
        return new android.content.Intent(this, MainActivityV2.class);
    }

    /**
     * Rebuilds a Match from the flat push fields and attaches it along with the icon name. The
     * extras are added only after every field parses, so any failure, such as a missing state or
     * id, is reported and the intent is returned with just its 'matches' action.
     */
    private android.content.Intent buildMatchIntent(Map<String, String> data, String iconName) {
        Gson gson = new Gson();
        android.content.Intent intent = new android.content.Intent(this, MainActivityV2.class);
        intent.setAction("matches");
        try {

            // Teams and venue arrive as JSON strings inside the data map.
            com.alvetor.androidmatch.models.Team homeTeam = gson.fromJson(data.get("home_team"), com.alvetor.androidmatch.models.Team.class);
            com.alvetor.androidmatch.models.Team guestTeam = gson.fromJson(data.get("guest_team"), com.alvetor.androidmatch.models.Team.class);
            Venue venue = gson.fromJson(data.get("venue"), Venue.class);
            Match match = new Match();
            match.setDate(data.get("date"));
            match.setState(Integer.valueOf(data.get("state")));
            match.setTimeBegin(data.get("time_begin"));
            match.setTotal(data.get("total"));
            match.setId(Integer.valueOf(data.get("id")));
            match.setCurrentTimeMatch(data.get("current_time_match"));
            match.setVenue(venue);
            match.setHomeTeam(homeTeam);
            match.setGuestTeam(guestTeam);
            intent.putExtra("ligueMatches", match);
            intent.putExtra("iconName", iconName);

        } catch (Exception e) {
            FirebaseCrash.report(e);

        }
        return intent;
    }


    /**
     * Display is delegated to NotificationManager, which chooses the sound, picture and id.
     */
    private void showNotification(NotificationModel model) {
        NotificationManager notificationManager = new NotificationManager(this, model);
        notificationManager.show();
    }

    /**
     * Data keys of chat pushes; only CHAT_ID is read in this class.
     */
    public interface MessageType {
        String CHAT_ID = "channel_id";
        String USER_NAME = "user_name";
        String USER_ID = "user_id";
        String TIME = "created_at";
        String TEXT = "text";
        String RELATION_TYPE = "type";
    }

    /**
     * Substrings that handleNotification looks for in the sender to choose chat, mail, match or
     * news handling.
     */
    public interface Types {
        String CHAT_NEW_MESSAGE = "chat_message_";
        String EMAIL_NEW_MESSAGE = "email_message_";
        String MATCH_END_TEAMS = "user_";
        String MATCH_EVENT = "match_";
        String TEAM_EVENT = "team_";
        String NEWS = "breaking_news";
    }

    @Override
    public void onNewToken(String firebaseId) {
        super.onNewToken(firebaseId);
        Log.d(TAG, "Refreshed token: " + firebaseId);
        sendRegistrationToServer(firebaseId);
    }

    private void sendRegistrationToServer(String deviceToken) {
        // The token is saved before the network check, and the server call is made only when a
        // network is available.
        SharedPrefs.setToken(deviceToken);
        if (NetworkUtils.isNetworkAvailable(this.getApplicationContext()) && SharedPrefs.getToken() != null) {
            Subscriber subscriber = new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // The sent flag is set only when the server responds; errors leave it
                    // unchanged.
                    SharedPrefs.setIsSent();
                }
            };
            // The request runs on a new thread and its result is handled on the main thread.
            ApiRequest.getInstance().getApi().sendDeviceToken(deviceToken)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }
}
