/*
 * Builds, entirely in code, a screen saying the app cannot be launched and asking the user to
 * reinstall it. Its button opens this package's Google Play page, or shows a toast if that cannot
 * be started. A vertical LinearLayout holds a label, a message and the button between two weighted
 * spacers.
 */
package com.ixrovel.music.appDetails;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DrawablesValidator extends AppCompatActivity {
    /**
     * Wraps LinearLayout params with a weight and a gravity for each child. Callers pass -1 as
     * gravity to leave the child's own gravity unset, so the layout's centre-horizontal gravity
     * applies.
     */
    public final LinearLayout.LayoutParams createLayoutParams(int width, int height, int weight, int gravity)
    {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.weight = weight;
        lp.gravity = gravity;
        return lp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dp1 stays a float and each size is cast to int only after multiplying. At density 2.75, dp16 is 44 px.
        // Below density 1, the paddings scale down rather than becoming 0.
        float    dp1     = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        int      dp8     = (int) (dp1 * 8),
                dp16    = (int) (dp1 * 16),
                dp80    = (int) (dp1 * 80);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 80 dp side padding narrows the text column; at density 2.75 that is 220 px on each
        // side.
        layout.setPadding(dp80, dp16, dp80, dp16);

        Space   sp  = new Space(this);

        TextView labelText = new TextView(this);
        labelText.setPadding(0, dp8, 0, dp8);
        labelText.setTextSize(20);
        labelText.setText("Re-install app");

        TextView errorText = new TextView(this);
        errorText.setPadding(0, dp8, 0, dp8);
        errorText.setTextSize(16);
        errorText.setText("This copy of app is corrupted and can't be launched.\n\nPlease, uninstall this and install original version from Google Play\n\n Thank you!");

        Button  btn = new Button(this);
        btn.setPadding(dp16, dp8, dp16, dp8);
        btn.setText("Continue");
        btn.setBackgroundColor(Color.GREEN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open the app's Google Play page
                try
                {
                    // The package name is added to the store link, so the button points at
                    // whichever package this screen runs in. Any failure to start the viewer, such
                    // as no app that can open the link, is caught and shown as a toast instead of
                    // crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(), "Can't open Google Play", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Space   sp2  = new Space(this);

        // Both spacers have weight 1 and share the leftover height equally, which keeps the label,
        // message and button centred vertically. Only the button has end gravity, so it sits at
        // the end edge.
        layout.addView(sp,      createLayoutParams(0, 0, 1, -1));
        layout.addView(labelText, createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, -1));
        layout.addView(errorText, createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, -1));
        layout.addView(btn,     createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.END));
        layout.addView(sp2,     createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, -1));
        setContentView(layout);
    }
}
