/*
 * Parcelable, partly observable model of a resort place. Only the intro text and the description
 * notify bindings when set. Coordinates, images and contacts have plain setters, so a bound view
 * does not see them change on its own. Equality and the hash both rest on the id alone, so two
 * copies of one place match in sets and lists even when they carry different loaded detail.
 */
package com.zenvitro.skicentar.data.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitro.skicentar.BR;
import com.zenvitro.skicentar.data.helper.ObjectType;

import java.util.ArrayList;

/**
 * A place of the resort. The list gives its title, texts and cover; images, contacts and
 * coordinates come complete with the single object. Objects are equal when their ids are.
 */
public class Object extends BaseObservable implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String subtitle;
    private String introText;
    private String description;
    private String imgUrl;
    private double latitude;
    private double longitude;
    private ArrayList<Image> images;
    private ArrayList<Contact> contacts;

    /**
     * Field order must mirror writeToParcel. The typed lists read back as null when null was
     * written, so getImages and getContacts can return null after a round trip.
     */
    private Object(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        introText = in.readString();
        description = in.readString();
        imgUrl = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        images = in.createTypedArrayList(Image.CREATOR);
        contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public int getId() {
        return id;
    }

    /**
     * Converts the stored int code through ObjectType.getObjectType on each call rather than
     * storing the converted value.
     */
    public ObjectType getType() {
        return ObjectType.getObjectType(type);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Bindable
    public String getIntroText() {
        return introText;
    }

    /**
     * Notifies observers of introText, so a bound view shows text that is loaded after the list
     * entry.
     */
    public void setIntroText(String introText) {
        this.introText = introText;
        notifyPropertyChanged(BR.introText);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Inside this class the simple name Object means the model, so the parameter must name
     * java.lang.Object to override the platform equals; instanceof also rejects null.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        return o instanceof Object && ((Object) o).id == id;
    }

    /**
     * Returns the id itself, so objects that are equal, because their ids are equal, always have
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(introText);
        dest.writeString(description);
        dest.writeString(imgUrl);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeTypedList(images);
        dest.writeTypedList(contacts);
    }

    public static final Creator<Object> CREATOR = new Creator<Object>() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new Object(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new Object[size];
        }
    };
}
