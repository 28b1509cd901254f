package com.zenvitro.skicentar.data.model;

import android.os.Parcel;

/**
 * An image of the resort's data, as Gson reads it from the server.
 */
public class Image extends android.base.library.data.model.Image {

    public Image(String url, String title, String description) {
        super(url, title, description);
    }

    private Image(Parcel in) {
        super(in);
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
