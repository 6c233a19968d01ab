/*
 * Base activity that injects ChangeAppTheme and connects its view models and saved state to the
 * activity component. The constructor registers a context listener that calls inject. inject marks
 * the activity as injected and passes it to the ChangeAppTheme_GeneratedInjector entry point of
 * the component, which comes from the one manager that componentManager builds lazily and shares.
 * onCreate later takes a SavedStateHandleHolder from that same manager, and onDestroy clears it.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixrovel.themelibrary.BaseActivityParent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChangeAppTheme extends BaseActivityParent implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager built under componentLock by one thread is seen fully built by threads
   * that read it without the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Limits inject to at most one injection per instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ChangeAppTheme() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Injection runs as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ChangeAppTheme.this.inject();
      }
    });
  }

  /**
   * The unlocked check skips the lock once the manager exists; the second check inside the lock
   * stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity; subclasses may override it.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras; a valid one
      // is used as it is.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call to inject during injection does nothing.
      injected = true;
      ((ChangeAppTheme_GeneratedInjector) generatedComponent()).injectChangeAppTheme(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, because initSavedStateHandle
    // then leaves it unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
