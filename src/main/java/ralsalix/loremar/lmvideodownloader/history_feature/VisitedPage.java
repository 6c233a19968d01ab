package ralsalix.loremar.lmvideodownloader.history_feature;

/**
 * A page the browser showed: its title and link.
 */
public class VisitedPage {
    public String title;
    public String link;
}
