/*
 * Hosts ThemeFragment inside a root view whose id is generated on first launch and saved across
 * recreation, and returns RESULT_OK and finishes when the fragment reports that the theme was
 * applied.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixrovel.customthemelib.databinding.ActivityFlatThemeBinding;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ThemeFragment;
import com.ixrovel.themelibrary.ThemeUtils;

/**
 * Flat colour theme picker: hosts ThemeFragment, which saves the chosen colour on Done; the
 * screen then returns RESULT_OK to its caller (request code 1001), which applies the theme.
 */
public class FlatThemeActivity extends BaseActivityParent implements ThemeFragment.OnFragmentInteractionListener {

    private static final String KEY_ROOT_ID = "flat_theme_root_id";
    private int rootId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityFlatThemeBinding binding = ActivityFlatThemeBinding.inflate(getLayoutInflater());
        if (savedInstanceState != null) {
            rootId = savedInstanceState.getInt(KEY_ROOT_ID, View.NO_ID);
        }
        // A restored id is reused because the FragmentManager puts the restored ThemeFragment back
        // into its container by id; a fresh id would leave the fragment without a container.
        if (rootId == View.NO_ID) {
            rootId = View.generateViewId();
        }
        binding.getRoot().setId(rootId);
        setContentView(binding.getRoot());
        // The fragment is added only on a fresh start; after recreation the restored fragment is
        // already attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.getRoot().getId(), new ThemeFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the root id here is what lets onCreate give the recreated root the same id.
        outState.putInt(KEY_ROOT_ID, rootId);
    }

    @Override
    public void onThemeApplied() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
