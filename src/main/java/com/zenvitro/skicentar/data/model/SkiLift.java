/*
 * Parcelable, read-only model of a ski lift: name, type and status codes, image, the coordinates
 * and altitudes of both stations, length and ride time. Every getter except getType returns the
 * stored value as it is. getType turns the code into a displayable string resource id.
 */
package com.zenvitro.skicentar.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.zenvitro.skicentar.R;
import com.zenvitro.skicentar.data.helper.SkiLiftType;

/**
 * A ski lift with its two stations; type is a {@link SkiLiftType} code and status a
 * {@link com.zenvitro.skicentar.data.helper.SkiLiftStatus} code.
 */
public class SkiLift implements Parcelable {
    private String name;
    private int type;
    private int status;
    private String imgUrl;
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private int startAlt;
    private int endAlt;
    private int length;
    private int timeOfRide;

    /**
     * Reads twelve fields in the order writeToParcel writes them; a field added to one method must
     * be added to the other at the same position.
     */
    private SkiLift(Parcel in) {
        name = in.readString();
        type = in.readInt();
        status = in.readInt();
        imgUrl = in.readString();
        startLatitude = in.readDouble();
        startLongitude = in.readDouble();
        endLatitude = in.readDouble();
        endLongitude = in.readDouble();
        startAlt = in.readInt();
        endAlt = in.readInt();
        length = in.readInt();
        timeOfRide = in.readInt();
    }

    public String getName() {
        return name;
    }

    /**
     * The name of the lift's type, as a string resource.
     */
    @StringRes
    public int getType() {
        // Two codes have their own names, and any other value, including an unknown code, falls to
        // the generic ski lift name. For example, a TWO_SEATS code returns ski_lift_two_seats,
        // while a code the switch does not list returns ski_lift_ski.
        switch (type) {
            case SkiLiftType.TWO_SEATS:
                return R.string.ski_lift_two_seats;
            case SkiLiftType.SIX_SEATS:
                return R.string.ski_lift_six_seats;
            default:
                return R.string.ski_lift_ski;
        }
    }

    /**
     * Returns the raw status code, unlike getType, which maps its code to a resource.
     */
    public int getStatus() {
        return status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public int getStartAlt() {
        return startAlt;
    }

    public int getEndAlt() {
        return endAlt;
    }

    public int getLength() {
        return length;
    }

    /**
     * Stored and returned unconverted, as are the length and the altitudes.
     */
    public int getTimeOfRide() {
        return timeOfRide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(imgUrl);
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        dest.writeInt(startAlt);
        dest.writeInt(endAlt);
        dest.writeInt(length);
        dest.writeInt(timeOfRide);
    }

    public static final Creator<SkiLift> CREATOR = new Creator<SkiLift>() {
        @Override
        public SkiLift createFromParcel(Parcel in) {
            return new SkiLift(in);
        }

        @Override
        public SkiLift[] newArray(int size) {
            return new SkiLift[size];
        }
    };
}
