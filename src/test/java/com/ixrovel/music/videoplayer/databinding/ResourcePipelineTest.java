/*
 * Checks that a view binding inflates its layout under Robolectric and that R.id.firstline still
 * has the fixed id the test pins, so both the generated field and a lookup by that literal reach
 * the same view.
 */
package com.ixrovel.music.videoplayer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources link into the apk that Robolectric loads, and keep the ids the code was built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

  @Test
  public void bindingInflatesItsLayoutAndFindsViewsByTheFirstCommitIds() {
    BigWidgetRectangleLayoutBinding binding =
        BigWidgetRectangleLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    // A build that renumbers resource ids fails here.
    assertEquals(2131362727, com.ixrovel.music.videoplayer.R.id.firstline);
    // assertSame requires the binding's field to be the very view found by the literal id in the
    // inflated root.
    assertSame(binding.firstline, binding.getRoot().findViewById(2131362727));
  }
}
