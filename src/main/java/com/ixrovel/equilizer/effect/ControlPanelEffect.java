package com.ixrovel.equilizer.effect;

import android.content.Context;

/**
 * Per-session switches of the audio effects (bass boost, virtualizer), kept in the shared
 * preferences of the package that owns the session.
 */
public class ControlPanelEffect {
    public enum Key {bb_enabled, virt_enabled}

    public static void setBoolean(Context context, String packageName, int audioSession, Key key, boolean value) {
        if (context == null) return;
        context.getSharedPreferences(packageName, Context.MODE_PRIVATE).edit()
                .putBoolean("audio_session" + audioSession + key.name(), value).apply();
    }

    public static boolean getBoolean(Context context, String packageName, int audioSession, Key key) {
        return context.getSharedPreferences(packageName, Context.MODE_PRIVATE)
                .getBoolean("audio_session" + audioSession + key.name(), false);
    }
}
