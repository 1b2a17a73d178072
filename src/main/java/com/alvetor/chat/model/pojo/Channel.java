/*
 * Holds a channel as Gson parses it from the chat server, and lets it travel between screens as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so changing one side without the other shifts every later field. Equality and hash use
 * only id, so a reloaded copy with a new name or member list still equals the old one.
 */
package com.alvetor.chat.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat channel as the chat server sends it: "one-to-one" or "one-to-many" (a group). For a
 * one-to-one channel the server names it after the other participant.
 */
public class Channel implements Parcelable {

    private long id;
    private String name;
    private String type;
    private String image;
    private boolean left;
    @SerializedName("created_at")
    private long createdAt;
    private ChatUser owner;
    /**
     * Starts as an empty list, so a reply without a users entry gives a size of 0 rather than
     * null.
     */
    private List<ChatUser> users = new ArrayList<>();
    @SerializedName("last_message")
    private String lastMessage;

    public Channel() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public boolean getLeft() {
        return left;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public ChatUser getOwner() {
        return owner;
    }

    public List<ChatUser> getUsers() {
        return users;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    protected Channel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readString();
        image = in.readString();
        // The boolean travels as one byte: 1 for left and 0 otherwise.
        left = in.readByte() != 0;
        createdAt = in.readLong();
        // The owner travels as a Serializable, which ChatUser implements. A null owner is written
        // as null and read back as null.
        owner = (ChatUser) in.readSerializable();
        // readList appends to the list it is given, so reading starts from an empty one.
        users = new ArrayList<>();
        in.readList(users, ChatUser.class.getClassLoader());
        lastMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeByte((byte) (left ? 1 : 0));
        dest.writeLong(createdAt);
        dest.writeSerializable(owner);
        dest.writeList(users);
        dest.writeString(lastMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Selection in the chat list finds channels again after a reload, so they match by id.
    @Override
    public boolean equals(Object o) {
        return o instanceof Channel && ((Channel) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals, so two channels with the same id hash alike in sets and maps.
        return Long.hashCode(id);
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
