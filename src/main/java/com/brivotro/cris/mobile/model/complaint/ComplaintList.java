/*
 * Holds one complaint with its contact details, dates and status, a nested Account, Category and
 * Type, and its lists of history entries and media attachments, and copies the whole graph through
 * an Android Parcel. writeToParcel and the Parcel constructor form a matched pair: every field is
 * written and read in the same sequence, and nested objects go through their own CREATOR or class
 * loader. The public no-argument constructor sets nothing, so on such an instance every reference
 * getter returns null, isHave_complete_rating returns false, and getSf_case_number returns an
 * empty string.
 */
package com.brivotro.cris.mobile.model.complaint;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotro.cris.mobile.model.Account;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplaintList implements Parcelable {
    private String complaint_refno;
    private String complaint_category;
    private String complaint_status;
    /**
     * Boxed so a status can be null; it is parceled with writeValue and readValue, which keep that
     * null, whereas writeInt would need unboxing and throw on null.
     */
    private Integer ticket_status;
    private String complaint_last_updated;
    private String enquiry_description;
    private String enquiry_category_id;
    private String sf_id;
    private String ticket_number;
    private String complaint_description;
    private String ticket_status_formatted;
    private String location;
    private String email;
    private String phone_number;
    private String case_start_date;
    private String case_close_date;
    private Account account;
    private Category category;
    private Type type;
    private String account_id;
    private String username;
    private String sf_case_number;
    /**
     * Gson maps the JSON key "history" onto this field instead of using the field name
     * historyList.
     */
    @SerializedName("history")
    private List<History> historyList;
    private List<Media> medias;
    private boolean have_complete_rating;
    /**
     * Boxed like ticket_status, so a null rating stays null through parceling.
     */
    private Float rate;
    private String category_name;
    private String subcategory_name;

    public ComplaintList() {}

    protected ComplaintList(Parcel in) {
        complaint_refno = in.readString();
        complaint_category = in.readString();
        complaint_status = in.readString();
        complaint_last_updated = in.readString();
        enquiry_description = in.readString();
        enquiry_category_id = in.readString();
        sf_id = in.readString();
        ticket_number = in.readString();
        complaint_description = in.readString();
        ticket_status_formatted = in.readString();
        // ticket_status is read after ticket_status_formatted, not in declaration order, because
        // that is where writeToParcel puts it; moving either line alone would shift every later
        // field.
        ticket_status = (Integer) in.readValue(Integer.class.getClassLoader());
        location = in.readString();
        email = in.readString();
        phone_number = in.readString();
        case_start_date = in.readString();
        case_close_date = in.readString();
        // readParcelable needs the class loader to resolve the nested type; a null Account written
        // by writeParcelable reads back as null.
        account = in.readParcelable(Account.class.getClassLoader());
        category = in.readParcelable(Category.class.getClassLoader());
        type = in.readParcelable(Type.class.getClassLoader());
        account_id = in.readString();
        username = in.readString();
        sf_case_number = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers of getHistoryList and getMedias must handle null.
        historyList = in.createTypedArrayList(History.CREATOR);
        medias = in.createTypedArrayList(Media.CREATOR);
        have_complete_rating = in.readByte() != 0;
        rate = (Float) in.readValue(Float.class.getClassLoader());
        category_name = in.readString();
        subcategory_name = in.readString();
    }

    public static final Creator<ComplaintList> CREATOR = new Creator<ComplaintList>() {
        @Override
        public ComplaintList createFromParcel(Parcel in) {
            return new ComplaintList(in);
        }

        @Override
        public ComplaintList[] newArray(int size) {
            return new ComplaintList[size];
        }
    };

    public String getTicket_number() {
        return ticket_number;
    }

    public String getComplaint_category() {
        return complaint_category;
    }

    public String getComplaint_description() {
        return complaint_description;
    }

    public String getComplaint_last_updated() {
        return complaint_last_updated;
    }

    public String getComplaint_refno() {
        return complaint_refno;
    }

    public String getComplaint_status() {
        return complaint_status;
    }

    public Account getAccount() {
        return account;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getCase_close_date() {
        return case_close_date;
    }

    public String getCase_start_date() {
        return case_start_date;
    }

    public Category getCategory() {
        return category;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public Type getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getEnquiryCategoryId() {
        return enquiry_category_id;
    }

    public String getEnquiryDescription() {
        return enquiry_description;
    }

    public String getSf_id() {
        return sf_id;
    }

    public boolean isHave_complete_rating() {
        return have_complete_rating;
    }

    public Float getRate() {
        return rate;
    }

    public Integer getTicketStatus() {
        return ticket_status;
    }

    public String getTicketStatusFormatted() {
        return ticket_status_formatted;
    }

    public List<History> getHistoryList() {
        return historyList;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public String getSf_case_number() {
        // Only this getter replaces null with an empty string; writeToParcel parcels the raw
        // field, so a null case number survives a round trip as null and is again returned as "".
        return sf_case_number == null ? "" : sf_case_number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(complaint_refno);
        dest.writeString(complaint_category);
        dest.writeString(complaint_status);
        dest.writeString(complaint_last_updated);
        dest.writeString(enquiry_description);
        dest.writeString(enquiry_category_id);
        dest.writeString(sf_id);
        dest.writeString(ticket_number);
        dest.writeString(complaint_description);
        dest.writeString(ticket_status_formatted);
        dest.writeValue(ticket_status);
        dest.writeString(location);
        dest.writeString(email);
        dest.writeString(phone_number);
        dest.writeString(case_start_date);
        dest.writeString(case_close_date);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(type, flags);
        dest.writeString(account_id);
        dest.writeString(username);
        dest.writeString(sf_case_number);
        dest.writeTypedList(historyList);
        dest.writeTypedList(medias);
        // Written as 1 or 0 and read back with != 0.
        dest.writeByte((byte) (have_complete_rating ? 1 : 0));
        dest.writeValue(rate);
        dest.writeString(category_name);
        dest.writeString(subcategory_name);
    }
}
