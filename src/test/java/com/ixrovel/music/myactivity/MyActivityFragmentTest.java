package com.ixrovel.music.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.newtheme.NewThemeActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The hub's "Me" tab: its rows open settings and themes, its night-mode row switches the theme, its avatar picker saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityFragmentTest {

    @Before
    public void freshPreferenceCache() {
        // The preference cache is static and outlives each test's application.
        AppThemePrefrences.getCache().clear();
    }

    @Test
    public void meTabRowsOpenSettingsAndThemesAndSwitchNightMode() {
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        ShadowEnvironment.addExternalDir("sdcard"); // the hub asks whether it may manage it
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity hub = controller.get();
        hub.openMyActivity();
        shadowOf(Looper.getMainLooper()).idle();
        View me = hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView();
        shadowOf(hub).clearNextStartedActivities();

        me.findViewById(R.id.settingsHolder).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.llthemeholder).performClick();
        assertEquals(NewThemeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        me.findViewById(R.id.night_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ThemeUtils.isNightMode(hub));
        // AppCompat's night mode is static: set day mode back with no screen left open, or the next test's screens restart.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void aChosenAvatarIsSavedAsTheProfileImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultProfileActivity avatars = Robolectric.buildActivity(DefaultProfileActivity.class,
                new Intent(app, DefaultProfileActivity.class)).setup().get();
        RecyclerView grid = avatars.findViewById(R.id.rv_default);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.default_profile_img).performClick();
        avatars.findViewById(R.id.default_done).performClick();

        assertEquals(110009, shadowOf(avatars).getResultCode());
        for (int i = 0; i < 100 && AppThemePrefrences.getIntPrefOrDefault(app, "SAVE_PROFILE_TYPE", 0) != 1; i++) Thread.sleep(20);
        assertEquals("profile_img_3", AppThemePrefrences.getStringPref(app, "SAVE_PROFILE_IMG"));
    }
}
