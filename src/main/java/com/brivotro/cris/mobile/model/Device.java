/*
 * Registered device record with ids, OS and app versions, push and API tokens and timestamps,
 * passable as a Parcel.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {

    private int id;
    private int app_user_id;
    private String device_id;
    private String os_type;
    private String os_version;
    private String apps_version;
    private String push_token;
    /**
     * Held as an int rather than a boolean, so whatever number the source sends is kept unchanged.
     */
    private int active;
    private String api_token;
    private String created_at;
    private String updated_at;

    public Device() {
    }

    /**
     * Reads in field declaration order, the same sequence writeToParcel writes: two ints, five
     * strings, an int, three strings. A field inserted on one side only shifts every later value.
     */
    protected Device(Parcel in) {
        id = in.readInt();
        app_user_id = in.readInt();
        device_id = in.readString();
        os_type = in.readString();
        os_version = in.readString();
        apps_version = in.readString();
        push_token = in.readString();
        active = in.readInt();
        api_token = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
    }

    /**
     * CREATOR builds instances through the protected constructor, which is how Intent extras and
     * Bundles recover a Device.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getAppUserId() {
        return app_user_id;
    }

    public String getDeviceId() { return device_id; }

    public String getOsType() {
        return os_type;
    }

    public String getOsVersion() {
        return os_version;
    }

    public String getAppsVersion() {
        return apps_version;
    }

    public String getPushToken() {
        return push_token;
    }

    public int getActive() {
        return active;
    }

    public String getApiToken() {
        return api_token;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Tokens are written as plain strings, so they are part of any Parcel this object is
        // placed in, including Intent extras.
        dest.writeInt(id);
        dest.writeInt(app_user_id);
        dest.writeString(device_id);
        dest.writeString(os_type);
        dest.writeString(os_version);
        dest.writeString(apps_version);
        dest.writeString(push_token);
        dest.writeInt(active);
        dest.writeString(api_token);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }
}
