/*
 * Holds one inbox entry that can be passed between Android components as a Parcelable, built field
 * by field through the nested Builder, and read through getters. The read, deleted and selected
 * flags can also be changed in place after construction. The parcel constructor and writeToParcel
 * must handle the same fields in the same order, and the Payload is carried inside as a nested
 * Parcelable.
 */
package com.brivotro.cris.mobile.model.inbox;

import android.os.Parcel;
import android.os.Parcelable;

public class Inbox implements Parcelable {

    private String slug;
    private int type_id;
    private String type;
    private String module_id;
    private String date;
    private boolean is_selected;
    private boolean is_read;
    private boolean is_deleted;
    private Payload payload;
    private String created_at;
    private String created_at_formatted;

    public Inbox() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the rest of the
     * object. Each boolean comes back from a single byte, and any non-zero byte counts as true.
     */
    protected Inbox(Parcel in) {
        slug = in.readString();
        type_id = in.readInt();
        type = in.readString();
        module_id = in.readString();
        date = in.readString();
        is_selected = in.readByte() != 0;
        is_read = in.readByte() != 0;
        is_deleted = in.readByte() != 0;
        // The Payload class loader is passed so the nested Parcelable can be found when
        // unparceling.
        payload = in.readParcelable(Payload.class.getClassLoader());
        created_at = in.readString();
        created_at_formatted = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild an Inbox from a parcel;
     * newArray only allocates an empty typed array.
     */
    public static final Creator<Inbox> CREATOR = new Creator<Inbox>() {
        @Override
        public Inbox createFromParcel(Parcel in) {
            return new Inbox(in);
        }

        @Override
        public Inbox[] newArray(int size) {
            return new Inbox[size];
        }
    };

    /**
     * Writes straight into the one Inbox it creates, and build returns that same instance rather
     * than a copy. Calling a setter after build therefore changes an object already handed out.
     * The Builder has no setter for created_at_formatted.
     */
    public static class Builder {
        private final Inbox cache;

        public Builder() {
            cache = new Inbox();
        }

        public Inbox build() {
            return cache;
        }

        public Builder setSlug(String slug) {
            cache.slug = slug;
            return this;
        }

        public Builder setTypeId(int typeId) {
            cache.type_id = typeId;
            return this;
        }

        public Builder setTypeName(String typeName) {
            cache.type = typeName;
            return this;
        }

        public Builder setModuleId(String moduleId) {
            cache.module_id = moduleId;
            return this;
        }

        public Builder setDate(String date) {
            cache.date = date;
            return this;
        }

        public Builder setIsSelected(boolean isSelected) {
            cache.is_selected = isSelected;
            return this;
        }

        public Builder setIsRead(boolean isRead) {
            cache.is_read = isRead;
            return this;
        }

        public Builder setIsDeleted(boolean isDeleted) {
            cache.is_deleted = isDeleted;
            return this;
        }

        public Builder setPayload(Payload payload) {
            cache.payload = payload;
            return this;
        }

        /**
         * Sets created_at only; created_at_formatted is not derived from it here.
         */
        public Builder setCreateAt(String date) {
            cache.created_at = date;
            return this;
        }
    }

    public String getSlug() {
        return slug;
    }

    public int getTypeId() {
        return type_id;
    }

    public String getType() {
        return type;
    }

    public String getModuleId() {
        return module_id;
    }

    public String getDate() {
        return date;
    }

    public boolean isRead() {
        return is_read;
    }

    /**
     * Changes this instance directly, unlike the Builder setters, which act only on the Builder's
     * own instance.
     */
    public void setIsRead(boolean read) {
        is_read = read;
    }

    public boolean isDeleted() {
        return is_deleted;
    }

    public void setIsDeleted(boolean deleted) {
        is_deleted = deleted;
    }

    public boolean isSelected() {
        return is_selected;
    }

    public void setIsSelected(boolean selected) {
        is_selected = selected;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getCreatedAtFormatted() {
        return created_at_formatted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeInt(type_id);
        dest.writeString(type);
        dest.writeString(module_id);
        dest.writeString(date);
        dest.writeByte((byte) (is_selected ? 1 : 0));
        dest.writeByte((byte) (is_read ? 1 : 0));
        dest.writeByte((byte) (is_deleted ? 1 : 0));
        // The flags are passed on so the nested Payload is written with the same options.
        dest.writeParcelable(payload, flags);
        dest.writeString(created_at);
        dest.writeString(created_at_formatted);
    }
}
