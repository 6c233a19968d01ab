/*
 * Hosts the music section's tabbed pager and withholds it until audio permission is granted. With
 * permission, the tabs are built as soon as the activity is created. Without it, a permission
 * child fragment is shown, and onPermissionsGranted later removes it and builds the tabs. Building
 * the tabs reads the tab list, plus a cached map of stored lyrics if none exists yet, then binds a
 * new adapter to the view pager and tab layout. The fragment also forwards results to its child
 * fragments and provides a premium menu item.
 */
package com.ixrovel.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrovel.adapter.AppSectionsPagerAdapter;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.AllowFolderFragment;
import com.ixrovel.themelibrary.BannerAdListener;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;
import com.ixrovel.utils.AppUtils;
import com.ixrovel.utils.LyricsDbHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabFragment extends BridgeBaseFragment implements MusicUtils.UpdatePlaylistListener, AllowFolderFragment.OnAllowPermissionFragmentInteractionListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    /**
     * Null until the background tab load finishes; refreshPlaylists checks for that.
     */
    public AppSectionsPagerAdapter pagerAdapter;
    /**
     * Handed unchanged to each new pager adapter; this class never assigns it.
     */
    public BannerAdListener bannerAdListener;
    public OnFragmentInteractionListener interactionListener;

    /**
     * Found in onCreateView. It is shown while permission is missing and hidden once permission is
     * granted.
     */
    public FrameLayout permissionContainer;
    /**
     * Set only when the permission screen is shown and null otherwise, which
     * onRequestPermissionsResult checks.
     */
    public AllowFolderFragment allowFolderFragment;

    /**
     * Attaches an empty argument bundle, so getArguments is non-null for fragments created this
     * way.
     */
    public static TabFragment newInstance() {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(boolean bool);
    }

    @Override
    public void refreshPlaylists() {
        // The adapter and its playlist page exist only after the tabs have loaded, so a refresh
        // before then does nothing.
        if (pagerAdapter != null && pagerAdapter.playlistFragment != null) {
            pagerAdapter.playlistFragment.loadPlaylists();
        }
    }

    @Override
    public void onPermissionsGranted(String[] permission) {
        try {
            // Removes the permission fragment before the tabs load. commitAllowingStateLoss lets
            // this run even after state is saved. Any exception is swallowed, which also skips
            // hiding the container.
            getChildFragmentManager().beginTransaction().remove(allowFolderFragment).commitAllowingStateLoss();
            loadTabsAsync();
            if (permissionContainer != null) {
                permissionContainer.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the premium item appears.
        setHasOptionsMenu(true);

        // Without permission, the permission screen appears only if the activity is alive and the
        // container view was found; otherwise nothing is shown or loaded here.
        if (ThemeUtils.hasAudioPermission(getContext())) {
            loadTabs();
        } else if (ThemeUtils.isActivityAlive(getActivity())) {
            if (permissionContainer != null) {
                permissionContainer.setVisibility(View.VISIBLE);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // The child receives the prompt text and the list of required permissions. This
                // fragment implements its listener interface, whose onPermissionsGranted removes
                // it again.
                allowFolderFragment = AllowFolderFragment.newInstance(getResources().getString(com.ixrovel.themelibrary.R.string.allow_audio_text),
                        ThemeUtils.getAudioPermissions());
                // replace drops any fragment already in the container, so running this again does
                // not stack permission screens.
                ft.replace(com.ixrovel.music.R.id.permission_fragment_container, allowFolderFragment);
                ft.commitAllowingStateLoss();
            }
        }
        // Logged whether or not permission was granted.
        AppUtils.logEvent(getActivity(), "MUSIC");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes the result to every child fragment, including the permission fragment when it is
        // present, before the default handling.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsKt.subscribeToTopicAsync("music");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the reward menu and swaps in the premium icon. The item is hidden for premium
        // users, though it stays in the menu.
        inflater.inflate(com.ixrovel.themelibrary.R.menu.menu_reward, menu);
        MenuItem item = menu.findItem(com.ixrovel.themelibrary.R.id.reward);
        if (item != null) {
            item.setIcon(com.ixrovel.themelibrary.R.drawable.prime_ic);
            if (ThemeUtils.isPremiumUser(getActivity())) {
                item.setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(com.ixrovel.music.R.layout.fragment_tab, container, false);
        viewPager =  rootView.findViewById(com.ixrovel.music.R.id.viewpager);
        tabLayout = rootView.findViewById(com.ixrovel.music.R.id.viewpagertab);
        permissionContainer = rootView.findViewById(com.ixrovel.music.R.id.permission_fragment_container);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Depending on a ThemeUtils switch, opens either the premium pack screen through an
        // implicit action intent or the default premium screen, and logs the tap in both cases.
        if (item.getItemId() == com.ixrovel.themelibrary.R.id.reward) {
            if(ThemeUtils.isPremiumPackScreenEnabled()){
                startActivity(new Intent("com.ixrovel.music.PremiumPackScreenNotPlayX"));
            }else {
                ThemeUtils.openPremiumScreen(getActivity());
            }
            AppUtils.logEvent(getActivity(), "toolbar_premium");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results reach the permission fragment only if it has been created, which
        // happens only while audio permission was missing.
        if (allowFolderFragment != null) {
            allowFolderFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Walks the first child of the TabLayout, which holds one view per tab, and then each tab
     * view's children, applying a bold font to every TextView found. For example, two tabs with an
     * icon and a label each give four visited children and two styled labels. This must run after
     * setupWithViewPager, because that call creates the tab views.
     */
    public final void applyFontsToTabs() {
        ViewGroup tabs_ll = (ViewGroup) tabLayout.getChildAt(0);
        int count1 = tabs_ll.getChildCount();
        for (int i = 0; i < count1; i++) {
            ViewGroup tabs_l = (ViewGroup) tabs_ll.getChildAt(i);
            int count = tabs_l.getChildCount();
            for (int j = 0; j < count; j++) {
                View text = tabs_l.getChildAt(j);

                if (text instanceof TextView) {
                    ExtensionKt.applyBoldFont((TextView) text);
                }
            }
        }
    }

    /**
     * Delegates to loadTabsAsync, so both entry points behave the same.
     */
    public final void loadTabs(){
        loadTabsAsync();
    }

    /**
     * If creating or starting the task fails, the error is swallowed and the pager is left without
     * an adapter.
     */
    public final void loadTabsAsync(){
        try {
            new CoroutineThread() {
                // Raw list of tab entries read in the background and passed to the adapter; it
                // stays null if reading fails.
                public ArrayList playlists;

                @Override
                public void doInBackground() {
                    try {
                        playlists = AppUtils.getTabList(getContext());

                        // Cache the stored lyrics once, keyed by id
                        if (LyricsDbHolder.INSTANCE.lyricsMap == null) {
                            // Runs only while the shared map is unset, so the lyrics table is read
                            // at most once per successful cache fill.
                            List<LyricsModal> lyricsModal = LyricsDB.getInstance(getContext()).getLyricsDao().getAllLyrics();
                            // If the table is empty or returns null, no map is stored, so the
                            // query runs again on the next tab load.
                            if (lyricsModal != null && !lyricsModal.isEmpty()) {
                                HashMap<Integer, String> hashMap = new HashMap<>();
                                for (LyricsModal it : lyricsModal) {
                                    if (it != null) {
                                        String getLyricls = it.getLyricls();
                                        if (getLyricls != null && !TextUtils.isEmpty(getLyricls)) {
                                            // Rows that are null or have empty lyrics are skipped.
                                            // For example, rows (3, "la") and (5, "") produce the
                                            // map {3="la"}. The id is narrowed to int to form the
                                            // key.
                                            hashMap.put((int) it.id, it.getLyricls());
                                        }
                                    }
                                }
                                // Stored in a shared holder, so later tab loads skip the database
                                // query.
                                LyricsDbHolder.setLyricsMap(hashMap);
                            }
                        }
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onPostExecute() {
                    try {
                        // The result is used only while the activity is alive and the fragment is
                        // still attached, since the adapter needs the child fragment manager.
                        if (ThemeUtils.isActivityAlive(getActivity()) && isAdded()) {
                            pagerAdapter = new AppSectionsPagerAdapter(getChildFragmentManager(),playlists, TabFragment.this, bannerAdListener, getActivity());
                            // Resets to the first page before the new adapter is attached.
                            viewPager.setCurrentItem(0, false);
                            viewPager.setAdapter(pagerAdapter);
                            // Creates one tab per adapter page from the page titles; the font pass
                            // depends on these views existing.
                            tabLayout.setupWithViewPager(viewPager);

                            if (tabLayout != null) {
                                TabFragment.this.applyFontsToTabs();
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }.executeForActivityLifeCycle(getActivity());

        } catch (Throwable ignored) {
        }
    }

}
