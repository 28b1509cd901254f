/*
 * Parcelable value holder for one contact entry: a type code, a label and the value itself, all
 * read only through getters and never changed after unparcelling.
 */
package com.zenvitro.skicentar.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to reach an object; the type is a {@link com.zenvitro.skicentar.data.helper.ContactType}
 * code.
 */
public class Contact implements Parcelable {
    private int type;
    private String title;
    private String value;

    /**
     * Reads type, title and value in the order writeToParcel writes them; the two methods must
     * change together.
     */
    private Contact(Parcel in) {
        type = in.readInt();
        title = in.readString();
        value = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(value);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
