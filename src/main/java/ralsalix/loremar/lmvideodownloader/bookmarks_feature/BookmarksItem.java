package ralsalix.loremar.lmvideodownloader.bookmarks_feature;

import android.graphics.drawable.Drawable;

/**
 * One row of the bookmarks list: "link" or "folder", with its title, icon and link.
 */
public class BookmarksItem {
    public String type;
    public String title;
    public Drawable icon;
    public String link;
}
