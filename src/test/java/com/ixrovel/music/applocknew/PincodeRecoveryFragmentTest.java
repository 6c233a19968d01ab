/*
 * Robolectric tests for PIN recovery by e-mail. A small host activity implements the listener
 * interfaces both recovery fragments expect and records when recovery completes. The first test
 * puts the device online, stores a PIN and a recovery address, and types the address in a
 * different case. It then checks that a request holding the PIN and the typed address is written
 * under the user's uuid in the "retrieve_pin_new" node. The second test runs both the current and
 * the older recovery fragment with an unknown address and accepts the support dialog. It then
 * checks that the composed mail names the user id but holds neither stored PIN.
 */
package com.ixrovel.music.applocknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.firebase.database.FirebaseDatabase;
import com.ixrovel.music.applock.TempValRecoveryFragment;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.velvodor.fenster.activity.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Map;

/** A forgotten PIN: giving the saved recovery e-mail sends the recovery request to the recovery store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PincodeRecoveryFragmentTest {

    /** Stands in for the vault screen that hosts the fragment. */
    public static class Host extends AppCompatActivity implements PincodeRecoveryFragment.OnTempValRecoveryFragmentInteractionListener,
            TempValRecoveryFragment.OnTempValRecoveryFragmentInteractionListener {
        /**
         * Set only by onRecoveryComplete. The first test polls it to learn that the recovery
         * request has finished.
         */
        boolean recovered;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate to apply to the views inflated
            // afterwards.
            setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            super.onCreate(savedInstanceState);
        }

        /**
         * The other callbacks are left empty, since only recovery completion is observed.
         */
        @Override
        public void onEmailSaved() {
        }

        @Override
        public void onRecoveryComplete() {
            recovered = true;
        }

        @Override
        public void onPinSaved() {
        }

        @Override
        public void onRecoveryRequested() {
        }
    }

    @Test
    public void theSavedEmailSendsTheRecoveryRequest() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default network lacks the internet capability, so the active network is
        // given one and the app counts the device as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppThemePrefrences.putString(host, "PIN_VALUE", "1357");
        AppThemePrefrences.putString(host, "PIN_RECOVERY_EMAILID_NEW", "me@mail.example");
        // commitNow makes the fragment's view exist at once, so the field and button lookups right
        // after it work.
        PincodeRecoveryFragment fragment = PincodeRecoveryFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(R.id.et_emailId)).setText("ME@mail.example");
        fragment.requireView().findViewById(R.id.nextbtn).performClick();

        // The request is looked up under this id, so the fragment must key its request by the same
        // user uuid.
        String uid = AppThemePrefrences.getOrCreateUserUuid(host);
        // Up to 200 polls, 10 ms apart, idling the main looper until the host hears that recovery
        // is complete.
        for (int i = 0; i < 200 && !host.recovered; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(host.recovered);
        // The stored request comes back as a map with "pin" and "email" entries.
        Object sent = FirebaseDatabase.getInstance().getReference("retrieve_pin_new").child(uid).getValue();
        assertEquals("1357", ((Map<?, ?>) sent).get("pin"));
        assertEquals("ME@mail.example", ((Map<?, ?>) sent).get("email"));
    }

    /** Someone who does not know the recovery e-mail is offered a mail to support: it names the user id, not the PIN. */
    @Test
    public void aWrongEmailOffersASupportMailWithoutThePin() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppThemePrefrences.putString(host, "PIN_VALUE", "1357");
        AppThemePrefrences.putString(host, "PIN_RECOVERY_EMAILID_NEW", "me@mail.example");
        // These two keys seed the older fragment's own PIN and address, so each fragment has a
        // stored PIN that the mail must not reveal.
        AppThemePrefrences.putString(host, "YOU_KNOW_THE", "2468");
        AppThemePrefrences.putString(host, "PIN_RECOVERY_EMAILID", "me@mail.example");
        Dialog shown = null;
        // replace rather than add, so each pass hosts only the fragment under test.
        for (Fragment fragment : new Fragment[]{PincodeRecoveryFragment.newInstance(""), TempValRecoveryFragment.newInstance("")}) {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            ((EditText) fragment.requireView().findViewById(R.id.et_emailId)).setText("other@mail.example");
            fragment.requireView().findViewById(R.id.nextbtn).performClick();
            // The previous pass's dialog is kept, so the wait below spots a new dialog instead of
            // accepting the old one.
            Dialog before = shown;
            for (int i = 0; i < 200 && (shown = ShadowDialog.getLatestDialog()) == before; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            ((MaterialDialog) shown).getActionButton(DialogAction.POSITIVE).performClick();
            Intent chooser = null;
            for (int i = 0; i < 200 && (chooser = shadowOf(host).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(chooser);
            // The started intent is a chooser. The mail intent sits in its EXTRA_INTENT, and the
            // body sits in that intent's EXTRA_TEXT.
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            String uid = AppThemePrefrences.getOrCreateUserUuid(host);
            assertTrue(text, text.contains(uid));
            // The uid is removed before the PIN search, so a uid that happens to contain 1357 or
            // 2468 cannot fail the test.
            assertFalse(text, text.replace(uid, "").contains("1357") || text.replace(uid, "").contains("2468"));
        }
    }
}
