/*
 * Gson target for the premium threshold config. Only the lyrics entry is mapped. Each Feature
 * keeps threshold, opt_option and ad_type as the raw JSON strings, so callers must parse threshold
 * themselves and get null when a key is absent.
 */
package com.ixrovel.themelibrary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Remote config "premium_threshold": free uses before a premium feature asks for an ad or premium. */
public class PremiumThresholdModal {
    @SerializedName("lyrics")
    @Expose
    private Feature lyrics;

    public Feature getLyrics() {
        return lyrics;
    }

    public static class Feature {
        @SerializedName("threshold")
        @Expose
        private String threshold;
        @SerializedName("opt_option")
        @Expose
        private String opt_option;
        @SerializedName("ad_type")
        @Expose
        private String ad_type;

        public String getThreshold() {
            return threshold;
        }

        public String getOpt_option() {
            return opt_option;
        }

        public String getAd_type() {
            return ad_type;
        }
    }
}
