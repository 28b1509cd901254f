/*
 * Parcelable news row whose only observable property is the full text. setNewsText notifies bound
 * views, so text loaded after the row is shown can appear in place. The only constructor shown is
 * the private parcel one, which CREATOR calls.
 */
package com.zenvitro.skicentar.data.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenvitro.skicentar.BR;

/**
 * A row of the news list: type 1 is the ski-info row, type 2 an article. The full text comes with
 * the single article only.
 */
public class Article extends BaseObservable implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String introText;
    private String newsText;
    private String imgUrl;
    private String date;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    private Article(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        introText = in.readString();
        newsText = in.readString();
        imgUrl = in.readString();
        date = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroText() {
        return introText;
    }

    @Bindable
    public String getNewsText() {
        return newsText;
    }

    /**
     * Notifies observers of newsText after storing it, so a binding re-reads the new value.
     */
    public void setNewsText(String newsText) {
        this.newsText = newsText;
        notifyPropertyChanged(BR.newsText);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDate() {
        return date;
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(introText);
        dest.writeString(newsText);
        dest.writeString(imgUrl);
        dest.writeString(date);
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
