/*
 * Groups the images and ski lifts returned by the ski-lifts request; either list stays null if the
 * JSON omits it.
 */
package com.zenvitro.skicentar.data.model;

import java.util.ArrayList;

public class SkiLiftInfo {

    private ArrayList<Image> images;
    private ArrayList<SkiLift> skiLifts;

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<SkiLift> getSkiLifts() {
        return skiLifts;
    }
}
