/*
 * Makes a BottomNavigationView always show its labels and rebuilds its menu view. It then uses
 * reflection on private fields to turn shifting mode off and to set each item's default margin to
 * 14dp. Each icon is resized to 18dp square with a 14dp top margin. A missing field or denied
 * access ends the work at that point, without an error reaching the caller.
 */
package com.velvodor.fenster.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.velvodor.fenster.activity.MyApplication;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(Context context, BottomNavigationView bottomNavigationView) {
        // Assumes the first child of the navigation view is its menu view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        menuView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Rebuilds before the loop, so the loop adjusts the item views created with the new label
        // mode.
        menuView.buildMenuView();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 14dp becomes pixels, e.g. 28.0 at density 2.0.
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, metrics);

        try {
            // The cast truncates the value; for example, 28.7 becomes 28.
            final int ROUND_GAP = (int) gap;

            // Private fields are set by reflection; failures are ignored
            final Field mShiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            mShiftingMode.setAccessible(true);
            mShiftingMode.setBoolean(menuView, false);
            mShiftingMode.setAccessible(false);

            // If one item lacks mDefaultMargin, the exception leaves this loop, so that item and
            // the ones after it are not adjusted.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                final BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                final Field mDefaultMargin = itemView.getClass().getDeclaredField("mDefaultMargin");

                mDefaultMargin.setAccessible(true);
                mDefaultMargin.setInt(itemView, ROUND_GAP);
                mDefaultMargin.setAccessible(false);

                // Applies the checked state stored in the menu item to the view again.
                itemView.setChecked(itemView.getItemData().isChecked());
                adjustIconLayout(itemView);
            }

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }


    }

    public static void adjustIconLayout(BottomNavigationItemView itemView) {
        if (itemView != null) {

            // Uses the Material library's own icon id, because this file imports the Material R
            // class.
            View mIcon = itemView.findViewById(R.id.icon);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIcon.getLayoutParams();
            // Uses the application context's display metrics, not those of the item view.
            DisplayMetrics metrics = MyApplication.getAppContext().getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, metrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, metrics);
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, metrics);

            mIcon.setLayoutParams(layoutParams);
        }
    }
}
