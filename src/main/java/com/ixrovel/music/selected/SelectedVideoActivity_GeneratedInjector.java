package com.ixrovel.music.selected;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements so SelectedVideoActivity receives its field injections.
 */
@OriginatingElement(
    topLevelClass = SelectedVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectedVideoActivity_GeneratedInjector {
  void injectSelectedVideoActivity(SelectedVideoActivity selectedVideoActivity);
}
