/*
 * Holds a person's id and name, a format, an address, an entity name, a green-bill flag and type,
 * and an e-bill type number, and copies them through a Parcel. Unlike BillAccount, it sends the
 * green-bill flag with writeValue and keeps ebill_type as a plain int, so neither field needs null
 * handling.
 */
package com.brivotro.cris.mobile.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class BillRouting implements Parcelable {

    private String person_id;
    private String format;
    private String person_name;
    private String address;
    private String entity_name;
    private boolean is_green_bill;
    private String green_bill_type;
    private int ebill_type;

    public BillRouting() {
    }

    protected BillRouting(Parcel in) {
        person_id = in.readString();
        format = in.readString();
        person_name = in.readString();
        address = in.readString();
        entity_name = in.readString();
        // writeValue boxes the primitive flag into a non-null Boolean with a type tag, so
        // readValue returns a Boolean here and the cast unboxes it.
        is_green_bill = (boolean) in.readValue(Boolean.class.getClassLoader());
        green_bill_type = in.readString();
        ebill_type = in.readInt();
    }

    public static final Parcelable.Creator<BillRouting> CREATOR = new Parcelable.Creator<BillRouting>() {
        @Override
        public BillRouting createFromParcel(Parcel in) {
            return new BillRouting(in);
        }

        @Override
        public BillRouting[] newArray(int size) {
            return new BillRouting[size];
        }
    };

    public String getAddress() { return address; }

    public String getPersonId() { return person_id; }

    public String getPersonName() { return person_name; }

    public String getEntityName() { return entity_name; }

    public String getFormat() { return format; }

    public boolean isGreenBill() { return is_green_bill; }

    public String getGreenBillType() { return green_bill_type; }

    public int getEBillType() { return ebill_type; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(person_id);
        dest.writeString(format);
        dest.writeString(person_name);
        dest.writeString(address);
        dest.writeString(entity_name);
        // Must stay paired with readValue in the constructor, since writing a raw byte here would
        // break the tagged read.
        dest.writeValue(is_green_bill);
        dest.writeString(green_bill_type);
        dest.writeInt(ebill_type);
    }
}
