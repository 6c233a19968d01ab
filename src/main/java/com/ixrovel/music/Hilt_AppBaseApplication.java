/*
 * Application base class that lazily creates the app-wide singleton component and injects the
 * application when onCreate starts. The ApplicationComponentManager holds a supplier that builds
 * the component through DaggerAppBaseApplication_HiltComponents_SingletonC with this application
 * as its context, and generatedComponent reads it from there. onCreate injects before the parent
 * class runs its own setup.
 */
package com.ixrovel.music;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ralsalix.loremar.lmvideodownloader.LMvdApp;

abstract class Hilt_AppBaseApplication extends LMvdApp implements GeneratedComponentManagerHolder {
   /**
    * Guards against a second injection; injectIfNecessary sets it, and nothing resets it.
    */
   public boolean injected;
   public final ApplicationComponentManager applicationComponentManager;

   public Hilt_AppBaseApplication() {
      this.injected = false;
      this.applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
         @Override
         public Object get() {
            // Hilt_AppBaseApplication.this gives the context module the application instance
            // rather than the anonymous supplier.
            return DaggerAppBaseApplication_HiltComponents_SingletonC.newBuilder().setApplicationContextModule(new ApplicationContextModule(Hilt_AppBaseApplication.this)).build();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getApplicationComponentManager().generatedComponent();
   }

   public final ApplicationComponentManager getApplicationComponentManager() {
      return this.applicationComponentManager;
   }

   // Injects the application's members once, before LMvdApp.onCreate runs.
   public void injectIfNecessary() {
      if (!this.injected) {
         this.injected = true;
         ((AppBaseApplication_GeneratedInjector)this.generatedComponent()).injectAppBaseApplication((AppBaseApplication)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate() {
      this.injectIfNecessary();
      super.onCreate();
   }
}
