/*
 * Lets the activity component inject a PlayerThemeActivity: ActivityC implements this interface,
 * so Hilt_PlayerThemeActivity.inject can cast the component to it.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerThemeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayerThemeActivity_GeneratedInjector {
  void injectPlayerThemeActivity(PlayerThemeActivity playerThemeActivity);
}
