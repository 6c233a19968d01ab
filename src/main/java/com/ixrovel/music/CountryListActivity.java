/*
 * Lets the user pick a country from a list built from two parallel string-array resources, and
 * returns the chosen code to the caller. Names and codes are paired by index into Country objects,
 * and the list shows the names. A tap uses the same index to find the Country, returns its code as
 * a result extra, stores its name as the locale preference and finishes.
 */
package com.ixrovel.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrovel.model.Country;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends AppCompatActivity {

    public List countries;
    public String[] countryNames;
    public String[] countryCodes;

    public static String COUNTRY_CODE_KEY = "countrycode";

    public final void loadCountries() {
        countries = new ArrayList<>();
        countryNames = getResources().getStringArray(com.ixrovel.themelibrary.R.array.country_names);
        countryCodes = getResources().getStringArray(com.ixrovel.themelibrary.R.array.country_codes);
        // The loop runs over the codes and reads names at the same index, so the names array must
        // be at least as long as the codes array.
        for (int i = 0; i < countryCodes.length; i++) {
            countries.add(new Country(countryNames[i], countryCodes[i]));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         AppUtils.applyLocale(getApplicationContext());
        setContentView(R.layout.activity_country_list);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ExtensionKt.applyFontToToolbarTitle(myToolbar);
        loadCountries();
        ListView lv = findViewById(R.id.countrylistView3);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryNames));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list position maps straight into countries, because the adapter shows
                // countryNames in the same order the countries were built.
                final Country country = (Country) getCountries(CountryListActivity.this).get(position);
                Intent intent = new Intent();
                intent.putExtra(COUNTRY_CODE_KEY, country.getCode());
                setResult(RESULT_OK, intent);
                // The value stored under "L" is the country name, not the code, and the locale is
                // applied again from it right away.
                AppThemePrefrences.putString(getApplicationContext(), "L", country.getName());
                AppUtils.applyLocale(getApplicationContext());
                finish();
            }
        });
    }

    public static List getCountries(CountryListActivity activity) {
        return activity.countries;
    }
}
