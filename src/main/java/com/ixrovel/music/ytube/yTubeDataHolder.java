/*
 * Hands a list of videos between screens through an enum singleton; getData returns the list and
 * clears it, so each stored list is read once and hasData then turns false.
 */
package com.ixrovel.music.ytube;

import com.google.api.services.youtube.model.Video;

import java.util.List;

public enum yTubeDataHolder {
        INSTANCE;

        private List<Video> mObjectList;

        public static List<Video> getData() {
            List<Video> object = INSTANCE.mObjectList;
            INSTANCE.mObjectList = null;
            return object;
        }

        public static boolean hasData() {
            return INSTANCE.mObjectList != null;
        }

        public static void setData(List<Video> object) {
            INSTANCE.mObjectList = object;
        }
    }
