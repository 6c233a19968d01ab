/*
 * Opens HotAppActivity by a plain intent after putting one promoted app into the "cp_data" remote
 * config default as JSON, then checks the first row and the card after the list. After each test,
 * "cp_data" is overwritten so the promotion set here is not read by later tests.
 */
package com.ixrovel.themelibrary.hotapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Cross-promotion: nothing in the code opens it, so it is started by its intent (no extras). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotAppActivityTest {

    @After
    public void dropPromotions() {
        // The config stand-in is one static instance for the whole test run.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("cp_data", ""));
    }

    @Test
    public void listsThePromotedAppsAndItsCardOpensTheStorePage() {
        ThemeAppContextImpl.Companion.setAppContext(RuntimeEnvironment.getApplication());
        // The JSON "data" array holds one app with a name and a package that is not installed, and
        // the first row must show that name.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("cp_data",
                "{\"data\":[{\"app_name\":\"Promo\",\"package_name\":\"org.promo.absent\"}]}"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HotAppActivity.class);
        HotAppActivity activity = Robolectric.buildActivity(HotAppActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(R.id.tabs));
        RecyclerView list = activity.findViewById(R.id.recylerview);
        // measure(0, 0) passes UNSPECIFIED specs, because 0 encodes that mode with size 0. The
        // layout call then creates the view holders looked up next.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Promo", ((TextView) first.itemView.findViewById(R.id.app_name)).getText().toString());

        // The card after the list opens this app's store page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The result must be an ACTION_VIEW intent whose data is exactly the URL
        // ThemeUtils.getAppPlayStoreUrl returns for the activity.
        assertEquals(ThemeUtils.getAppPlayStoreUrl(activity), next.getDataString());
    }
}
