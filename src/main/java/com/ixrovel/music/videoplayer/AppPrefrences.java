/*
 * Static helpers that read and write single values in one private SharedPreferences file, whose
 * name is the same literal in every method, so a value written by any put method here can be read
 * back by any get method here. Writers build an editor, set one key and call apply(), which
 * updates the in-memory copy at once and persists to disk asynchronously. saveList turns a list
 * into a JSON string with Gson and stores it on a CoroutineThread, so the write happens off the
 * calling thread.
 */
package com.ixrovel.music.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixrovel.themelibrary.CoroutineThread;

import java.util.List;

public class AppPrefrences
{

    public static void putBoolean(Context context,String key,boolean value)
    {
        if(context==null)
            return;

        SharedPreferences preferences = context.getSharedPreferences("com.music.rockes",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    public static void putInt(Context context , String key , int value)
    {
        if(context==null)
            return;
        SharedPreferences preferences = context.getSharedPreferences("com.music.rockes",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }
    public static void putLong(Context context , String key , Long value)
    {
        if(context==null)
            return;
        SharedPreferences preferences = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key,value);
        editor.apply();
    }

    /** Returns true for a missing key, false only when there is no context or the stored value is false. */
    public static boolean getBoolean(Context context,String key)
    {
        if (context == null) {
            return false;
        }
        // Because of the contains check below, the default passed to getBoolean is never the value
        // returned; only a stored value can replace this starting true.
        boolean value = true;

        SharedPreferences preferences = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);

        if (preferences.contains(key))
            value = preferences.getBoolean(key, true);

        return value;
    }

    /**
     * defaultValue is returned only when the key is absent; for example, a stored false with
     * defaultValue true still returns false.
     */
    public static boolean getBooleanOrDefault(Context context,String key,boolean defaultValue)
    {
        boolean value = defaultValue;

        SharedPreferences preferences = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);

        if (preferences.contains(key))
            value = preferences.getBoolean(key, true);

        return value;
    }

    /** Stores the list as JSON on a background thread. */
    public static <T> void saveList(Context context, String key, List<T> data)
    {
        (new CoroutineThread(){
            @Override
            public void doInBackground()
            {
                if(context==null)
                    return;

                SharedPreferences preferences = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
                Gson gson=new Gson();
                // Gson writes an empty list as "[]", so an empty list still overwrites whatever
                // the key held before.
                String json=gson.toJson(data);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString(key,json);
                editor.apply();
            }

            @Override
            public void onPostExecute() {

            }
        }).execute();
    }


}
