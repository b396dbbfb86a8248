/*
 * Groups a numeric id and a title with a list of History entries, and parcels them as an int, a
 * string and a typed list, in that order on both sides. Builder fills a single HeadWorkOrder
 * through its private fields and hands that same instance out from build.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeadWorkOrder implements Parcelable {
    private int id;
    private String title;
    private List<History> histories;

    public HeadWorkOrder() {
    }

    protected HeadWorkOrder(Parcel in) {
        id = in.readInt();
        title = in.readString();
        histories = in.createTypedArrayList(History.CREATOR);
    }

    public static final Creator<HeadWorkOrder> CREATOR = new Creator<HeadWorkOrder>() {
        @Override
        public HeadWorkOrder createFromParcel(Parcel in) {
            return new HeadWorkOrder(in);
        }

        @Override
        public HeadWorkOrder[] newArray(int size) {
            return new HeadWorkOrder[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<History> getHistories() {
        return histories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // A null histories list is written as a null marker, and createTypedArrayList reads it
        // back as null.
        dest.writeTypedList(histories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * build returns the cached object itself rather than a copy, so setters called after build
     * change the object already returned, and repeated build calls return the same instance.
     */
    public static class Builder {
        private final HeadWorkOrder cache;

        public Builder() {
            this.cache = new HeadWorkOrder();
        }

        public Builder setId(int id) {
            this.cache.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.cache.title = title;
            return this;
        }

        public Builder setHistories(List<History> histories) {
            this.cache.histories = histories;
            return this;
        }

        public HeadWorkOrder build() {
            return cache;
        }
    }
}
