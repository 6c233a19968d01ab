/*
 * RecyclerView adapter that shows a grid of video sites, each with a drawable, a title and a start
 * URL, built once in the constructor. Each cell binds its icon and title by position. A tap first
 * requires a running activity and an available network, then acts on the tapped site's title. Some
 * titles lead to a folder-grant sheet, another app, a web view activity or the developer's store
 * page; the rest open the site's URL through RocksDownloaderMainScreen.openLinkInBrowser with a
 * flag. SiteClickHelper offers some of the same openings as static calls for callers outside the
 * grid.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.AllowFolderBottomSheet;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class VideoStreamingSitesList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Optional; when it is null, taps that would call it do nothing.
     */
    public ItemClickListener itemClickListener;
    /**
     * The order of this list is the display order, and adapter positions index into it.
     */
    public List<Site> sites = new ArrayList<>();

    public interface ItemClickListener {
        void onSiteClicked();
    }

    /**
     * This is an inner class, so each Site holds a reference to its adapter; iconRes is a drawable
     * resource id.
     */
    public class Site {
        public int iconRes;
        public String title;
        public String url;

        public Site(int iconRes, String title, String url) {
            this.iconRes = iconRes;
            this.title = title;
            this.url = url;
        }
    }

    public VideoStreamingSitesList(Activity activity, ItemClickListener itemClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        // Any exception while filling the list is swallowed, leaving whatever entries were already
        // added.
        try {
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.down_fbwatch_ic, "FB Watch", "https://m.facebook.com/watch/"));
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.down_insta_ic, "Instagram", "https://www.instagram.com"));
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.down_fb_ic, "Facebook", "https://m.facebook.com"));
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.down_dailymo_ic, "Dailymotion", "https://www.dailymotion.com"));
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.x, "Twitter", "https://mobile.twitter.com"));
            this.sites.add(new Site(com.ixrovel.themelibrary.R.drawable.down_vimeo_ic, "Vimeo", "https://vimeo.com/watch"));
        } catch (Exception ignored) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.video_site_grid_item, parent, false);
        return new VideoStreamingSiteItem(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoStreamingSiteItem.
        VideoStreamingSiteItem item = (VideoStreamingSiteItem) holder;
        item.bind(this.sites.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sites.size();
    }

    public class VideoStreamingSiteItem extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public VideoStreamingSiteItem(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.videoSiteIcon);
            this.title = (TextView) itemView.findViewById(R.id.videoSiteTitle);
            // Each holder gets one listener, and the position is read at tap time through
            // getAdapterPosition. A recycled holder therefore acts on the site it shows when
            // tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // If the activity is finished or closing, the tap does nothing at all.
                    if (ThemeUtils.isActivityRunning(VideoStreamingSitesList.this.activity)) {
                        if (!ThemeUtils.isNetworkAvailable()) {
                            ThemeUtils.showNetworkErrorMessage(VideoStreamingSitesList.this.activity);
                            return;
                        }
                        // Titles are matched with contains in this order, and the first match
                        // wins. For example, the list's "Facebook" matches the named-sites branch
                        // and opens with false. "FB Watch" matches none of the words and falls to
                        // the last branch, opening with true, as do Dailymotion and Vimeo.
                        if (VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Whatsapp")) {
                            // With scoped storage the WhatsApp folder has to be granted before opening it
                            if (ThemeUtils.isScopedStorageRequired()) {
                                // A stored WHATS_APP_URI value counts as granted. Without one, the
                                // bottom sheet is shown and the listener is not called.
                                if (AppThemePrefrences.getStringValue(VideoStreamingSitesList.this.activity, "WHATS_APP_URI", null) != null) {
                                    if (VideoStreamingSitesList.this.itemClickListener != null) {
                                        VideoStreamingSitesList.this.itemClickListener.onSiteClicked();
                                    }
                                } else {
                                    AllowFolderBottomSheet.Companion.show(VideoStreamingSitesList.this.activity, false, false, null);
                                }
                            } else if (VideoStreamingSitesList.this.itemClickListener != null) {
                                VideoStreamingSitesList.this.itemClickListener.onSiteClicked();
                            }
                            // This analytics event is sent whether the listener ran or the sheet
                            // was shown.
                            FirebaseAnalyticsUtils.sendEventWithValue(VideoStreamingSitesList.this.activity, "Recommended_Links", "From", "Whatsapp");
                        } else if (VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Status")) {
                            VideoStreamingSiteItem.this.openStatusSaverApp();
                            FirebaseAnalyticsUtils.sendEventWithValue(VideoStreamingSitesList.this.activity, "Recommended_Links", "From", "Status_Saver");
                        } else if (VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Youtube")) {
                            VideoStreamingSitesList.this.openWebViewActivity();
                            FirebaseAnalyticsUtils.sendEventWithValue(VideoStreamingSitesList.this.activity, "Recommended_Links", "From", "YouTube");
                        } else if (VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.equals("More Apps")) {
                            // This branch sends its analytics event inside openPlayStoreDeveloper,
                            // and only after a successful start.
                            VideoStreamingSiteItem.this.openPlayStoreDeveloper(VideoStreamingSitesList.this.activity);
                        } else if (VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Instagram") || VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Facebook") || VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title.contains("Twitter")) {
                            ((RocksDownloaderMainScreen) VideoStreamingSitesList.this.activity).openLinkInBrowser(VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).url, false);
                            // The site's own title is used as the analytics value.
                            FirebaseAnalyticsUtils.sendEventWithValue(VideoStreamingSitesList.this.activity, "Recommended_Links", "From", VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title);
                        } else if (ThemeUtils.isActivityRunning(VideoStreamingSitesList.this.activity) && (VideoStreamingSitesList.this.activity instanceof RocksDownloaderMainScreen)) {
                            ((RocksDownloaderMainScreen) VideoStreamingSitesList.this.activity).openLinkInBrowser(VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).url, true);
                            FirebaseAnalyticsUtils.sendEventWithValue(VideoStreamingSitesList.this.activity, "Recommended_Links", "From", VideoStreamingSitesList.this.sites.get(VideoStreamingSiteItem.this.getAdapterPosition()).title);
                        }
                    }
                }
            });
        }

        /**
         * Only the icon and title are bound; the URL is read from the list when the cell is
         * tapped.
         */
        public void bind(Site site) {
            this.icon.setImageResource(site.iconRes);
            this.title.setText(site.title);
        }

        /**
         * If no activity handles the view intent, the exception is caught and shown as an error
         * toast. The analytics event is sent only after a successful start.
         */
        public final void openPlayStoreDeveloper(Activity activity) {
            try {
                Intent goToMarket = new Intent("android.intent.action.VIEW");
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                VideoStreamingSitesList.this.activity.startActivity(goToMarket);
                FirebaseAnalyticsUtils.sendEvent(VideoStreamingSitesList.this.activity, "HAM_MORE_APPS", "MORE_APPS");
            } catch (Exception e) {
                Toasty.error(VideoStreamingSitesList.this.activity, " This option can not open in your device").show();
            }
        }

        /**
         * Uses the package's launch intent when the app is installed, otherwise opens its store
         * page. Any exception is swallowed, with no message to the user.
         */
        public final void openStatusSaverApp() {
            try {
                if (ThemeUtils.isAppInstalled(VideoStreamingSitesList.this.activity, "com.example.statussaver")) {
                    Intent launchIntent = VideoStreamingSitesList.this.activity.getPackageManager().getLaunchIntentForPackage("com.example.statussaver");
                    VideoStreamingSitesList.this.activity.startActivity(launchIntent);
                } else {
                    VideoStreamingSitesList.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.statussaver")));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts an activity by a custom action string. If nothing handles it, the exception is
     * swallowed and the tap has no visible effect.
     */
    public final void openWebViewActivity() {
        try {
            Intent startWebViewApp = new Intent("com.ixrovel.music.ytubesearch.WebViewActivity");
            this.activity.startActivity(startWebViewApp);
        } catch (Exception ignored) {
        }
    }

    /**
     * Static openers for callers that have no adapter. The site openers go through openSite, which
     * passes false to openLinkInBrowser for every site.
     */
    public static class SiteClickHelper {
        public static void openInstagram(Activity activity) {
            openSite(activity, "https://www.instagram.com", "Instagram");
        }

        public static void openVimeo(Activity activity) {
            openSite(activity, "https://vimeo.com/watch", "Vimeo");
        }

        public static void openDailymotion(Activity activity) {
            openSite(activity, "https://www.dailymotion.com", "Dailymotion");
        }

        /** The developer's page on the Play Store, as the grid's more-apps item opens it. */
        public static void openMoreApps(Activity activity) {
            try {
                // Same start, analytics event and error toast as openPlayStoreDeveloper, but using
                // the given activity.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                FirebaseAnalyticsUtils.sendEvent(activity, "HAM_MORE_APPS", "MORE_APPS");
            } catch (Exception e) {
                Toasty.error(activity, " This option can not open in your device").show();
            }
        }

        /**
         * The network is checked first, so with no network the error message is shown even if the
         * activity is not running. With network, an activity that is not running, or is not a
         * RocksDownloaderMainScreen, leads to nothing.
         */
        public static void openSite(Activity activity, String url, String title) {
            if (ThemeUtils.isNetworkAvailable()) {
                if (ThemeUtils.isActivityRunning(activity) && (activity instanceof RocksDownloaderMainScreen)) {
                    ((RocksDownloaderMainScreen) activity).openLinkInBrowser(url, false);
                    FirebaseAnalyticsUtils.sendEventWithValue(activity, "Recommended_Links", "From", title);
                    return;
                }
                return;
            }
            ThemeUtils.showNetworkErrorMessage(activity);
        }
    }
}
