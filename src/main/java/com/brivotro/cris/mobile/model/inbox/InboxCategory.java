/*
 * Groups a list of Inbox entries under one type, together with total, read and unread counters. It
 * can be parceled and built through a Builder. The counters are stored as given; nothing here
 * computes them from the list.
 */
package com.brivotro.cris.mobile.model.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InboxCategory implements Parcelable {

    private int type_id;
    private String type;
    private List<Inbox> inbox;
    private int total;
    private int total_read;
    private int total_unread;
    private int unread;


    public InboxCategory() {
    }

    /**
     * Reads in the same order writeToParcel writes. inbox is always a fresh ArrayList filled by
     * readList, so after unparceling it is non-null even when the written list was empty.
     */
    protected InboxCategory(Parcel in) {
        type_id = in.readInt();
        type = in.readString();
        inbox = new ArrayList<Inbox>();
        // The Inbox class loader lets readList rebuild each element as an Inbox.
        in.readList(inbox, Inbox.class.getClassLoader());
        total = in.readInt();
        total_read = in.readInt();
        total_unread = in.readInt();
        unread = in.readInt();
    }

    public static final Creator<InboxCategory> CREATOR = new Creator<InboxCategory>() {
        @Override
        public InboxCategory createFromParcel(Parcel in) {
            return new InboxCategory(in);
        }

        @Override
        public InboxCategory[] newArray(int size) {
            return new InboxCategory[size];
        }
    };

    /**
     * build returns the Builder's single instance, not a copy. total, total_read and total_unread
     * have no setter, so they stay 0 on built objects.
     */
    public static class Builder {
        private final InboxCategory cache;

        public Builder() {
            cache = new InboxCategory();
        }

        public InboxCategory build() {
            return cache;
        }

        public Builder setTypeId(int typeId) {
            cache.type_id = typeId;
            return this;
        }

        public Builder setType(String type) {
            cache.type = type;
            return this;
        }

        public Builder setUnread(int unread) {
            cache.unread = unread;
            return this;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up in the
         * category.
         */
        public Builder setInbox(List<Inbox> inbox) {
            cache.inbox = inbox;
            return this;
        }
    }

    public int getTypeId() {
        return type_id;
    }

    public String getType() {
        return type;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Returns the internal list itself, so changes made through it change this category.
     */
    public List<Inbox> getInbox() {
        return inbox;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalRead() {
        return total_read;
    }

    public int getTotalUnread() {
        return total_unread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type_id);
        dest.writeString(type);
        dest.writeList(inbox);
        dest.writeInt(total);
        dest.writeInt(total_read);
        dest.writeInt(total_unread);
        dest.writeInt(unread);
    }
}
