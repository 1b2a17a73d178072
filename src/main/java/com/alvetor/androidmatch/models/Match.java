/*
 * Holds a match with public fields, setters that a push payload fills, and a kick-off reader. It
 * crosses fragment arguments as a Parcelable whose parcel holds one string, the match as Gson
 * JSON, which createFromParcel parses back into a new Match.
 */
package com.alvetor.androidmatch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** A match as the app server lists it; parcelled as its JSON. */
public class Match implements Parcelable {
    public int id;
    public Team homeTeam;
    public Team guestTeam;
    public Venue venue;
    public String date;
    public String datetime;
    public String state;
    public String currentTimeMatch;
    public String leagueName;
    public Integer league_id;
    public String total;
    public String timeBegin;

    // The push builds a match from its payload through these.
    public void setId(Integer id) { this.id = id; }
    public void setHomeTeam(Team homeTeam) { this.homeTeam = homeTeam; }
    public void setGuestTeam(Team guestTeam) { this.guestTeam = guestTeam; }
    public void setVenue(Venue venue) { this.venue = venue; }
    public void setDate(String date) { this.date = date; }
    /**
     * The state is kept as text, so state 3 is stored as "3" and a null Integer as "null".
     */
    public void setState(Integer state) { this.state = String.valueOf(state); }
    public void setCurrentTimeMatch(String currentTimeMatch) { this.currentTimeMatch = currentTimeMatch; }
    public void setTotal(String total) { this.total = total; }
    public void setTimeBegin(String timeBegin) { this.timeBegin = timeBegin; }

    public int getId() {
        return id;
    }

    /** The kick-off (datetime, "yyyy-MM-dd HH:mm:ss" UTC) in milliseconds; 0 when it can't be read. */
    public long getMatchDateTimeLong() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The format is fixed to UTC, so the result does not shift with the device's zone; a
            // null datetime returns 0 before any parsing.
            return datetime == null ? 0 : format.parse(datetime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the public fields, including the nested Team and Venue, as one JSON string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            // Reads back the string written above; fields the JSON lacks stay at Java defaults, 0
            // for id and null for the rest.
            return new Gson().fromJson(in.readString(), Match.class);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
