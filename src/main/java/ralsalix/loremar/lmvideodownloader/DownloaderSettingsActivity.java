package ralsalix.loremar.lmvideodownloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite;

public class DownloaderSettingsActivity extends BaseActivityParent {
    public static String homePageUrl;
    public static boolean shouldCheckDefaultBrowser;
    public static boolean videoPlayerDefault; // Whether video player is the default browser app
    public static int browserRoleRequestCode = 6574, settingsRequestCode = 4058;
    public String defaultBrowserPackage = ""; // Name of package of the current default browser
    public SettingsFragment settingsFragment;

    public static void setHomePageUrl(String url) {
        homePageUrl = url;
    }

    public static String getHomePageUrl() {
        return homePageUrl;
    }

    public static boolean getShouldCheckDefaultBrowser() {
        return shouldCheckDefaultBrowser;
    }

    public static boolean getVideoPlayerDefault() {
        return videoPlayerDefault;
    }

    public static void setShouldCheckDefaultBrowser(boolean shouldCheckDefaultBrowser) {
        DownloaderSettingsActivity.shouldCheckDefaultBrowser = shouldCheckDefaultBrowser;
    }

    public final void checkDefaultBrowser() {
        try {
            PackageManager packageManager = getPackageManager();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://www.example.com"));
            ResolveInfo resolveInfo = packageManager.resolveActivity(
                    browserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
            );
            String current = resolveInfo.activityInfo.packageName;
            defaultBrowserPackage = current.toString();
            String videoPlayerPackage = "com.ixrovel.music.videoplayer";
            videoPlayerDefault = this.defaultBrowserPackage.contains(videoPlayerPackage);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == browserRoleRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                videoPlayerDefault = true;
                FirebaseAnalyticsUtils.logEventWithParam(this, "DefaultBrowser", "video player", "setasdefault");
            } else videoPlayerDefault = false;
            if (settingsFragment == null) return;
            // Refresh checkbox
            CheckBoxPreference def = (CheckBoxPreference) settingsFragment.findPreference(
                    getString(R.string.default_browser_key)
            );
            def.setChecked(videoPlayerDefault);
        } else if (requestCode == settingsRequestCode) {
            checkDefaultBrowser();
            if (settingsFragment == null) return;
            CheckBoxPreference def = (CheckBoxPreference) settingsFragment.findPreference(
                    getString(R.string.default_browser_key)
            );
            def.setChecked(videoPlayerDefault);
        }
    }

    public static void requestDefaultBrowser(FragmentActivity fragmentActivity) {
        try {
            // Android 10+ asks for the browser role; older versions open the default apps settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    roleManager =
                            ((RoleManager) fragmentActivity.getSystemService(ROLE_SERVICE));
                    fragmentActivity.startActivityForResult(
                            roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER),
                            browserRoleRequestCode
                    );
                }
            } else {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                fragmentActivity.startActivityForResult(settingsIntent, settingsRequestCode);
            }
        } catch (Exception exception) {
            Log.d("", "setDefaultBrowser: ");
        }
    }

 @Override
    public void onBackPressed() {
        AppThemePrefrences.putString(this, "home_page_url", homePageUrl);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            applyTheme();
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_activity);

        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    if (savedInstanceState == null || getHomePageUrl() == null)
                        setHomePageUrl(AppThemePrefrences.getString(getApplicationContext(), "home_page_url", RemotConfigUtils.getHomePageUrl(getApplicationContext())));
                    if (TextUtils.isEmpty(getHomePageUrl())) {
                        setHomePageUrl("https://m.facebook.com/watch/");
                    }
                    setShouldCheckDefaultBrowser(RemotConfigUtils.isDefaultBrowserEnabled(getApplicationContext()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPostExecute() {
                if (!ThemeUtils.isActivityAlive(DownloaderSettingsActivity.this)) {
                    return;
                }
                try {
                    if (getShouldCheckDefaultBrowser()) refreshDefaultBrowserState(DownloaderSettingsActivity.this);
                } catch (Exception ignored) {
                }
                settingsFragment = new SettingsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.content, settingsFragment).commitAllowingStateLoss();
            }

        }.execute();

        Toolbar toolbar = findViewById(R.id. toolbar);
        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.title_settings);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setToolbarFont();

        new CoroutineThread(){

            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getBannerAdmobUnitId(DownloaderSettingsActivity.this);

            }

            @Override
            public void onPostExecute() {
                loadAds(10);
            }
        }.executeForActivityLifeCycle((DownloaderSettingsActivity.this));

    }

    public static void refreshDefaultBrowserState(DownloaderSettingsActivity activity) {
        activity.checkDefaultBrowser();
    }

    private void applyTheme() {
        try {
            if ((!ThemeUtils.matchesTheme(ThemeUtils.THEME_NAME, ThemeUtils.getThemeValue(this))) || ThemeUtils.isThemeUpdateRequired(this)) {
                ThemeUtils.setActivityTheme(this);

            }

            if (ThemeUtils.isCustomTheme(ThemeUtils.getThemeValue(this))) {
                ThemeUtils.setActivityTheme(this);
            }
        } catch (Exception ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.downloader_setting_preference, rootKey);
            bindPreferenceClick(findPreference(getString(R.string.clear_cache_key)), getActivity());
            bindPreferenceClick(findPreference(getString(R.string.default_browser_key)), getActivity());
            bindPreferenceClick(findPreference(getString(R.string.clear_browser_history_key)), getActivity());
            bindPreferenceClick(findPreference(getString(R.string.clear_cookies_key)), getActivity());
            bindPreferenceClick(findPreference(getString(R.string.home_page_key)), getActivity());
            findPreference(getString(R.string.download_location_key)).setSummary(getString(R.string.download_location));
            findPreference(getString(R.string.home_page_key)).setSummary(AppThemePrefrences.getString(getActivity(), "home_page_url", "Facebook Watch"));
            if(getShouldCheckDefaultBrowser()) {
                CheckBoxPreference defaultBrowser = (CheckBoxPreference) findPreference(getString(R.string.default_browser_key));
                defaultBrowser.setChecked(getVideoPlayerDefault());
            }else findPreference(getString(R.string.default_browser_key)).setVisible(false);

        }

        @Override
        public void setDivider(Drawable divider) {

            super.setDivider(divider);
        }



    }

    public static void bindPreferenceClick(Preference preference, FragmentActivity hostActivity) {
        bindPreferenceClickListeners(preference, hostActivity);
    }

    private static void bindPreferenceClickListeners(Preference preference, FragmentActivity hostActivity) {

        if (hostActivity == null) return;

        if (preference.getKey().equalsIgnoreCase(hostActivity.getString(R.string.clear_cookies_key))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // show dialog
                    if (hostActivity != null) showClearDataDialog(hostActivity, false);
                    return true;
                }
            });
        } else if (preference.getKey().equalsIgnoreCase(hostActivity.getString(R.string.clear_browser_history_key))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // show dialog
                    if (hostActivity != null) showClearDataDialog(hostActivity, true);
                    return true;
                }
            });
        } else if (preference.getKey().equalsIgnoreCase(hostActivity.getString(R.string.clear_cache_key))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try {
                        if (hostActivity != null) {
                            WebView view = new WebView(hostActivity);
                            view.clearCache(true);
                            view.clearHistory();
                            view.clearFormData();
                            view.destroy();
                            Snackbar snackbar = Snackbar.make(hostActivity.findViewById(R.id.parent_layout), hostActivity.getString(R.string.cache_cleared), Snackbar.LENGTH_LONG);
                            View sbView = snackbar.getView();
                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(hostActivity.getResources().getColor(R.color
                                    .white));
                            snackbar.show();
                        }
                    } catch (Exception | Error e) {

                    }
                    return true;
                }
            });
        } else if (preference.getKey().equalsIgnoreCase(hostActivity.getString(R.string.home_page_key))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // show dialog
                    try {
                        showHomePageSelector(hostActivity, preference);
                    } catch (Exception e) {

                    }
                    return true;
                }
            });
        } else if (preference.getKey().equalsIgnoreCase(hostActivity.getString(R.string.default_browser_key))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    try {
                        if (getVideoPlayerDefault())
                            hostActivity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), settingsRequestCode);
                        else setDefaultBrowser(hostActivity);
                    } catch (Exception e) {

                    }
                    return true;
                }
            });

        }

    }

    public static void setDefaultBrowser(FragmentActivity hostActivity) {

        requestDefaultBrowser(hostActivity);


    }

    public static void showClearDataDialog(Activity activity, boolean isHistory) {
        View view = activity.getLayoutInflater().inflate(R.layout.bs_offlinestatus, null);
        final BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        bottomSheet.setContentView(view);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(true);

        bottomSheet.findViewById(R.id.bs_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) bottomSheet.dismiss();

                if (isHistory)
                    FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloaderSetting_History", "Clear", "Cross");
            }
        });
        Button ok = bottomSheet.findViewById(R.id.ok);
        TextView title = bottomSheet.findViewById(R.id.txtHeading);
        TextView message = bottomSheet.findViewById(R.id.message);

        if (isHistory) {
            title.setText(activity.getResources().getString(R.string.clear_history));
            message.setText(activity.getResources().getString(R.string.delete_your_search_hostory));
        } else {
            title.setText(activity.getResources().getString(R.string.clear_cookies));
            message.setText(activity.getResources().getString(R.string.clear_your_cookies));
        }


        ok.setText(activity.getResources().getString(R.string.clear));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheet.dismiss();
                Snackbar snackbar = null;
                if (isHistory) {
                    new HistorySQLite(activity).clearAll();
                    snackbar = Snackbar.make(activity.findViewById(R.id.parent_layout), activity.getString(R.string.history_cleared), Snackbar.LENGTH_LONG);
                    FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloaderSetting_History", "Clear", "Ok");

                } else {
                    clearWebData(activity);
                    snackbar = Snackbar.make(activity.findViewById(R.id.parent_layout), activity.getString(R.string.cookies_cleared), Snackbar.LENGTH_LONG);

                }
                if (snackbar != null) {
                    View sbView = snackbar.getView();
                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(activity.getResources().getColor(R.color
                            .white));
                    snackbar.show();
                }
            }
        });
    }

    public static void clearWebData(Context context) {
        // clear cookies and web storage in the background


        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {
                    try {
                        //removing cookies
                        CookieSyncManager.createInstance(context);
                        CookieManager.getInstance().removeAllCookies(null);

                        //removing local storage (local storage + web sql + indexed DB)
                        WebStorage.getInstance().deleteAllData();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onPostExecute() {

                }
            }.execute();

        } catch (Exception e) {

        }

    }

    public static void showHomePageDialog(FragmentActivity hostActivity, Preference preference) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(hostActivity);
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        final View alertLayout = inflater.inflate(R.layout.home_page_selector, null);
        RadioGroup radioGroup = alertLayout.findViewById(R.id.radio_group);
        String googleUrl = hostActivity.getString(R.string.google_url);
        RadioButton googleButton = radioGroup.findViewById(R.id.button_google);
        RadioButton customButton = radioGroup.findViewById(R.id.button_custom);
        RadioButton facebookWatch = radioGroup.findViewById(R.id.button_facebook_watch);

        if (homePageUrl.equals(googleUrl)) {
            googleButton.setChecked(true);
        } else if (homePageUrl.equals("https://m.facebook.com/watch/")) {
            facebookWatch.setChecked(true);
        } else {
            customButton.setChecked(true);
        }

        alertDialog.setPositiveButton(hostActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) dialog.dismiss();

            }
        });
        customButton.setOnClickListener(v -> {

            showHomePageEditDialog(hostActivity, preference);

        });

        googleButton.setOnClickListener(v -> {
            homePageUrl = hostActivity.getString(R.string.google_url);
            preference.setSummary(homePageUrl);
        });

        facebookWatch.setOnClickListener(v -> {
            homePageUrl = "https://m.facebook.com/watch/";
            preference.setSummary(homePageUrl);
        });

        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(true);
        alertDialog.show();


    }

    public static void showHomePageEditDialog(FragmentActivity activity, Preference preference) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View alertLayout = inflater.inflate(R.layout.home_page_edit_dialog, null);

        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(true);
        EditText textView = alertLayout.findViewById(R.id.et_home_page);
        textView.setText(homePageUrl);
        alertDialog.setPositiveButton("ok", (dialogInterface, i) -> {

            String text = String.valueOf(textView.getText());

            if (!TextUtils.isEmpty(text)) {
                homePageUrl = text;
                preference.setSummary(homePageUrl);

            }

        });

        alertDialog.show();


    }

    public static void showHomePageSelector(FragmentActivity activity, Preference preference) {

        showHomePageDialog(activity, preference);

    }
}
