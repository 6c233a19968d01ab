/*
 * Shows a fixed layout whose action bar up arrow simply closes the screen.
 */
package com.ixrovel.music.Setting;

import android.os.Bundle;

import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ThemeUtils;

/**
 * "What's new" page opened from the settings.
 */
public class WhatsNewActivity extends BaseActivityParent {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so the window and views created afterwards
        // use it.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_whats_new);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
