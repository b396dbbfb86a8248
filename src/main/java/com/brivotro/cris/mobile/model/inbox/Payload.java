/*
 * Carries the content of an Inbox entry: a title and body with a second _bm variant of each, type
 * information, item identifiers and a nested Modifier. It parcels itself with the Modifier written
 * last. The Builder sets only a subset of these fields.
 */
package com.brivotro.cris.mobile.model.inbox;

import android.os.Parcel;
import android.os.Parcelable;

public class Payload implements Parcelable {

    private String title;
    private String body;
    private String title_bm;
    private String body_bm;
    private int type_id;
    private String type;
    private String sub_type;
    private String item_id;
    private String item_id_bm;
    private String item_type;
    private String item_name;
    private Modifier modifier;

    public Payload() {
    }

    /**
     * Reads in the same order writeToParcel writes. type_id is the only int, so its position
     * between the strings must match on both sides.
     */
    protected Payload(Parcel in) {
        title = in.readString();
        body = in.readString();
        title_bm = in.readString();
        body_bm = in.readString();
        type_id = in.readInt();
        type = in.readString();
        sub_type = in.readString();
        item_id = in.readString();
        item_id_bm = in.readString();
        item_type = in.readString();
        item_name = in.readString();
        // The Modifier class loader is needed so the nested Parcelable can be rebuilt.
        modifier = in.readParcelable(Modifier.class.getClassLoader());
    }

    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel in) {
            return new Payload(in);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    /**
     * Sets title, body, both _bm texts, type_id, type and item_id. sub_type, item_id_bm,
     * item_type, item_name and modifier have no setter and stay null on built payloads. build
     * returns the same instance the setters change.
     */
    public static class Builder {
        private final Payload cache;

        public Builder() {
            cache = new Payload();
        }

        public Payload build() {
            return cache;
        }

        public Builder setTitle(String title) {
            cache.title = title;
            return this;
        }

        public Builder setBody(String body) {
            cache.body = body;
            return this;
        }

        /**
         * The bm argument becomes title_bm, kept apart from the plain title.
         */
        public Builder setTitleBm(String bm) {
            cache.title_bm = bm;
            return this;
        }

        public Builder setBodyBm(String bm) {
            cache.body_bm = bm;
            return this;
        }

        public Builder setTypeId(int typeId) {
            cache.type_id = typeId;
            return this;
        }

        public Builder setType(String type) {
            cache.type = type;
            return this;
        }

        public Builder setItemId(String itemId) {
            cache.item_id = itemId;
            return this;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getTitleBm() {
        return title_bm;
    }

    public String getBodyBm() {
        return body_bm;
    }

    public int getTypeId() {
        return type_id;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return sub_type;
    }

    public String getItemId() {
        return item_id;
    }

    public String getItemIdBm() {
        return item_id_bm;
    }

    public String getItemType() {
        return item_type;
    }

    public String getItemName() {
        return item_name;
    }

    public Modifier getModifier() {
        return modifier;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(title_bm);
        dest.writeString(body_bm);
        dest.writeInt(type_id);
        dest.writeString(type);
        dest.writeString(sub_type);
        dest.writeString(item_id);
        dest.writeString(item_id_bm);
        dest.writeString(item_type);
        dest.writeString(item_name);
        // writeParcelable records a null modifier as null, and readParcelable gives back null for
        // it.
        dest.writeParcelable(modifier, flags);
    }
}
