package com.ixrovel.systemcompat;

public final class R {
   private R() {}

   public static final class id {
      public static int systemcompat_installed = 2131364128;
      public static int systemcompat_status_color = 2131364131;
      public static int systemcompat_nav_color = 2131364129;
      public static int systemcompat_scrims = 2131364130;
      public static int systemcompat_action_mode_fixed = 2131364127;

      private id() {}
   }

   public static final class bool {
      public static int systemcompat_legacy_fits_system_windows = 2131034126;

      private bool() {}
   }



}
