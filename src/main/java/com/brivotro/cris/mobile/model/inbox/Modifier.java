/*
 * Holds the status details nested inside a Payload: identifiers, a status and its _bm variant, a
 * duplicate flag, a case number, a language and a percentage kept as a string. It parcels itself
 * field by field. The Builder can only set status, so the other fields are filled only by the
 * parcel constructor or outside this class.
 */
package com.brivotro.cris.mobile.model.inbox;

import android.os.Parcel;
import android.os.Parcelable;

public class Modifier implements Parcelable {

    private String unique_id;
    private String transaction_id;
    private String account_id;
    private String status;
    private String status_bm;
    private boolean duplicate;
    private String case_number;
    private String language;
    private String percentage;


    public Modifier() {
    }

    /**
     * Declaring this before the parcel constructor is harmless, because it only calls that
     * constructor when a parcel is actually read.
     */
    public static final Creator<Modifier> CREATOR = new Creator<Modifier>() {
        @Override
        public Modifier createFromParcel(Parcel in) {
            return new Modifier(in);
        }

        @Override
        public Modifier[] newArray(int size) {
            return new Modifier[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them; duplicate comes back from one
     * byte, where any non-zero value means true.
     */
    protected Modifier(Parcel in) {
        unique_id = in.readString();
        transaction_id = in.readString();
        account_id = in.readString();
        status = in.readString();
        status_bm = in.readString();
        duplicate = in.readByte() != 0;
        case_number = in.readString();
        language = in.readString();
        percentage = in.readString();
    }

    /**
     * Only status can be set; build returns this same instance each time.
     */
    public static class Builder {
        private final Modifier cache;

        public Builder() {
            cache = new Modifier();
        }

        public Modifier build() {
            return cache;
        }

        public Builder setStatus(String status) {
            cache.status = status;
            return this;
        }
    }

    public String getUniqueId() {
        return unique_id;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getAccountId() {
        return account_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusBm() {
        return status_bm;
    }

    public boolean isDuplicate() {
        return duplicate;
    }

    public String getCaseNumber() {
        return case_number;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returned as stored text; nothing here parses it as a number.
     */
    public String getPercentage() {
        return percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unique_id);
        dest.writeString(transaction_id);
        dest.writeString(account_id);
        dest.writeString(status);
        dest.writeString(status_bm);
        dest.writeByte((byte) (duplicate ? 1 : 0));
        dest.writeString(case_number);
        dest.writeString(language);
        dest.writeString(percentage);
    }
}
