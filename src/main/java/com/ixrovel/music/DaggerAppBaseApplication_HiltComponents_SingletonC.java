/*
 * Builds a tree of dependency-injection components for the app: one singleton component makes
 * activity-retained components, and each of those makes activity components, which in turn make
 * fragment, view and view-model components, while service components hang directly off the
 * singleton. Each builder collects its required arguments through setters that reject null, checks
 * them in build(), and passes its parent components into the new component, so each component
 * below the singleton holds references up the chain. The only binding with state is the
 * activity-retained lifecycle, created lazily once per retained component; the view-model maps and
 * the set from getDisableFragmentGetContextFix are empty, and the inject methods have empty
 * bodies.
 */
package com.ixrovel.music;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ixrovel.customthemelib.themepreferences.changetheme.ChangeAppTheme;
import com.ixrovel.customthemelib.themepreferences.changetheme.PlayerThemeActivity;
import com.ixrovel.music.selected.SelectVideoFragment;
import com.ixrovel.music.selected.SelectedVideoActivity;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerAppBaseApplication_HiltComponents_SingletonC {
   /**
    * Entry point for the component tree; Hilt_AppBaseApplication calls this from its component
    * supplier and then calls build().
    */
   public static Builder newBuilder() {
      return new Builder();
   }

   /**
    * Collects the Activity for a new activity component; its singleton and retained parents are
    * fixed when ActivityRetainedCImpl.activityComponentBuilder creates it.
    */
   public static final class ActivityCBuilder implements AppBaseApplication_HiltComponents.ActivityC.Builder {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public Activity activity;

      public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
         // checkNotNull throws NullPointerException on a null activity, so build() can only fail
         // if this setter was never called.
         this.activity = (Activity)Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ActivityC build() {
         // Throws IllegalStateException if activity(...) was not called first, so the order must
         // be activity(...) then build().
         Preconditions.checkBuilderRequirement(activity, Activity.class);
         return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
   }

   /**
    * Activity-level component; it keeps its singleton and retained parents so the view, fragment
    * and view-model builders it hands out share the same ancestors.
    */
   public static final class ActivityCImpl extends AppBaseApplication_HiltComponents.ActivityC {
      /**
       * Reference to this instance, passed to child builders so they link back to this exact
       * activity component.
       */
      public final ActivityCImpl self = this;
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Each call builds a new factory wrapping an empty key set and a fresh ViewModelCBuilder,
         // so every view-model component made through it is parented to this activity's retained
         // component.
         return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
         return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, self);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
         return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, self);
      }

      /**
       * The body is empty, so calling this sets nothing on the activity; the three inject methods
       * below behave the same way.
       */
      @Override
      public void injectPlayerThemeActivity(PlayerThemeActivity activity) {
      }

      @Override
      public void injectChangeAppTheme(ChangeAppTheme theme) {
      }

      @Override
      public void injectPrivateVideoActivity(PrivateVideoActivity activity) {
      }

      @Override
      public void injectSelectedVideoActivity(SelectedVideoActivity activity) {
      }
   }

   /**
    * Made by SingletonCImpl.retainedComponentBuilder; it requires a SavedStateHandleHolder before
    * build().
    */
   public static final class ActivityRetainedCBuilder implements AppBaseApplication_HiltComponents.ActivityRetainedC.Builder {
      public final SingletonCImpl singletonCImpl;
      public SavedStateHandleHolder savedStateHandleHolder;

      public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
         this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
         this.savedStateHandleHolder = (SavedStateHandleHolder)Preconditions.checkNotNull(holder);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ActivityRetainedC build() {
         // Throws IllegalStateException when savedStateHandleHolder(...) was skipped.
         Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
         return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
      }
   }

   /**
    * Sits between the singleton and each activity component; every activity component created from
    * it shares its one lifecycle provider.
    */
   public static final class ActivityRetainedCImpl extends AppBaseApplication_HiltComponents.ActivityRetainedC {
      public final ActivityRetainedCImpl self = this;
      /**
       * Set by initialize during construction, so it is non-null before
       * getActivityRetainedLifecycle can be called.
       */
      public Provider lifecycleProvider;
      public final SingletonCImpl singletonCImpl;

      public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
         this.singletonCImpl = singletonCImpl;
         // initialize runs after singletonCImpl is assigned because the SwitchingProvider it
         // creates captures that field.
         this.initialize(savedStateHandleHolder);
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         return new ActivityCBuilder(singletonCImpl, self);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         // DoubleCheck calls the SwitchingProvider on the first get and returns that same
         // lifecycle object on every later call, so all activities under this component see one
         // lifecycle.
         return (ActivityRetainedLifecycle)lifecycleProvider.get();
      }

      public final void initialize(SavedStateHandleHolder savedStateHandleHolder) {
         // Wrapping in DoubleCheck.provider makes the lifecycle a lazy single instance per
         // retained component; switch id 0 selects the lifecycle case in SwitchingProvider.get.
         lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, self, 0));
      }

      /**
       * Dispatches on switchId to pick which binding to create, so one class can serve several ids
       * instead of one provider class per binding.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
         public final SingletonCImpl singletonCImpl;
         public final ActivityRetainedCImpl activityRetainedCImpl;
         public final int switchId;

         public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int switchId) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.switchId = switchId;
         }

         // Id 0 is the only binding: the activity-retained lifecycle.
         @Override
         public T get() {
            if (switchId == 0) {
               return (T)ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            } else {
               // Any other id has no case and fails fast with the id as message; for example, new
               // SwitchingProvider<>(s, r, 1).get() throws AssertionError(1).
               throw new AssertionError(switchId);
            }
         }
      }
   }

   /**
    * Root builder returned by newBuilder.
    */
   public static final class Builder {
      public Builder() {
      }

      public Builder setApplicationContextModule(ApplicationContextModule module) {
         // A null module throws NullPointerException here, before build() is reached.
         Preconditions.checkNotNull(module);
         return this;
      }

      public AppBaseApplication_HiltComponents.SingletonC build() {
         // Each call returns a new, independent singleton component, so callers must keep the
         // first one to have a single app-wide graph.
         return new SingletonCImpl();
      }
   }

   /**
    * Created by ActivityCImpl.fragmentComponentBuilder with that activity component as parent; it
    * needs a Fragment before build().
    */
   public static final class FragmentCBuilder implements AppBaseApplication_HiltComponents.FragmentC.Builder {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;
      public Fragment fragment;

      public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
         this.fragment = (Fragment)Preconditions.checkNotNull(fragment);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.FragmentC build() {
         // Throws IllegalStateException if fragment(...) was not called.
         Preconditions.checkBuilderRequirement(fragment, Fragment.class);
         return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
   }

   /**
    * Fragment-level component linked to its activity, retained and singleton ancestors.
    */
   public static final class FragmentCImpl extends AppBaseApplication_HiltComponents.FragmentC {
      public final FragmentCImpl self = this;
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;

      public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Delegates to the parent activity component, so fragment view models are built against
         // the same retained component as the activity's own; each call yields a new factory.
         return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
         // The new builder carries this fragment component plus all three ancestors, so views
         // inside fragments can reach every level.
         return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, self);
      }

      /**
       * The body is empty, so the fragment is left as passed in.
       */
      @Override
      public void injectSelectVideoFragment(SelectVideoFragment fragment) {
      }
   }

   /**
    * Service components skip the retained and activity levels and link straight to the singleton.
    */
   public static final class ServiceCBuilder implements AppBaseApplication_HiltComponents.ServiceC.Builder {
      public final SingletonCImpl singletonCImpl;
      public Service service;

      public ServiceCBuilder(SingletonCImpl singletonCImpl) {
         this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceCBuilder service(Service service) {
         this.service = (Service)Preconditions.checkNotNull(service);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ServiceC build() {
         // Throws IllegalStateException if service(...) was not called.
         Preconditions.checkBuilderRequirement(service, Service.class);
         return new ServiceCImpl(singletonCImpl, service);
      }
   }

   public static final class ServiceCImpl extends AppBaseApplication_HiltComponents.ServiceC {
      public final ServiceCImpl self = this;
      public final SingletonCImpl singletonCImpl;

      public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
         this.singletonCImpl = singletonCImpl;
      }
   }

   /**
    * Root component with no state beyond its self reference; each builder method returns a new
    * child builder on every call.
    */
   public static final class SingletonCImpl extends AppBaseApplication_HiltComponents.SingletonC {
      public final SingletonCImpl self = this;

      public SingletonCImpl() {
      }

      @Override
      public ActivityRetainedComponentBuilder retainedComponentBuilder() {
         // A new retained builder per call; each build() from it yields a separate retained
         // component with its own lifecycle.
         return new ActivityRetainedCBuilder(self);
      }

      @Override
      public ServiceComponentBuilder serviceComponentBuilder() {
         return new ServiceCBuilder(self);
      }

      /**
       * The body is empty; Hilt_AppBaseApplication.injectIfNecessary reaches this through its cast
       * to AppBaseApplication_GeneratedInjector.
       */
      @Override
      public void injectAppBaseApplication(AppBaseApplication application) {
      }

      @Override
      public Set getDisableFragmentGetContextFix() {
         // Returns an empty immutable set on every call.
         return ImmutableSet.of();
      }
   }

   /**
    * Made by ActivityCImpl.viewComponentBuilder; views built here have an activity parent but no
    * fragment parent, unlike ViewWithFragmentCBuilder.
    */
   public static final class ViewCBuilder implements AppBaseApplication_HiltComponents.ViewC.Builder {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;
      public View view;

      public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
         this.view = (View)Preconditions.checkNotNull(view);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ViewC build() {
         // Throws IllegalStateException if view(...) was not called.
         Preconditions.checkBuilderRequirement(view, View.class);
         return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
   }

   public static final class ViewCImpl extends AppBaseApplication_HiltComponents.ViewC {
      public final ViewCImpl self = this;
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;

      public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
      }
   }

   /**
    * Requires both a SavedStateHandle and a ViewModelLifecycle; the setters may be called in
    * either order, but both before build().
    */
   public static final class ViewModelCBuilder implements AppBaseApplication_HiltComponents.ViewModelC.Builder {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public SavedStateHandle savedStateHandle;
      public ViewModelLifecycle viewModelLifecycle;

      public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
         this.savedStateHandle = (SavedStateHandle)Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
         this.viewModelLifecycle = (ViewModelLifecycle)Preconditions.checkNotNull(lifecycle);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ViewModelC build() {
         // The checks run in this order, so when both values are missing the SavedStateHandle
         // error is reported first.
         Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
         Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
         return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
   }

   /**
    * View-model component parented to the singleton and to the retained component passed in by
    * ActivityCImpl's factory.
    */
   public static final class ViewModelCImpl extends AppBaseApplication_HiltComponents.ViewModelC {
      public final ViewModelCImpl self = this;
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;

      public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
      }

      /**
       * a() and b() each return an empty immutable map on every call.
       */
      @Override
      public Map a() {
         return ImmutableMap.of();
      }

      @Override
      public Map b() {
         return ImmutableMap.of();
      }
   }

   /**
    * Made by FragmentCImpl.viewWithFragmentComponentBuilder; it carries the full ancestor chain
    * down to the fragment component.
    */
   public static final class ViewWithFragmentCBuilder implements AppBaseApplication_HiltComponents.ViewWithFragmentC.Builder {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;
      public final FragmentCImpl fragmentCImpl;
      public View view;

      public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
         this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
         this.view = (View)Preconditions.checkNotNull(view);
         return this;
      }

      @Override
      public AppBaseApplication_HiltComponents.ViewWithFragmentC build() {
         // Throws IllegalStateException if view(...) was not called.
         Preconditions.checkBuilderRequirement(view, View.class);
         return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
   }

   /**
    * Deepest component in the chain; it holds references to all four ancestors.
    */
   public static final class ViewWithFragmentCImpl extends AppBaseApplication_HiltComponents.ViewWithFragmentC {
      public final SingletonCImpl singletonCImpl;
      public final ActivityRetainedCImpl activityRetainedCImpl;
      public final ActivityCImpl activityCImpl;
      public final FragmentCImpl fragmentCImpl;
      public final ViewWithFragmentCImpl self = this;

      public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
         this.singletonCImpl = singletonCImpl;
         this.activityRetainedCImpl = activityRetainedCImpl;
         this.activityCImpl = activityCImpl;
         this.fragmentCImpl = fragmentCImpl;
      }
   }
}
