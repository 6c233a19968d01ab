package com.ixrovel.themelibrary.pinRecovery;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends a PIN recovery request (pin, recovery e-mail, user id, name) to the recovery store, the
 * "retrieve_pin_new" node of the realtime database under the user id, off the main thread, and
 * reports the outcome to the listener on the main thread.
 */
public class PinRecoveryAsyncTask extends AsyncTask<Void, Void, Boolean> {
    private final String pin, email, userId, name;
    private final PinRecoveryApiListener listener;

    public PinRecoveryAsyncTask(Context context, String pin, String email, String userId, String name, PinRecoveryApiListener listener) {
        this.pin = pin;
        this.email = email;
        this.userId = userId;
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            Map<String, Object> values = new HashMap<>();
            values.put("pin", pin);
            values.put("email", email);
            values.put("u_id", userId);
            values.put("name", name);
            Tasks.await(FirebaseDatabase.getInstance().getReference().child("retrieve_pin_new").child(userId).setValue(values), 30, TimeUnit.SECONDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (listener == null) return;
        if (sent) listener.onRecoverySuccess();
        else listener.onRecoveryFailure();
    }
}
