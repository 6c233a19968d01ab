/*
 * Keeps the browser's tabs and shows one of them at a time as a BrowserWindow fragment in the
 * R.id.main2 container. Tabs are rows read through BrowserTabsDatabase's DAO into the shared tabs
 * list, and selectedIndex marks the current one. Each CoroutineThread does its database work in
 * doInBackground and touches views in onPostExecute. addTab inserts a row, reloads the list and
 * opens its last entry, and saveTab writes screenshot and favicon PNGs for a tab and records their
 * paths. A two-column grid shows every tab from those paths, either as a tab switcher in a bottom
 * sheet or for closing tabs through removeTab. Ad-block filters are refreshed once the activity is
 * created, and the last-update timestamp is kept in the "settings" preferences.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;
import ralsalix.loremar.lmvideodownloader.LMvdFragment;
import ralsalix.loremar.lmvideodownloader.R;
import ralsalix.loremar.lmvideodownloader.browsing_feature.adblock.AdBlockManager;

public class BrowserManager extends LMvdFragment {

    /**
     * Subdirectory names under the app's internal files directory; ensureTabCacheDir,
     * ensureFaviconCacheDir and saveTab all build their paths from them.
     */
    public static String tabCacheDir = "tab_cache";
    public static String faviconCacheDir = "fav_icon_cache";
    /**
     * Holds BrowserTabEntity items and is replaced as a whole by loadTabs and addTab with the
     * DAO's result, so the casts there require that result to be an ArrayList.
     */
    public ArrayList tabs = new ArrayList();
    /**
     * Index into tabs of the current tab. The adapter reads -1 as "last tab", and removeTab and
     * the item click keep it in step with the list.
     */
    public int selectedIndex = 0;
    public AllWindowsAdapter adapter;
    public RecyclerView windowsView;
    public BottomNavListener bottomNavListener;
    public AdBlockManager adBlockManager;
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new ArrayList();
        // Inflated once with the content view as parent only for layout params, not attached;
        // showWindowHistory later moves this same instance into each bottom sheet.
        windowsView = (RecyclerView) LayoutInflater.from(getActivity()).inflate
                (R.layout.all_windows_popup, (ViewGroup) getActivity().findViewById(android.R.id.content), false);

        // Runs after windowsView exists because loadTabs' onPostExecute gives it its layout
        // manager and adapter.
        loadTabs();
    }

    public final void ensureTabCacheDir() {
        // Returns without creating anything while the fragment is detached.
        if (getContext() == null) return;

        File mediaCacheDir = new File(getContext().getFilesDir(), tabCacheDir);
        if (!mediaCacheDir.exists()) mediaCacheDir.mkdirs();
    }

    public final void ensureFaviconCacheDir() {
        // Has no context check of its own; its only caller, saveTab, has already used getContext()
        // by the time it gets here.
        File faviconCacheFile = new File(getContext().getFilesDir(), faviconCacheDir);
        if (!faviconCacheFile.exists()) faviconCacheFile.mkdirs();
    }

    public final void deleteTab(int tabId) {
        // Deletes only the database row; removeTab drops the entry from the in-memory list itself.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    BrowserTabsDatabase.Companion.getDatabase(getActivity()).getBrowsersTabDao().deleteTab(tabId);
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }

    public AdBlockManager getAdBlockManager() {
        // Created on first use so isBlockedUrl and updateAdFilters share one instance.
        if (adBlockManager == null) {
            adBlockManager = new AdBlockManager();
        }
        return adBlockManager;
    }

    public RecyclerView getWindowsView() {
        return windowsView;
    }

    public final void loadTabs() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    List tabsList = BrowserTabsDatabase.Companion.getDatabase(getActivity()).getBrowsersTabDao().getAllTabs();

                    // An empty result keeps the current list, so tabs is replaced only when the
                    // database has rows.
                    if (!tabsList.isEmpty()) {
                        tabs = (ArrayList) tabsList;
                    }
                }
                if (tabs == null) {
                    tabs = new ArrayList();
                }
            }

            @Override
            public void onPostExecute() {
                // The adapter is created only here, so removeTab's adapter.notifyDataSetChanged
                // needs this step to have run first.
                windowsView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                adapter = new AllWindowsAdapter();
                windowsView.setAdapter(adapter);
            }
        }.execute();
    }

    public List getTabs() {
        return tabs;
    }

    public int getTabCount() {
        // Returns 0 when tabs is null.
        return tabs != null ? tabs.size() : 0;
    }

    public void onTabsUpdated() {
    }

    /**
     * Removes the shown browser window from R.id.main2; its tab stays in the list.
     */
    public void hideBrowserWindows() {
        if (getActivity() == null) return;
        androidx.fragment.app.Fragment window = getActivity().getSupportFragmentManager().findFragmentById(R.id.main2);
        // commitAllowingStateLoss lets the removal run even after the activity state is saved, at
        // the cost of the change possibly being lost on restore.
        if (window != null)
            getActivity().getSupportFragmentManager().beginTransaction().remove(window).commitAllowingStateLoss();
    }

    public boolean isBlockedUrl(String url) {
        return getAdBlockManager().isBlocked(url);
    }

    public void addTab(String url) {
        new CoroutineThread() {

            // These fields carry results from doInBackground to onPostExecute, so the shared tabs
            // list is only reassigned on the onPostExecute side.
            boolean bottomNavEnabled = false;
            ArrayList loadedTabs = null;

            @Override
            public void doInBackground() {
                try {
                    if (ThemeUtils.isActivityAlive(getActivity())) {
                        // Read before the insert so onPostExecute can set bottom-nav visibility
                        // without another lookup.
                        bottomNavEnabled = RemotConfigUtils.isDownloaderBottomNavigationEnabled(getActivity());
                        BrowserTabEntity tab = new BrowserTabEntity(url);
                        // After the insert the whole list is re-read; onPostExecute takes its last
                        // entry as the new tab, which relies on getAllTabs returning the inserted
                        // row last.
                        BrowserTabsDatabase.Companion.getDatabase(getActivity()).getBrowsersTabDao().insertTab(tab);

                        if (getActivity() != null) {
                            List tabsList = BrowserTabsDatabase.Companion.getDatabase(getActivity()).getBrowsersTabDao().getAllTabs();

                            if (!tabsList.isEmpty()) {
                                loadedTabs = (ArrayList) tabsList;
                            }
                        }

                        if (tabs == null) {
                            tabs = new ArrayList();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                if (loadedTabs != null) {
                    tabs = loadedTabs;
                }
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    BrowserWindow browserWindow = new BrowserWindow();
                    if (tabs != null && tabs.size() > 0) {
                        // Gives the window the id of the row just inserted so later saveTab calls
                        // update that row.
                        browserWindow.currentTabId = ((BrowserTabEntity) tabs.get(tabs.size() - 1)).getId();
                    }
                    browserWindow.setArguments(bundle);

                    if (ThemeUtils.isActivityAlive(getActivity()) && getActivity().getSupportFragmentManager() != null) {
                        try {
                            // replace swaps out whatever window is in R.id.main2; commit throws
                            // IllegalStateException once the activity state is saved, and that is
                            // swallowed here.
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.main2, browserWindow, null).commit();
                        } catch (Exception ignored) {
                        }
                    }
                    if (bottomNavListener != null) {
                        // Passes the negated flag, so a true remote-config value hides this
                        // listener's bottom navigation and a false value shows it.
                        bottomNavListener.onBottomNavVisibilityChanged(!bottomNavEnabled);
                    }

                    if (ThemeUtils.isActivityAlive(getMainScreen())) {
                        getMainScreen().showBrowserTab();
                    }

                    if (tabs != null && tabs.size() > 0) {
                        // Selects the new tab: with 4 tabs after the reload, selectedIndex becomes
                        // 3.
                        selectedIndex = tabs.size() - 1;
                    }

                    if (windowsView != null && windowsView.getAdapter() != null)
                        windowsView.getAdapter().notifyDataSetChanged();
                }
            }
        }.execute();
    }

    /**
     * Same window switch as addTab's onPostExecute, but done on the calling thread with an
     * existing tab id and no database write.
     */
    public final void showBrowserWindow(String url, int tabId) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        BrowserWindow browserWindow = new BrowserWindow();
        browserWindow.currentTabId = tabId;
        browserWindow.setArguments(bundle);
        if (getActivity() != null) {
            try {
                getActivity().getSupportFragmentManager().beginTransaction().replace
                        (R.id.main2, browserWindow, null).commit();
            } catch (Exception ignored) {
            }
        }
        if (bottomNavListener != null)
            bottomNavListener.onBottomNavVisibilityChanged(!RemotConfigUtils.isDownloaderBottomNavigationEnabled(getActivity()));
        if (getMainScreen() != null) getMainScreen().showBrowserTab();
    }

    /**
     * Does its file writes and the database update on the calling thread. The current time in each
     * file name makes every save a new file, and any exception, including a null bitmap, is only
     * reported to Crashlytics.
     */
    public void saveTab(int tabId, Bitmap bitmap, Bitmap bitmapFav, String title, String url) {
        try {
            ensureTabCacheDir();

            String fileName = "bitmap_" + System.currentTimeMillis() + ".png";
            File f = new File(new File(getContext().getFilesDir(), tabCacheDir).getPath(), fileName);

            if (!f.exists()) {
                f.createNewFile();
            }

            // The finally block closes the stream even if compress or flush throws.
            FileOutputStream out = new FileOutputStream(f);

            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            String path = f.getPath();
            // Stays empty when no favicon is given, and the row then stores an empty favicon path.
            String pathFav = "";
            if (bitmapFav != null) {

                ensureFaviconCacheDir();
                String fileName2 = "favicon_bitmap_" + System.currentTimeMillis() + ".png";

                File f2 = new File(new File(getContext().getFilesDir(), faviconCacheDir).getPath(), fileName2);

                if (!f2.exists()) {
                    f2.createNewFile();
                }

                FileOutputStream out2 = new FileOutputStream(f2);

                bitmapFav.compress(Bitmap.CompressFormat.PNG, 100, out2);
                out2.flush();
                out2.close();
                pathFav = f2.getPath();

            }

            if (getContext() != null)
                BrowserTabsDatabase.Companion.getDatabase(getContext()).getBrowsersTabDao().updateTab(tabId, path, url, pathFav, title, url);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void updateAdFilters() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                if (ThemeUtils.isActivityAlive(getActivity())) {
                    try {
                        // Stored timestamp of the last filter update, "" if none was ever saved;
                        // AdBlockManager.update receives it with a listener whose callbacks handle
                        // the result.
                        String lastUpdated = getActivity().getSharedPreferences
                                ("settings", Context.MODE_PRIVATE)
                                .getString(getString(R.string.adFiltersLastUpdated), "");
                        getAdBlockManager().update(lastUpdated, new AdBlockManager.UpdateListener() {
                            @Override
                            public void onUpdateStarted() {
                            }

                            @Override
                            public void onUpdateSuccess() {
                                if (ThemeUtils.isActivityAlive(getActivity())) {
                                    // A successful update switches to the downloaded filters.
                                    getAdBlockManager().loadUpdatedFilters(getActivity());
                                }
                            }

                            @Override
                            public void onUpdateTimestamp(String s) {
                                try {
                                    if (ThemeUtils.isActivityAlive(getActivity())) {
                                        // Saves the timestamp so the next updateAdFilters call
                                        // sends it to update.
                                        SharedPreferences settings = getActivity()
                                                .getSharedPreferences("settings", Context.MODE_PRIVATE);
                                        if (settings != null)
                                            settings.edit()
                                                    .putString(getString(R.string.adFiltersLastUpdated), s)
                                                    .apply();
                                    }
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onUpdateFailed() {
                                if (ThemeUtils.isActivityAlive(getActivity())) {
                                    try {
                                        // A failed update falls back to the default filters.
                                        getAdBlockManager().loadDefaultFilters(getActivity());
                                    } catch (Exception ignored) {
                                    }
                                }
                            }

                            @Override
                            public void onUpdateComplete() {
                            }
                        });
                    } catch (Exception | Error ignored) {
                    }
                }
            }

            @Override
            public void onPostExecute() {

            }
        }.execute();
    }


    public void reopenCurrentTab() {
        // Clamps a negative index to 0; nothing is shown when the index is past the end or there
        // are no tabs.
        if (selectedIndex < 0)
            selectedIndex = 0;
        if (selectedIndex < tabs.size()) {
            showBrowserWindow(((BrowserTabEntity) tabs.get(selectedIndex)).getUrl(),
                    ((BrowserTabEntity) tabs.get(selectedIndex)).getId());
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Catches Error as well, so a failure while starting the filter update does not stop
            // the fragment's creation.
            updateAdFilters();
        } catch (Error ignored) {
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set only when the host activity implements BottomNavListener, and cleared in onDetach so
        // no detached activity is kept.
        if (getActivity() instanceof BottomNavListener) {
            bottomNavListener = (BottomNavListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bottomNavListener = null;
    }

    public void dismissBottomSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            // Cleared so a later dismissBottomSheet call has nothing to act on until
            // showWindowHistory creates a new sheet.
            bottomSheetDialog = null;
        }
    }

    public void removeTab(BrowserTabEntity tab, final int index, boolean show) {

        // Keeps selectedIndex on the same tab or a neighbour. With 3 tabs and index 2 selected,
        // removing 0 gives 1 (same tab), removing 2 gives 1 (previous tab), and removing 0 while 0
        // is selected keeps 0, which now holds the next tab.
        if (selectedIndex > index)
            selectedIndex--;
        else if (selectedIndex == index) {
            if (selectedIndex <= tabs.size()) {
                if (selectedIndex > 0)
                    selectedIndex--;
                else selectedIndex = 0;
            } else selectedIndex = 0;
        }
        // The row is deleted by a CoroutineThread, while the list and the grid change at once
        // below.
        BrowserManager.this.deleteTab(tab.getId());
        tabs.remove(index);
        adapter.notifyDataSetChanged();
        // When tabs remain and show is true, the tab at the new selectedIndex opens; otherwise,
        // also when show is false, the main screen closes the browser and goes home.
        if (tabs.size() > 0 && show) {
            if (selectedIndex >= 0 && selectedIndex < tabs.size())
                showBrowserWindow(((BrowserTabEntity) tabs.get(selectedIndex)).getUrl(), ((BrowserTabEntity) tabs.get(selectedIndex)).getId());
        } else if (getMainScreen() != null) {
            getMainScreen().closeBrowserAndShowHome();
        }


    }

    public void showWindowHistory(final Handler.Callback callback) {
        // Builds a new bottom sheet on every call, and the field keeps it so dismissBottomSheet
        // can close it.
        View view = getLayoutInflater().inflate(R.layout.bottotm_sheet_browserwindowhistory, null);
        bottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every dismissal, whether by tapping a tab or swiping the sheet away, reports to
                // the caller with an empty Message.
                callback.handleMessage(new Message());
            }
        });
        RecyclerView windowsView;
        FrameLayout framLayout = bottomSheetDialog.findViewById(R.id.framlayout);
        windowsView = getWindowsView();
        // A View can have only one parent, so the shared grid is first detached from the previous
        // sheet; addView would otherwise throw IllegalStateException.
        if (windowsView.getParent() != null)
            ((ViewGroup) (windowsView.getParent())).removeView(windowsView);
        if (framLayout != null) {
            framLayout.addView(windowsView);
            if (windowsView.getAdapter() != null)
                windowsView.getAdapter().notifyItemChanged(selectedIndex);
        }
    }

    public interface BottomNavListener {
        void onBottomNavVisibilityChanged(boolean visible);
    }

    public class AllWindowsAdapter extends RecyclerView.Adapter<WindowItem> {

        @NonNull
        @Override
        public WindowItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.all_windows_popup_item, parent, false);

            return new WindowItem(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WindowItem holder, int position) {
            // Turns -1 into the last tab, e.g. 5 tabs gives 4; with no tabs nothing is bound, so
            // this never runs on an empty list.
            if (selectedIndex == -1) selectedIndex = tabs.size() - 1;
            if (selectedIndex == position) {
                // Only the selected position gets the highlight background; any other cleared so a
                // reused holder does not keep it.
                holder.itemLayout
                        .setBackground(getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.no_of_window_bg));
            } else {
                holder.itemLayout.setBackground(null);
            }

            holder.bind((BrowserTabEntity) tabs.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reads tabs directly, so each wholesale replacement of the list needs a
            // notifyDataSetChanged to reach the grid.
            return tabs.size();
        }
    }

    public class WindowItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView faviconView;
        public ImageView cancelButton;
        public ImageView screenshotView;
        public LinearLayout itemLayout;


        public WindowItem(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.windowTitle);
            faviconView = itemView.findViewById(R.id.favicon);
            cancelButton = itemView.findViewById(R.id.cancel);
            screenshotView = itemView.findViewById(R.id.screen_shot);
            itemLayout = itemView.findViewById(R.id.linear_layout);
            // A tap on the item opens the tab, while the cancel icon gets its own listener in
            // bind.
            itemView.setOnClickListener(this);

        }

        public void bind(BrowserTabEntity tab, final int position) {
            if (tab != null) {
                titleView.setText(tab.getWebTitle());
                String favicon = tab.getFavicon();
                if (getActivity() != null) {
                    // Glide loads both images from the file paths saveTab stored; RoundedCorners
                    // takes its radius in pixels.
                    Glide.with(getActivity()).load(favicon).transform(new RoundedCorners(22)).into(faviconView);
                    Glide.with(getActivity()).load(tab.getPath()).transform(new RoundedCorners(22)).into(screenshotView);
                }

            }
            // The position is captured at bind time; removeTab's notifyDataSetChanged rebinds
            // every item, so the captured positions are refreshed after each removal.
            cancelButton.setOnClickListener(v -> onCancelClicked(position, v));
        }

        public final void onCancelClicked(int position, View v) {
            if (getMainScreen() != null && getMainScreen().getBrowserManager() != null) {
                // The bounds check keeps a stale position from reaching removeTab.
                if (tabs != null && tabs.size() > 0 && position < tabs.size()) {
                    getMainScreen().getBrowserManager().removeTab((BrowserTabEntity) tabs.get(position), position, true);
                    // Closes the switcher once the last tab is gone, since removeTab has by then
                    // sent the main screen home.
                    if (tabs == null || tabs.size() == 0) {
                        dismissBottomSheet();
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is -1 (NO_POSITION) while the item is not bound or an update is
            // pending, so such taps are ignored.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < tabs.size()) {
                showBrowserWindow(((BrowserTabEntity) tabs.get(getAdapterPosition())).getUrl(), ((BrowserTabEntity) tabs.get(getAdapterPosition())).getId());
                // Set after the window is shown so the rebinding grid highlights the tapped tab
                // before the sheet is dismissed.
                selectedIndex = getAdapterPosition();
                adapter.notifyDataSetChanged();
                dismissBottomSheet();
            }
        }
    }


}
