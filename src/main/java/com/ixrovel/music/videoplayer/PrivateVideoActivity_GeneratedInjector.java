package com.ixrovel.music.videoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements so PrivateVideoActivity receives its field injections.
 */
@OriginatingElement(
    topLevelClass = PrivateVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrivateVideoActivity_GeneratedInjector {
  void injectPrivateVideoActivity(PrivateVideoActivity privateVideoActivity);
}
