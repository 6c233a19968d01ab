/*
 * Lets the activity component inject a ChangeAppTheme: ActivityC implements this interface, so
 * Hilt_ChangeAppTheme.inject can cast its component to it.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeAppTheme.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangeAppTheme_GeneratedInjector {
  void injectChangeAppTheme(ChangeAppTheme changeAppTheme);
}
