package com.ixrovel.music.selected;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements so SelectVideoFragment receives its field injections.
 */
@OriginatingElement(
    topLevelClass = SelectVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectVideoFragment_GeneratedInjector {
  void injectSelectVideoFragment(SelectVideoFragment selectVideoFragment);
}
