/*
 * Holds a video's title. It has no setter, so the Gson converter fills it from JSON.
 */
package com.telvomex.khorthavideo.model;

public class Video {

    private String title;

    public String getTitle() {
        return title;
    }
}
