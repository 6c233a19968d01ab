package com.velvodor.fenster.videodata;

import com.velvodor.fenster.model.RootHelper;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names are videos (see RootHelper.isVideoFile). */
public class VideoFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return RootHelper.isVideoFile(name);
    }
}
