/*
 * Static file and screen helpers. The static initializer reads the display density and screen size
 * from the application context when the class is first loaded, so that context must already be
 * available. The filters drop names beginning with a dot. calculateSize recurses through
 * directories, and formatFileSize turns byte counts into short labels.
 */
package com.ixrovel.music.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.velvodor.fenster.activity.MyApplication;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.Comparator;

public class AppFileUtils {

    public static float density = 1;
    public static Point displaySize = new Point();

    static {
        density = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        checkDisplaySize();
    }


    /**
     * Compares lowercased names, so "b.mp4" and "B.mp4" tie and ordering ignores case.
     */
    public static Comparator<File> fileNameComparator = new Comparator<File>() {
        @Override
        public int compare(File o1, File o2) {
            return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
    };

    public static FileFilter fileOnlyFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String name = pathname.getName();
            if (pathname.isFile() && !name.startsWith(".")) {
                return true;
            }
            return false;
        }
    };

    public static FileFilter directoryFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String name = pathname.getName();
            if (pathname.isDirectory() && !name.startsWith(".")) {
                return true;
            }
            return false;
        }
    };



    /**
     * Fills the shared displaySize point in place; on an exception it logs and leaves the previous
     * values.
     */
    public static void checkDisplaySize() {
        try {
            WindowManager manager = (WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(displaySize);
                }
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }

    /**
     * Recursively sums the lengths of all files below a directory. A null or missing argument, or
     * one whose listing is null (such as a plain file), yields 0.
     */
    public static long calculateSize(File fileOrDirectory) {
        long result = 0;
        if (fileOrDirectory == null ||  !fileOrDirectory.exists()) {
            return result;
        }
        File[] children = fileOrDirectory.listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            if (child == null) {
                continue;
            }
            if (child.isFile()) {
                result += child.length();
            } else {
                result += calculateSize(child);
            }
        }
        return result;
    }

    /**
     * Sizes below 1 return "". For example, 1536 gives "1.50 Kb" and 1048576 gives "1.00 MB".
     * Values of 1024^4 bytes or more also fall through to "".
     */
    public static String formatFileSize(long size) {
        if (size < 1) {
            return "";
        }
        DecimalFormat formatter = new DecimalFormat("0.00");
        if ((float) size < 1024 * 1024) {
            return formatter.format((float)size / 1024) + " " + "Kb";
        } else if ((float) size < 1024 * 1024 * 1024) {
            return formatter.format((float)size / 1024 / 1024) + " " + "MB";
        } else if ((float) size < 1024L * 1024 * 1024 * 1024) {
            return formatter.format((float)size / 1024 / 1024 / 1024) + " " + "GB";
        }
        return "";
    }



}
