package com.ixrovel.music;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the singleton component implements so AppBaseApplication receives its field
 * injections.
 */
@OriginatingElement(
    topLevelClass = AppBaseApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppBaseApplication_GeneratedInjector {
  void injectAppBaseApplication(AppBaseApplication appBaseApplication);
}
