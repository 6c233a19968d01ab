/*
 * Tests the feedback screen end to end under Robolectric: text entry, the GuideFlowFragment that
 * opens after a valid submit, the Gmail intent and the record written under "New_Feedback_Data" in
 * Firebase Realtime Database. The issue-card tests must measure and lay out the vPagerFeedback
 * RecyclerView by hand before any view holder exists.
 */
package com.ixrovel.themelibrary.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.ixrovel.themelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The feedback form: text of 10+ characters, the two guide pages, then the record and the mail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewFeedbackActivityTest {

    @Test
    public void submittedFeedbackIsStoredAndMailedToGmail() throws Exception {
        NewFeedbackActivity activity = Robolectric.buildActivity(NewFeedbackActivity.class).setup().get();
        activity.getBinding().feedbackEditText.setText("Video stutters after seeking");
        activity.getBinding().submitBtn.performClick();
        // Idling lets the guide fragment's transaction run, so it is looked up only afterwards
        // under its tag.
        shadowOf(Looper.getMainLooper()).idle();

        GuideFlowFragment guide = (GuideFlowFragment) activity.getSupportFragmentManager().findFragmentByTag("GuideFlowFragment");
        assertNotNull(guide);
        TextView next = guide.requireView().findViewById(R.id.nextSubmit);
        next.performClick();             // page 2: additional thoughts
        next.performClick();             // submit
        shadowOf(Looper.getMainLooper()).idle();

        // The mail is a multi-send intent aimed at the Gmail package, with the typed text after
        // the "Issue Content:-" label, and the activity finishes once it is sent.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Issue Content:-Video stutters after seeking"));
        assertTrue(activity.isFinishing());

        Map<?, ?> records = null;
        for (int i = 0; i < 100 && records == null; i++) {  // the record is written on an IO coroutine
            records = (Map<?, ?>) FirebaseDatabase.getInstance().getReference("New_Feedback_Data").getValue();
            if (records == null) Thread.sleep(20);
        }
        // Exactly one record must exist under the node, and its feedback_text field holds the text
        // exactly as typed.
        assertEquals(1, records.size());
        Map<?, ?> record = (Map<?, ?>) records.values().iterator().next();
        assertEquals("Video stutters after seeking", record.get("feedback_text"));
    }

    @Test
    public void theGuideComesBackWhenTheScreenIsRecreated() {
        ActivityController<NewFeedbackActivity> controller = Robolectric.buildActivity(NewFeedbackActivity.class).setup();
        controller.get().getBinding().feedbackEditText.setText("Video stutters after seeking");
        controller.get().getBinding().submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating after the guide opened checks that the fragment is restored under its tag.
        // One Next tap on the restored guide must then show page 2 of 2.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        GuideFlowFragment guide = (GuideFlowFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GuideFlowFragment");
        guide.requireView().findViewById(R.id.nextSubmit).performClick();
        assertEquals("2/2", ((TextView) guide.requireView().findViewById(R.id.pageCount)).getText().toString());
    }

    @Test
    public void aTappedIssueCardTakesTheSelectedBackgroundAndLosesItOnTheNextTap() {
        NewFeedbackActivity activity = Robolectric.buildActivity(NewFeedbackActivity.class).setup().get();
        RecyclerView issues = activity.getBinding().vPagerFeedback;
        // The RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080 × 1920 before position 0 is looked up.
        issues.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        issues.layout(0, 0, 1080, 1920);
        View card = issues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectedCard);

        card.performClick();
        // Selection is read from the resource the background drawable was created from: the first
        // tap gives the selected drawable and the second gives the unselected one.
        assertEquals(R.drawable.pager_item_selected, shadowOf(card.getBackground()).getCreatedFromResId());
        card.performClick();
        assertEquals(R.drawable.pager_item_unselected, shadowOf(card.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCardReusedForAnotherIssueShowsThatIssuesSelection() {
        NewFeedbackActivity activity = Robolectric.buildActivity(NewFeedbackActivity.class).setup().get();
        RecyclerView issues = activity.getBinding().vPagerFeedback;
        issues.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        issues.layout(0, 0, 1080, 1920);
        FeedbackViewPagerAdapter.PagerViewHolder row = (FeedbackViewPagerAdapter.PagerViewHolder) issues.findViewHolderForAdapterPosition(0);
        row.getSelectedCard().performClick();

        ((FeedbackViewPagerAdapter) issues.getAdapter()).onBindViewHolder(row, 1);  // the row is recycled for the second issue
        // Binding position 1 into the holder whose card was selected at position 0 must reset the
        // background, so the selection follows the issue rather than the reused view.
        assertEquals(R.drawable.pager_item_unselected, shadowOf(row.getSelectedCard().getBackground()).getCreatedFromResId());
    }

    @Test
    public void shortFeedbackDoesNotOpenTheGuide() {
        NewFeedbackActivity activity = Robolectric.buildActivity(NewFeedbackActivity.class).setup().get();
        // "  too short " is 12 characters with its spaces but 9 once trimmed, so it must fall
        // under the 10-character minimum and add no guide fragment.
        activity.getBinding().feedbackEditText.setText("  too short ");
        activity.getBinding().submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GuideFlowFragment"));
    }
}
