package com.ixrovel.music.legalpolicy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.faq.PrivacyPolicy;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The legal page opens the privacy policy at the app's policy address and the feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalPolicyActivityTest {

    @Test
    public void privacyAndFeedbackEntriesOpenTheirScreens() {
        LegalPolicyActivity activity = Robolectric.buildActivity(LegalPolicyActivity.class).setup().get();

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
