/*
 * Routes back presses from the OnBackPressedDispatcher into onBackPressed, so subclasses that
 * override onBackPressed still run.
 */
package com.ixrovel.systemcompat;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BackCompatActivity extends AppCompatActivity
{

   private final OnBackPressedCallback legacyBackCallback = new OnBackPressedCallback(true)
   {
       @Override public void handleOnBackPressed()
       {
           BackCompatActivity.this.onBackPressed();
       }
   };

   @Override public void onBackPressed() {
      boolean wasEnabled = legacyBackCallback.isEnabled();
      // The callback is disabled while super runs, because super hands the press to the dispatcher
      // again and an enabled callback would call back here without end. The finally block restores
      // its earlier state.
      legacyBackCallback.setEnabled(false);
      try {
         super.onBackPressed();
      } finally {
         legacyBackCallback.setEnabled(wasEnabled);
      }
   }

   @CallSuper
   @Override public void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       getOnBackPressedDispatcher().addCallback(this, legacyBackCallback);
   }
}
