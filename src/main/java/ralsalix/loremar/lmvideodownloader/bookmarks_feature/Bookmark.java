package ralsalix.loremar.lmvideodownloader.bookmarks_feature;

/**
 * A page to bookmark: its title and URL.
 */
public class Bookmark {
    public String title;
    public String url;
}
