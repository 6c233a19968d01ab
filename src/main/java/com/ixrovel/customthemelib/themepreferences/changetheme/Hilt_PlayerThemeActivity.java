/*
 * Base activity that injects PlayerThemeActivity once a context is available and routes its view
 * models and saved state through one lazily created ActivityComponentManager. inject casts the
 * manager's component to PlayerThemeActivity_GeneratedInjector, which ActivityC implements. After
 * the parent's onCreate, onCreate fetches the SavedStateHandleHolder from that manager, and
 * onDestroy clears it.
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

public abstract class Hilt_PlayerThemeActivity extends BaseActivityParent implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, later inject calls return without injecting again.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_PlayerThemeActivity() {
    _initHiltInternal();
  }

  /**
   * Called from the constructor, before any lifecycle callback, so the listener is in place when
   * the activity first gets a context.
   */
  private void _initHiltInternal() {
    // Injection runs as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_PlayerThemeActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When isInvalid reports true, the holder is refilled with the activity's default view-model
      // creation extras.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Concurrent first calls still share a single instance, thanks to the volatile field plus the
   * recheck under componentLock.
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

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager, so the manager is created on first use.
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PlayerThemeActivity_GeneratedInjector) generatedComponent()).injectPlayerThemeActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The parent's factory is wrapped; DefaultViewModelFactories reaches the component through the
    // ActivityEntryPoint that ActivityC implements.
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
    // The holder is null if the application was not a GeneratedComponentManager when onCreate ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
