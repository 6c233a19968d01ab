/*
 * A Gson model filled by field name from the JSON keys in the annotations; @Expose only matters
 * when the Gson instance is built to exclude fields that lack it.
 */
package com.ixrovel.themelibrary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Remote config "language_data": the app languages offered. */
public class LanguageResponse {
    /**
     * Null when the JSON has no "languages" key.
     */
    @SerializedName("languages")
    @Expose
    private List<Language> languages;

    @SerializedName("title")
    @Expose
    private String title;

    public List<Language> getLanguages() {
        return languages;
    }

    public String getTitle() {
        return title;
    }

    /**
     * One offered language: "name" is read into languageName, and "native_name" into nativeName.
     */
    public static class Language {
        @SerializedName("name")
        @Expose
        private String languageName;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("native_name")
        @Expose
        private String nativeName;

        /**
         * Lets code build entries without parsing JSON.
         */
        public Language(String languageName, String code, String nativeName) {
            this.languageName = languageName;
            this.code = code;
            this.nativeName = nativeName;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getCode() {
            return code;
        }

        public String getNativeName() {
            return nativeName;
        }
    }
}
