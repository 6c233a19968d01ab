package com.ixrovel.music.applocknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.velvodor.fenster.activity.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Map;

/** A forgotten PIN: giving the saved recovery e-mail sends the recovery request to the recovery store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PincodeRecoveryFragmentTest {

    /** Stands in for the vault screen that hosts the fragment. */
    public static class Host extends AppCompatActivity implements PincodeRecoveryFragment.OnTempValRecoveryFragmentInteractionListener {
        boolean recovered;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onEmailSaved() {
        }

        @Override
        public void onRecoveryComplete() {
            recovered = true;
        }
    }

    @Test
    public void theSavedEmailSendsTheRecoveryRequest() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppThemePrefrences.putString(host, "PIN_VALUE", "1357");
        AppThemePrefrences.putString(host, "PIN_RECOVERY_EMAILID_NEW", "me@mail.example");
        PincodeRecoveryFragment fragment = PincodeRecoveryFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(R.id.et_emailId)).setText("ME@mail.example");
        fragment.requireView().findViewById(R.id.nextbtn).performClick();

        String uid = AppThemePrefrences.getOrCreateUserUuid(host);
        for (int i = 0; i < 200 && !host.recovered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(host.recovered);
        Object sent = FirebaseDatabase.getInstance().getReference("retrieve_pin_new").child(uid).getValue();
        assertEquals("1357", ((Map<?, ?>) sent).get("pin"));
        assertEquals("ME@mail.example", ((Map<?, ?>) sent).get("email"));
    }
}
