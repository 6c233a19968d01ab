package com.ixrovel.model;

/**
 * One music library tab: its id ("0" songs, "1" artists, "2" albums, "3" genres, "4" playlists,
 * "5" folders) and its title. Stored as JSON in the saved tab order.
 */
public class TabModel {
    private String tabId;
    private String title;

    public TabModel(String tabId, String title) {
        this.tabId = tabId;
        this.title = title;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }
}
