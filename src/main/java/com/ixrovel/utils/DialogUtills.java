package com.ixrovel.utils;

import android.content.Context;

import com.ixrovel.model.Country;
import com.ixrovel.themelibrary.LanguageResponse;
import com.ixrovel.themelibrary.RemotConfigUtils;

import java.util.ArrayList;

/** Lists for the language screen. */
public class DialogUtills {

    /**
     * The app languages that remote config offers ("language_data") as name and code pairs;
     * English alone when it offers none.
     */
    public static ArrayList<Country> getCountryList(Context context) {
        ArrayList<Country> countries = new ArrayList<>();
        LanguageResponse response = RemotConfigUtils.getLanguageResponse(context);
        if (response != null && response.getLanguages() != null) {
            for (LanguageResponse.Language language : response.getLanguages()) {
                countries.add(new Country(language.getLanguageName(), language.getCode()));
            }
        }
        if (countries.isEmpty()) {
            countries.add(new Country("English(US)", "en"));
        }
        return countries;
    }
}
