package com.ixrovel.music.legalpolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.faq.PrivacyPolicy;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The legal page scrolls its licence text to the end and opens the privacy policy at the app's policy address and the
 * feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalPolicyActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays the text out at its real size
    public void licenceTextScrollsToItsEndAndPrivacyAndFeedbackOpenTheirScreens() {
        LegalPolicyActivity activity = Robolectric.buildActivity(LegalPolicyActivity.class).setup().get();
        // The licence text stands in a scroll view that ends inside the window and scrolls to the text's last line.
        VideoActivityTest.layOut(activity.getWindow().getDecorView());
        ScrollView scroll = activity.findViewById(R.id.scrollView);
        View text = activity.findViewById(R.id.textholder);
        assertSame(scroll, text.getParent());
        assertTrue(scroll.getHeight() > 0 && VideoActivityTest.onScreen(scroll).bottom <= 1920 && text.getHeight() > scroll.getHeight());
        scroll.fullScroll(View.FOCUS_DOWN);
        assertEquals(text.getBottom(), scroll.getScrollY() + scroll.getHeight());

        activity.findViewById(R.id.privacypolicy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        assertEquals(Constants.privacyPolicyUrl, policy.getStringExtra("url"));

        android.widget.TextView entry = activity.findViewById(R.id.feedback);
        assertEquals("Feedback", entry.getText().toString());
        StartAppTest.tap(entry);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("LEGAL_POLICY", feedback.getStringExtra("CF"));
    }
}
