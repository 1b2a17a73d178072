/*
 * Stores and reads the app's saved settings, tokens, sign-up form entries and chosen team, club
 * and league through static methods. Each method looks up its SharedPreferences by name through
 * App.getContext() on every call. Most values live in the private "SharedPrefs" file. Passwords
 * and credentials go through securePrefs into an encrypted file, notification settings go to the
 * default preferences, and the email signature goes to its own file. Objects are kept as Gson JSON
 * strings, and their getters return null when the stored string is missing or empty.
 */
package com.alvetor.arsenal.sprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.alvetor.androidcore.appmode.AlternateLeague;
import com.alvetor.arsenal.App;
import com.alvetor.arsenal.helpers.SignUpEntry;
import com.veltara.authentication.domain.Credentials;
import com.veltara.authentication.domain.UserToken;
import com.alvetor.arsenal.models.signup.SignUpBettingData;
import com.alvetor.arsenal.models.signup.SignUpChatData;
import com.alvetor.arsenal.models.signup.SignUpChatEntries;
import com.alvetor.arsenal.models.signup.SignUpEmailData;
import com.alvetor.arsenal.models.signup.SignUpEmailEntries;
import com.alvetor.arsenal.models.signup.UserSignUpData;
import com.alvetor.arsenal.models.signup.ValidatedUserChatData;
import com.alvetor.arsenal.models.signup.ValidatedUserEmailData;
import com.alvetor.versiontwo.models.TeamClubDTO;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class SharedPrefs {

    /**
     * These strings are the keys saved on the device, so changing one leaves any value already
     * stored under the old string unreadable by these methods.
     */
    private static final String SHARED_PREFS = "SharedPrefs";
    /**
     * Name of the encrypted file; only securePrefs opens it.
     */
    private static final String SECURE_SHARED_PREFS = "SecureSharedPrefs";
    private static final String TEAM_SELECTION_SKIP = "team_skip";
    private static final String CURRENT_WC_APP_MOD = "CURRENT_WC_APP_MOD";
    /**
     * USER_TOKEN holds a raw token string for getToken and setToken, while USER holds a whole
     * UserToken as JSON; they are separate entries.
     */
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String USER = "USER";
    private static final String CREDENTIALS = "credentials";
    /**
     * Flag paired with USER_TOKEN: setToken clears it, setIsSent raises it, and isSent reads both.
     */
    private static final String IS_SENT = "is_SENT";
    /**
     * FIRE_BASE_TOKEN and FIR_TOKEN are distinct keys with different defaults: null from
     * getFireBaseToken, "" from getFIRToken.
     */
    private static final String FIRE_BASE_TOKEN = "FIRE_BASE_TOKEN";
    private static final String APPLICATION_MODE = "application_mode";
    private static final String AGREED_GDPR_DATE = "gdpr_date";
    private static final String AGREED_GDPR_VERSION = "gdpr_version";
    /**
     * Used both as the key and as the name of the file that holds it.
     */
    private static final String EMAIL_SIGNUTURE = "email_signature";
    private static final String NOTIFICATIONS_SETTINGS = "NOTIFICATIONS_SETTINGS";
    private static final String FIR_TOKEN = "FIR_TOKEN";
    private static final String ALVETOR_USER_ID = "alvetor_user_id";
    private static final String WC_MODE_SWITCH_HELP = "wc_help_show";
    private static final String COOKIE = "cookie";
    private static final String SELECTED_TEAM = "selected_team";
    private static final String SELECTED_CLUB = "selected_club";
    private static final String ALTERNET_LEAGUE = "alternate_league";

    /** Passwords and credentials: their keys and values are encrypted with a key that the Android key store holds. */
    private static SharedPreferences securePrefs() {
        // A new MasterKey and EncryptedSharedPreferences are built on every call, so each secure
        // read or write repeats the key-store setup; no instance is cached.
        Context context = App.getContext();
        try {
            return EncryptedSharedPreferences.create(context, SECURE_SHARED_PREFS,
                    new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Key-store or file errors become an unchecked IllegalStateException, so callers
            // declare no checked exceptions and the failure propagates instead of any write going
            // to the plain file.
            throw new IllegalStateException(e);
        }
    }

    //region Settings data
    public static boolean isCurrentWCMode() {
        // Defaults to true when never set, while getApplicationMode defaults to false; they read
        // different keys, so setCurrentWcAppMod and setApplicationSwitchMode never change each
        // other's value.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getBoolean(CURRENT_WC_APP_MOD, true);

    }

    /** The home module's form of isCurrentWCMode; the context is the app's either way. */
    public static boolean isCurrentWCMode(Context context) {
        return isCurrentWCMode();
    }

    //region WC mode
    public static void setCurrentWcAppMod(boolean isFootBallWorldCup) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(CURRENT_WC_APP_MOD, isFootBallWorldCup).apply();
    }

    public static boolean getWcHelpShow() {
        // Returns false until setWcHelpShow has stored a value.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getBoolean(WC_MODE_SWITCH_HELP, false);

    }

    public static void setWcHelpShow(boolean isWcHelpShow) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(WC_MODE_SWITCH_HELP, isWcHelpShow).apply();
    }
    //endregion

    //region Application mode setup
    public static void setApplicationSwitchMode(boolean isFootBallWorldCup) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(APPLICATION_MODE, isFootBallWorldCup).apply();
    }

    public static boolean getApplicationMode() {
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getBoolean(APPLICATION_MODE, false);
    }
    //endregion

    //region Team selection save
    public static void setTeamSelectionSkip(boolean isTeamSkip) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(TEAM_SELECTION_SKIP, isTeamSkip).apply();
    }

    public static boolean getTeamSelectionSkip() {
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getBoolean(TEAM_SELECTION_SKIP, false);
    }
    //endregion

    //region Application User Id
    public static void setAlvetorUserId(String userId) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(ALVETOR_USER_ID, userId).apply();
    }

    public static String getAlvetorUserId(Context context) {
        // The context argument is ignored; the app context is used instead.
        return getAlvetorUserId();
    }

    public static String getAlvetorUserId() {
        // Returns an empty string, not null, when no id is stored; setAlvetorUserId(null) removes
        // the key, because putString with null acts as a remove, and the empty default then comes
        // back.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(ALVETOR_USER_ID, "");
    }
    //endregion

    public static Set<String> getCookie() {

        // Returns the stored set, or a new empty HashSet when the key is absent. Android's
        // documentation says the returned set must not be modified, so copy it before changing it
        // and pass the copy to setCookie.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getStringSet(COOKIE, new HashSet<>());
    }

    public static void setCookie(HashSet<String> cookie) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putStringSet(COOKIE, cookie).apply();
    }
    //endregion

    //region GDPR setup
    public static void saveUserAgreeGdprVersion(String version) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // A null version is stored as "", so getUserGdprVersion returns "" both for null and when
        // nothing has been saved.
        if (version != null) {
            sharedPreferences.edit().putString(AGREED_GDPR_VERSION, version).apply();
        } else {
            sharedPreferences.edit().putString(AGREED_GDPR_VERSION, "").apply();
        }
    }

    public static void saveUserAgreeGdprDate(String date) {
        // A null date removes the key, and getUserAgreedGdprDate then returns "".
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(AGREED_GDPR_DATE, date).apply();
    }

    public static String getUserAgreedGdprDate() {
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(AGREED_GDPR_DATE, "");
    }

    public static String getUserGdprVersion() {
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(AGREED_GDPR_VERSION, "");
    }

    //endregion

    public static void saveUserToken(UserToken userToken) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // A null token removes the USER entry, so getUserToken returns null afterwards.
        if (userToken != null) {
            sharedPreferences.edit().putString(USER, new Gson().toJson(userToken)).apply();
        } else {
            sharedPreferences.edit().putString(USER, null).apply();
        }
    }

    public static void saveUserCredentials(Credentials credentials) {
        // Serialized to JSON and written only to the encrypted file; flushCredentials is the
        // matching delete.
        securePrefs().edit().putString(CREDENTIALS, new Gson().toJson(credentials)).apply();
    }

    public static void flushCredentials() {
        securePrefs().edit().remove(CREDENTIALS).apply();
    }

    public static Credentials getUserCredentials() {
        String json = securePrefs().getString(CREDENTIALS, null);
        // A missing or empty entry returns null without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, Credentials.class);
        } else {
            return null;
        }
    }

    public static void saveFIRToken(String token) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(FIR_TOKEN, token).apply();
    }

    public static UserToken getUserToken() {
        // Reads the JSON under USER, not the raw string that getToken reads under USER_TOKEN.
        String json = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(USER, null);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, UserToken.class);
        } else {
            return null;
        }
    }

    public static String getFIRToken() {
        // Returns "" rather than null when unset.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(FIR_TOKEN, "");
    }

    public static String getToken() {
        // Returns null when no token has been stored.
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(USER_TOKEN, null);
    }

    public static void setToken(String token) {
        // The token and a cleared IS_SENT go in one edit. Any call, even one repeating the same
        // string, therefore marks the token unsent until setIsSent runs.
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(USER_TOKEN, token).putBoolean(IS_SENT, false).apply();
    }

    public static String getFireBaseToken() {
        return App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(FIRE_BASE_TOKEN, null);
    }

    public static void setFireBaseToken(String firebaseToken) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(FIRE_BASE_TOKEN, firebaseToken).apply();
    }

    public static boolean isSent() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns true when there is nothing to send or the token was already sent. Example: after
        // setToken("abc") it returns false, and after setIsSent it returns true. With no token or
        // an empty one it returns true whatever IS_SENT holds.
        return TextUtils.isEmpty(sharedPreferences.getString(USER_TOKEN, null)) || sharedPreferences.getBoolean(IS_SENT, false);
    }

    public static void setIsSent() {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(IS_SENT, true).apply();
    }

    public static void setEmailSignuture(String signuture) {
        // Kept in a separate preferences file named like its key, apart from the SharedPrefs file.
        App.getContext().getSharedPreferences(EMAIL_SIGNUTURE, Context.MODE_PRIVATE).edit().putString(EMAIL_SIGNUTURE, signuture).apply();
    }

    public static String getEmailSignuture() {
        return App.getContext().getSharedPreferences(EMAIL_SIGNUTURE, Context.MODE_PRIVATE).getString(EMAIL_SIGNUTURE, "");
    }

    private static void saveSignUpTokenBase(UserSignUpData userSignUpData, SharedPreferences sharedPreferences) {
        // Phone code and number go to the caller's plain file and the password to the encrypted
        // file. Each put is its own edit and apply, so the three writes are not one atomic change.
        sharedPreferences.edit().putString(SignUpEntry.COUNTRY_CODE.getEntryName(), userSignUpData.getPhoneCode()).apply();
        sharedPreferences.edit().putString(SignUpEntry.PHONE.getEntryName(), userSignUpData.getPhone()).apply();
        securePrefs().edit().putString(SignUpEntry.PASSWORD.getEntryName(), userSignUpData.getPassword()).apply();
    }

    public static void saveBettingSignUpData(SignUpBettingData bettingSignUpData) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Writes the shared phone and password fields first, then the birth date.
        saveSignUpTokenBase(bettingSignUpData, sharedPreferences);
        sharedPreferences.edit().putString(SignUpEntry.BIRTH_DATE.getEntryName(), bettingSignUpData.getBirthday()).apply();
    }

    public static String getSignUpEntry(SignUpEntry signUpEntry) {
        // Returns null when the entry was never saved. PASSWORD is read from the encrypted file,
        // the same place saveSignUpTokenBase writes it.
        return signUpEntryPrefs(signUpEntry).getString(signUpEntry.getEntryName(), null);
    }

    public static void saveSignUpEntry(SignUpEntry signUpEntry, String entry) {
        signUpEntryPrefs(signUpEntry).edit().putString(signUpEntry.getEntryName(), entry).apply();
    }

    private static SharedPreferences signUpEntryPrefs(SignUpEntry signUpEntry) {
        // Only PASSWORD goes to the encrypted store and every other entry goes to the plain file.
        // A further secret entry would need the same routing here, in saveSignUpTokenBase, in the
        // entry getters and in removeSignupEntries.
        return signUpEntry == SignUpEntry.PASSWORD ? securePrefs() : App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public static void saveChatSignUpData(SignUpChatData chatSignUpData) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        saveSignUpTokenBase(chatSignUpData, sharedPreferences);
        sharedPreferences.edit().putString(SignUpEntry.FIRST_NAME.getEntryName(), chatSignUpData.getFirstName()).apply();
        sharedPreferences.edit().putString(SignUpEntry.SURNAME.getEntryName(), chatSignUpData.getSurname()).apply();
        sharedPreferences.edit().putString(SignUpEntry.DISPLAY_NAME.getEntryName(), chatSignUpData.getDisplayName()).apply();
    }

    /**
     * Unlike saveChatSignUpData, this writes only the three name fields and leaves phone, code and
     * password as they are.
     */
    public static void saveVerifiedUserChatData(ValidatedUserChatData chatSignUpData) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SignUpEntry.FIRST_NAME.getEntryName(), chatSignUpData.getFirstName()).apply();
        sharedPreferences.edit().putString(SignUpEntry.SURNAME.getEntryName(), chatSignUpData.getSurname()).apply();
        sharedPreferences.edit().putString(SignUpEntry.DISPLAY_NAME.getEntryName(), chatSignUpData.getDisplayName()).apply();
    }

    public static void saveValidatedUserEmailData(ValidatedUserEmailData validatedUserEmailData) {
        // Writes first name, surname and email without touching phone or password.
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SignUpEntry.FIRST_NAME.getEntryName(), validatedUserEmailData.getFirstName()).apply();
        sharedPreferences.edit().putString(SignUpEntry.SURNAME.getEntryName(), validatedUserEmailData.getSurname()).apply();
        sharedPreferences.edit().putString(SignUpEntry.EMAIL.getEntryName(), validatedUserEmailData.getEmail()).apply();
    }

    public static void saveMailSignUpData(SignUpEmailData chatSignUpData) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Writes phone and password through saveSignUpTokenBase, then first name, surname and
        // email.
        saveSignUpTokenBase(chatSignUpData, sharedPreferences);
        sharedPreferences.edit().putString(SignUpEntry.FIRST_NAME.getEntryName(), chatSignUpData.getFirstName()).apply();
        sharedPreferences.edit().putString(SignUpEntry.SURNAME.getEntryName(), chatSignUpData.getSurname()).apply();
        sharedPreferences.edit().putString(SignUpEntry.EMAIL.getEntryName(), chatSignUpData.getEmail()).apply();
    }

    public static SignUpChatEntries getSignUpChatEntries() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Builds the entries from first name, surname, phone code, phone and the encrypted
        // password; any field never saved comes back null.
        return new SignUpChatEntries(
                sharedPreferences.getString(SignUpEntry.FIRST_NAME.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.SURNAME.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.COUNTRY_CODE.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.PHONE.getEntryName(), null),
                securePrefs().getString(SignUpEntry.PASSWORD.getEntryName(), null));
    }

    public static SignUpEmailEntries getSignUpEmailEntries() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Uses the same five lookups as getSignUpChatEntries but builds a SignUpEmailEntries;
        // missing fields are null.
        return new SignUpEmailEntries(
                sharedPreferences.getString(SignUpEntry.FIRST_NAME.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.SURNAME.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.COUNTRY_CODE.getEntryName(), null),
                sharedPreferences.getString(SignUpEntry.PHONE.getEntryName(), null),
                securePrefs().getString(SignUpEntry.PASSWORD.getEntryName(), null));
    }

    /**
     * Removes every key that the bulk sign-up savers write, across both stores. Afterwards
     * getSignUpChatEntries and getSignUpEmailEntries return objects whose fields are all null.
     */
    public static void removeSignupEntries() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(SignUpEntry.FIRST_NAME.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.SURNAME.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.DISPLAY_NAME.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.EMAIL.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.COUNTRY_CODE.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.PHONE.getEntryName()).apply();
        // The password lives in the encrypted file, so it must be removed there; removing it from
        // the plain file would leave it in place.
        securePrefs().edit().remove(SignUpEntry.PASSWORD.getEntryName()).apply();
        sharedPreferences.edit().remove(SignUpEntry.BIRTH_DATE.getEntryName()).apply();
    }

    public static void saveNotificationsConfig(String notificationsConfig) {
        // Goes to the app's default preferences file, not SharedPrefs, so getNotificationsConfig
        // must read from there too.
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putString(NOTIFICATIONS_SETTINGS, notificationsConfig).apply();
    }

    public static String getNotificationsConfig() {
        // Returns null when no configuration has been saved.
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString(NOTIFICATIONS_SETTINGS, null);
    }

    public static void saveSelectedTeam(TeamClubDTO teamDTO) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(SELECTED_TEAM, new Gson().toJson(teamDTO)).apply();
    }

    public static TeamClubDTO getSelectedTeam() {
        String json = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(SELECTED_TEAM, null);
        // A missing or empty entry returns null instead of being parsed.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, TeamClubDTO.class);
        } else {
            return null;
        }
    }

    public static void saveSelectedClub(TeamClubDTO teamDTO) {
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(SELECTED_CLUB, new Gson().toJson(teamDTO)).apply();
    }

    public static TeamClubDTO getSelectedClub(Context context) {
        // The context argument is ignored; getSelectedClub() does the lookup.
        return getSelectedClub();
    }

    public static TeamClubDTO getSelectedClub() {
        String json = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(SELECTED_CLUB, null);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, TeamClubDTO.class);
        } else {
            return null;
        }
    }
    public static void saveAlternateLeague(AlternateLeague alternateLeague){

        // Stored as Gson JSON under ALTERNET_LEAGUE.
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(ALTERNET_LEAGUE, new Gson().toJson(alternateLeague)).apply();

    }
    public static void removeAlternateLeague(){

        // Stores an empty string instead of removing the key. getAlternateLeague treats "" as
        // absent and returns null, just as it does when nothing was ever saved.
        App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).edit().putString(ALTERNET_LEAGUE, "").apply();

    }
    public static AlternateLeague getAlternateLeague(){
        String json = App.getContext().getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).getString(ALTERNET_LEAGUE, null);
        // Parses only non-empty JSON, so both a cleared entry and a missing one give null.
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, AlternateLeague.class);
        } else {
            return null;
        }

    }
}
