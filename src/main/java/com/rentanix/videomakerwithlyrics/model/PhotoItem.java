package com.rentanix.videomakerwithlyrics.model;

/**
 * One picked photo: its list id and the file path it was picked from.
 */
public class PhotoItem {

    public int id;
    public String path;

    /**
     * path is kept as given; nothing here checks that the file exists.
     */
    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
