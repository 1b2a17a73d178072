package com.alvetor.androidmatch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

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
    public void setState(Integer state) { this.state = String.valueOf(state); }
    public void setCurrentTimeMatch(String currentTimeMatch) { this.currentTimeMatch = currentTimeMatch; }
    public void setTotal(String total) { this.total = total; }
    public void setTimeBegin(String timeBegin) { this.timeBegin = timeBegin; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Match.class);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
