/*
 * Wraps a list of Slider items so it can travel through Android Parcels; the list is kept in the
 * images field and exposed as getSliders. The nested Builder sets that list on an instance it
 * creates up front.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SliderImage implements Parcelable {
    public static final Parcelable.Creator<SliderImage> CREATOR = new Parcelable.Creator<SliderImage>() {
        @Override
        public SliderImage createFromParcel(Parcel source) {
            return new SliderImage(source);
        }

        @Override
        public SliderImage[] newArray(int size) {
            return new SliderImage[size];
        }
    };
    private List<Slider> images;

    public SliderImage() {
    }

    protected SliderImage(Parcel in) {
        // Each element is rebuilt with Slider.CREATOR; a list written as null comes back as null.
        this.images = in.createTypedArrayList(Slider.CREATOR);
    }

    public List<Slider> getSliders() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.images);
    }

    public static class Builder {
        private final SliderImage cache = new SliderImage();

        public Builder setSliders(List<Slider> images) {
            // Stores the given list reference as it is, without copying.
            this.cache.images = images;
            return this;
        }

        public SliderImage build() {
            // Returns the same held instance on every call.
            return this.cache;
        }
    }
}
