/*
 * Serializes the application's equalizer model into the app-private file rocks_eqz.ser, replacing
 * any earlier copy. It runs on the calling thread. A null model writes nothing, and every
 * exception is caught and discarded, so callers get no sign of failure.
 */
package com.velvodor.fenster.prefrences;

import android.content.Context;

import com.velvodor.fenster.activity.MyApplication;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SavedEqzSettingsAsyncTask {

    public void saveSettings(){
        try {
            writeSettings(MyApplication.getAppContext());
        }
        catch (Exception e){

        }
    }

    public final void writeSettings(Context context){
        try {
            if(MyApplication.getEqualizerModel()!=null) {
                try (FileOutputStream fileOut = context.openFileOutput("rocks_eqz.ser", Context.MODE_PRIVATE);
                     ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                    out.writeObject(MyApplication.getEqualizerModel());
                }
            }
        }
        catch (Exception e){

        }

    }

}
