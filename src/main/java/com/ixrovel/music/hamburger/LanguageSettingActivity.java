/*
 * Shows a list of countries and lets the user switch the app language by tapping one. onCreate
 * sets up the toolbar and starts a background fetch of the banner ad unit id, which loads ads once
 * it returns. It then binds the list to an adapter that reports taps back through onItemClick. A
 * tap opens a bottom sheet for that entry, and confirming it saves the choice, applies the
 * language and moves to BaseActivity. Back navigation either restarts Splash in a new task, when
 * the screen was opened from a notification, or returns RESULT_CANCELED.
 */
package com.ixrovel.music.hamburger;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.adapter.CountryListArrayAdapter;
import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.model.Country;
import com.ixrovel.music.videoplayer.Splash;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.utils.DialogUtills;

import java.util.ArrayList;
import java.util.Map;

public class LanguageSettingActivity extends BaseActivityParent implements RecyclerItemClickListener {
    /**
     * Raw list filled in onCreate; onItemClick casts each element it reads to Country, so the list
     * must hold only Country objects.
     */
    public ArrayList countries;
    public Toolbar toolbar;

    /**
     * Read from the FROM_NOTIFICATION intent extra in onCreate; it decides which branch of
     * onBackPressed runs.
     */
    public boolean fromNotification = false;
    @Override
    public void onItemClick(int position) {
        // Ignores taps that arrive before onCreate fills the list; position is used directly as
        // the index into countries.
        if (countries!=null) {
            Country country = (Country) countries.get(position);
            showLanguageBottomSheet(country);
        }
    }
    @Override
    public void onBackPressed() {
        if (fromNotification) {
            // Splash becomes the root of a new task because the current task is cleared, and it
            // receives FROM_NOTIFICATION=true.
            Intent mainIntent = new Intent(this, Splash.class);
            mainIntent.putExtra("FROM_NOTIFICATION", true);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
            overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center,
                    com.ixrovel.themelibrary.R.anim.push_down_out);
        }else {
            // The normal exit reports RESULT_CANCELED with an empty intent, because no language
            // was confirmed on this path.
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
            super.onBackPressed();
            overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center,
                    com.ixrovel.themelibrary.R.anim.push_down_out);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is already set when views are
        // inflated.
        ThemeUtils.setActivityTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_language_setting);
        toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
        toolbar.setTitle(com.ixrovel.themelibrary.R.string.select_lang);
        setSupportActionBar(toolbar);
        // Safe to call here without a null check, because setSupportActionBar has just installed
        // the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarFont();
        // The up arrow and the system back button both go through onBackPressed, so both follow
        // the notification rule.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // fetch the banner ad unit id in the background, then load the ads
        new CoroutineThread() {

            @Override
            public void doInBackground() {
                // Runs off the main thread and stores the id in the inherited field, where loadAds
                // can read it in onPostExecute.
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(LanguageSettingActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(19);
            }
        }.executeForActivityLifeCycle(LanguageSettingActivity.this);

        countries = DialogUtills.getCountryList(this);
        // The activity is passed twice: once as the context and once as the
        // RecyclerItemClickListener that receives onItemClick(position).
        CountryListArrayAdapter countryListAdapterNew = new CountryListArrayAdapter(this, this, countries);
        RecyclerView recyclerView  =  findViewById(com.ixrovel.music.videoplayer.R.id.countrylistView3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 20 off-screen item views, so scrolling back to them needs no rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager =  new  GridLayoutManager(LanguageSettingActivity.this,2);
        // The manager actually used is vertical with reverseLayout set to true, so item 0 is drawn
        // at the bottom and later items stack above it.
        linearLayoutManager  =  new LinearLayoutManager(LanguageSettingActivity.this, RecyclerView.VERTICAL, true);
        // The divider takes its orientation from the same manager, so lines are drawn between
        // rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(countryListAdapterNew);
        // Checking hasExtra first keeps the default of false when the intent has no such extra.
        if (getIntent().hasExtra("FROM_NOTIFICATION")) {
            fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item goes through onBackPressed, and the superclass result is still
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates a bottom sheet, shows it, fills it with the country's name and message, and wires
     * its continue button to commit the choice.
     */
    public final void showLanguageBottomSheet(Country country) {
        try {
            View view = getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.language_bottom_seet, null);
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(view);
            dialog.show();
            Button continueLanguage = view.findViewById(com.ixrovel.themelibrary.R.id.continueLanguage);
            // The country name is substituted into the continue_with format string to form the
            // button label.
            continueLanguage.setText(String.format(getResources().getString(com.ixrovel.themelibrary.R.string.continue_with),country.getName()));
            TextView txtHeadingLanguage = view.findViewById(com.ixrovel.themelibrary.R.id.txtHeadingLanguage);
            TextView txtLanguage = view.findViewById(com.ixrovel.themelibrary.R.id.txtLanguage);
            txtHeadingLanguage.setText(country.getName());
            Map<String, String> language = ThemeUtils.getLanguageMessages(this);
            // Keys are matched against the country code without regard to case, and each match
            // overwrites txtLanguage. When no key matches, txtLanguage keeps the text it had in
            // the layout.
            for (Map.Entry<String, String> entry : language.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(country.getCode())) {
                    txtLanguage.setText(String.format(entry.getValue(), country.getName()));
                }
            }

            continueLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check makes a tap after dismissal do nothing, so the analytics
                    // event and the preference writes happen once per sheet.
                    if (dialog != null && dialog.isShowing()) {
                        FirebaseAnalyticsUtils.logEventWithParam(getApplicationContext(), "BTN_Language", "LANGUAGE_NAME", country.getName());
                        dialog.dismiss();
                        // The name and the code are both saved, and the code is also put in the
                        // in-memory cache before applyLanguage runs, so both stores hold the new
                        // value when the language is applied.
                        AppThemePrefrences.putString(LanguageSettingActivity.this, "L", country.getName());
                        AppThemePrefrences.putString(LanguageSettingActivity.this, "APP_LANGAUGE", country.getCode());
                        AppThemePrefrences.getCache().put("APP_LANGAUGE", country.getCode());

                        ThemeUtils.applyLanguage(LanguageSettingActivity.this);
                        Intent i = new Intent(LanguageSettingActivity.this, BaseActivity.class);
                        // CLEAR_TOP removes any activities above an existing BaseActivity in the
                        // task, and finish closes this screen, so back does not return here.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }

                }
            });

        } catch (Throwable e) {
        }
    }


}
