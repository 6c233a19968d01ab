/*
 * Shows the legal-policy screen: onCreate applies the theme before super.onCreate, sets up the
 * toolbar with an up arrow, and fills a TextView with an HTML notice about third-party libraries.
 * It also starts a background fetch of a banner ad unit id, and ads are loaded once that fetch
 * finishes. One button opens the privacy-policy page. Another starts the feedback screen for a
 * result, so onActivityResult can react to request 5454. Both the back key and the toolbar home
 * item end in finish().
 */
package com.ixrovel.music.legalpolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.faq.PrivacyPolicy;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

public class LegalPolicyActivity extends BaseActivityParent
{
    /**
     * Finishes the activity directly rather than passing the back press to the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, so the views
        // inflated below are created with it.
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legalpolicy_screen);
        Toolbar toobar = findViewById(R.id.toolbar);
        toobar.setTitle(getResources().getString(com.ixrovel.themelibrary.R.string.legal_policy));
        setSupportActionBar(toobar);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ExtensionKt.applyFontToToolbarTitle(toobar);
        // doInBackground reads the ad unit id off the main thread and stores it in
        // mBannerAdmobUnitId. onPostExecute then calls loadAds, which relies on that field already
        // being set, so the two callbacks must run in this order. The task is started through
        // executeForActivityLifeCycle with this activity.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(LegalPolicyActivity.this);
            }

            @Override
            public void onPostExecute() {
                LegalPolicyActivity.this.loadAds(24);
            }
        }.executeForActivityLifeCycle(this);
        // Html.fromHtml turns each br tag into a line break, so the list entries and their
        // addresses appear on separate lines.
        TextView textView = findViewById(R.id.textholder);
        textView.setText((Html.fromHtml("We have used following open source libraries in app.The terms of the Apache License can be viewed at https://www.apache.org/licenses/LICENSE-2.0<br/><br/>1.Glide com.github.bumptech.glide:glide:3.6.1(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/bumptech/glide" +
                "<br/><br/>2. Apache Libraries (Version 2.0 )<br/><br/>https://hc.apache.org/httpcomponents-core-ga<br/>https://hc.apache.org/httpclient-3.x" +
                "<br/><br/>3. Google gson (Licensed under the Apache License, Version 2.0 ).<br/>https://code.google.com/p/google-gson" +
                "<br/><br/>4. Green Dao(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/greenrobot/greenDAO" +
                "<br/><br/>5. Easypermissions(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/googlesamples/easypermissions" +
                "<br/><br/>6. GrenderG/Toasty(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/GrenderG/Toasty" +
                "<br/><br/>7. Afollestad/material-dialogs(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/afollestad/material-dialogs" +
                "<br/><br/>8. As we're YouTube API Services into our app so being a third -party service provider. We may share your information with YouTube that execute services on our behalf, including seamless music videos access.<br/>" +
                "https://developers.google.com/youtube/terms/developer-policies#d.-accessing-youtube-api-services<br/>https://www.youtube.com/t/terms<br/>")));



        findViewById(R.id.privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PrivacyPolicy receives its title under the key "toolbar" and the page address
                // under the key "url".
                Intent intent = new Intent(LegalPolicyActivity.this, PrivacyPolicy.class);
                intent.putExtra("toolbar", getResources().getString(com.ixrovel.themelibrary.R.string.privacy_policy));
                intent.putExtra("url", Constants.privacyPolicyUrl);
                startActivity(intent);
            }
        });

        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LegalPolicyActivity.this, NewFeedbackActivity.class);
                // The "CF" extra tells the feedback screen that it was opened from this screen.
                intent.putExtra("CF", "LEGAL_POLICY");
                // Request code 5454 must match the value checked in onActivityResult, or a sent
                // feedback is never reported.
                LegalPolicyActivity.this.startActivityForResult(intent, 5454);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 5454 triggers onFeedbackSent. A cancelled or other result does
        // nothing.
        if (requestCode == 5454 && resultCode == Activity.RESULT_OK) {
            ThemeUtils.onFeedbackSent(LegalPolicyActivity.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow is routed to onBackPressed, so it finishes the activity just like the back
        // key. The item is still passed on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
