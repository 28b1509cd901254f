/*
 * Holds a camera's title and URL, filled from JSON and only read through getters.
 */
package com.zenvitro.skicentar.data.model;

public class Camera {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
