/*
 * Parcelable record of an image's url, title and description. Equality and hash use only the url,
 * so two images with the same url but different titles count as equal. The parcel constructor
 * reads the three strings in the order writeToParcel writes them.
 */
package android.base.library.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a gallery. Two images are equal when they show the same url.
 */
public class Image implements Parcelable {
    private String url;
    private String title;
    private String description;

    public Image(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    /**
     * Reads url, title and description in that order. Changing writeToParcel's order without
     * changing this one would swap the fields.
     */
    protected Image(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // Null-safe: two images whose urls are both null are equal.
        return o instanceof Image && (url == null ? ((Image) o).url == null : url.equals(((Image) o).url));
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(description);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
