package com.dalrovex.capture.model;

/**
 * Paths of a saved photo and of its thumbnail.
 */
public class Image {
    private String original;
    private String thumbnail;

    public Image(String original, String thumbnail) {
        this.original = original;
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
