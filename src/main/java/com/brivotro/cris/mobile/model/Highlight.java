/*
 * Parcelable highlight entry with text, thumbnail, event link, behaviour code and name, active
 * flag, date strings and nested Meta. Its only declared constructor reads a Parcel in the exact
 * sequence writeToParcel writes.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Highlight implements Parcelable {
    private String title;
    private String description;
    private String thumbnail;
    private String event_url;
    /**
     * behaviour is a raw int paired with behaviour_name; both are parcelled, so neither is derived
     * from the other here.
     */
    private int behaviour;
    private String behaviour_name;
    private boolean active;
    /**
     * Dates stay as strings, with no parsing on either side of the Parcel.
     */
    private String start_date;
    private String end_date;
    private Meta meta;

    protected Highlight(Parcel in) {
        title = in.readString();
        description = in.readString();
        thumbnail = in.readString();
        event_url = in.readString();
        behaviour = in.readInt();
        behaviour_name = in.readString();
        active = in.readByte() != 0;
        start_date = in.readString();
        end_date = in.readString();
        // Meta is read last with its own class loader; a null meta comes back as null from
        // getMeta.
        meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public static final Creator<Highlight> CREATOR = new Creator<Highlight>() {
        @Override
        public Highlight createFromParcel(Parcel in) {
            return new Highlight(in);
        }

        @Override
        public Highlight[] newArray(int size) {
            return new Highlight[size];
        }
    };

    public int getBehaviour() {
        return behaviour;
    }

    public String getBehaviour_name() {
        return behaviour_name;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEvent_url() {
        return event_url;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnail);
        dest.writeString(event_url);
        dest.writeInt(behaviour);
        dest.writeString(behaviour_name);
        // active goes out as byte 1 or 0 and reads back true for any nonzero byte.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(start_date);
        dest.writeString(end_date);
        // Kept last to match the final readParcelable in the constructor.
        dest.writeParcelable(meta, flags);
    }
}
