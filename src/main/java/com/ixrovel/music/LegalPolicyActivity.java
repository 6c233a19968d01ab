/*
 * Shows a screen of third-party library licence notices, rendered from an HTML string into a text
 * view under a toolbar. onCreate applies the theme first, then inflates the layout, installs the
 * toolbar as the action bar and fills the text. Both the back key and the toolbar's up arrow end
 * up in finish, closing the screen.
 */
package com.ixrovel.music;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.utils.AppUtils;

public class LegalPolicyActivity extends BaseActivityParent {


    /**
     * Back closes this activity straight away through finish instead of using the superclass back
     * handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the views inflated
        // afterwards are built with it.
        ThemeUtils.applyTheme(this);
        AppUtils.f(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legalpolicy_screen);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar here, because the getSupportActionBar
        // calls below configure this same toolbar.
        setSupportActionBar(toolbar);
        setToolbarFont();


        // Turns on the up arrow, whose clicks arrive in onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        TextView tv=(TextView)findViewById(R.id.textholder);

        // Html.fromHtml turns each br tag into a line break, so a pair of them leaves a blank line
        // between entries.
        tv.setText(Html.fromHtml("We have used following open source libraries in app." +
                "The terms of the Apache License can be viewed at http://www.apache.org/licenses/LICENSE-2.0<br/><br/>" +
                "1.Glide com.github.bumptech.glide:glide:3.6.1(Licensed under the Apache License, Version 2.0 )<br/>" +
                "https://github.com/bumptech/glide<br/><br/>" +
                "2. ViewPagerIndicator (Licensed under the Apache License, Version 2.0 )<br/>" +
                "ViewPagerIndicator in ViewPager (c) 2011-2013, JakeWharton<br/>" +
                "https://github.com/JakeWharton/ViewPagerIndicator<br/><br/>" +
                "3. Apache Libraries (Version 2.0 )<br/>" +
                "http://hc.apache.org/httpcomponents-client-ga/httpmime<br/>" +
                "http://hc.apache.org/httpcomponents-core-ga<br/>" +
                "http://hc.apache.org/httpclient-3.x<br/><br/>" +
                "4. Google gson (Licensed under the Apache License, Version 2.0 )." +
                "<br/>https://code.google.com/p/google-gson<br/><br/>" +
                "5.PagerSlidingTabStrip(Licensed under the Apache License, Version 2.0 )<br/>" +
                "https://github.com/jpardogo/PagerSlidingTabStrip<br/><br/>" +
                "6. AndroidSlidingUpPanel (Licensed under the Apache License, Version 2.0 ) <br/>" +
                "https://github.com/umano/AndroidSlidingUpPanel<br/><br/>" +

                "7. Calligraphy (Licensed under the Apache License, Version 2.0 ) <br/>" +
                "https://github.com/chrisjenx/Calligraphy<br/><br/>"

        ));


    }

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Up finishes the screen through onBackPressed, but control still falls through, so the value
    // returned is whatever the superclass gives.
    if (item.getItemId() == android.R.id.home) {
        onBackPressed();
    }

    return super.onOptionsItemSelected(item);
}



    @Override
    public void onResume() {
        super.onResume();

    }




}
