/*
 * Holds a list of Image objects behind a getter and setter, with a nested Builder that fills one
 * instance and hands it back; the class also satisfies Android's Parcelable contract through a
 * static Creator.
 */
package com.brivotro.cris.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImageList implements Parcelable{

    List<Image> images;

    public ImageList() {
    }

    protected ImageList(Parcel in) {
    }

    public static final Creator<ImageList> CREATOR = new Creator<ImageList>() {
        @Override
        public ImageList createFromParcel(Parcel in) {
            return new ImageList(in);
        }

        @Override
        public ImageList[] newArray(int size) {
            return new ImageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    /**
     * Builder writes straight into the single ImageList made in its constructor, so each build()
     * on the same Builder returns that same object, and a later setImages call also changes
     * objects already returned.
     */
    public static class Builder {

        private ImageList cache;

        public Builder() {
            cache = new ImageList();
        }

        public Builder setImages(List<Image> images){
            cache.images = images;
            return this;
        }

        public ImageList build() {
            return cache;
        }
    }
}
