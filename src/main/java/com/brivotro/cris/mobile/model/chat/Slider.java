/*
 * Holds four strings (uuid, method, script and image) and moves them through Android Parcels. The
 * fields have getters only; outside a Parcel they are filled through the nested Builder, which
 * writes straight into the private fields of a Slider it holds.
 */
package com.brivotro.cris.mobile.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class Slider implements Parcelable {
    public static final Parcelable.Creator<Slider> CREATOR = new Parcelable.Creator<Slider>() {
        @Override
        public Slider createFromParcel(Parcel source) {
            return new Slider(source);
        }

        @Override
        public Slider[] newArray(int size) {
            return new Slider[size];
        }
    };
    private String uuid;
    private String method;
    private String script;
    private String image;

    public Slider() {
    }

    /**
     * The order uuid, method, script, image must match writeToParcel; all four are strings, so a
     * mismatch would not fail but would put values in the wrong fields.
     */
    protected Slider(Parcel in) {
        this.uuid = in.readString();
        this.method = in.readString();
        this.script = in.readString();
        this.image = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getMethod() {
        return method;
    }

    public String getScript() {
        return script;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.method);
        dest.writeString(this.script);
        dest.writeString(this.image);
    }

    public static class Builder {
        /**
         * Created once per Builder, and every setter writes into this one instance.
         */
        private final Slider cache = new Slider();

        public Builder setUuid(String uuid) {
            this.cache.uuid = uuid;
            return this;
        }

        public Builder setMethod(String method) {
            this.cache.method = method;
            return this;
        }

        public Builder setScript(String script) {
            this.cache.script = script;
            return this;
        }

        public Builder setImage(String image) {
            this.cache.image = image;
            return this;
        }

        /**
         * Returns the held instance itself, so calling build twice gives the same Slider, and any
         * later setter call changes it.
         */
        public Slider build() {
            return this.cache;
        }
    }
}
