/*
 * Runs a paged how-to guide. initViews binds the views, gives the ViewPager a fragment adapter and
 * links the circle indicator to it, then sets up the first page's buttons, title and theme. After
 * that, a page-change listener switches button visibility, title text and colors by page index.
 * Index 0 and index 1 each have their own look, and every higher index shares the last-page look.
 * updateTheme sets the background of the themed layout and the status bar color, so it can only
 * run once initViews has bound themeLayout.
 */
package ralsalix.loremar.lmvideodownloader.howtouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ui.CirclePageIndicator;

import ralsalix.loremar.lmvideodownloader.R;

public class NewHowToUseScreen extends BaseActivityParent {

    public ImageView cancelButton, nextButton, prevButton;
    public TextView titleView;
    public CirclePageIndicator circleIndicator;

    public ViewPager viewPager;

    public RelativeLayout themeLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_how_to_use_screen);
        initViews();



    }

    private void initViews()
    {
        viewPager=findViewById(R.id.viewpager);
        nextButton=findViewById(R.id.next);
        prevButton=findViewById(R.id.prev);
        cancelButton=findViewById(R.id.cancel);
        titleView=findViewById(R.id.title);
        themeLayout=findViewById(R.id.theme);

        HowToUsePagerAdapter adapter=new HowToUsePagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        circleIndicator = (CirclePageIndicator) findViewById(R.id.circle_indicator);
        circleIndicator.setViewPager(viewPager);


        // The pager opens on page 0 and onPageSelected does not fire for that first page, so the
        // previous button is hidden here to match the index-0 branch.
        prevButton.setVisibility(View.GONE);
        titleView.setText("Guidelines to Download");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Applies the page-0 theme now for the same reason: the listener only reacts to later page
        // changes.
        updateTheme(com.ixrovel.themelibrary.R.drawable.how_to_use_fb_theme,com.ixrovel.themelibrary.R.color.fb_color);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentIndex) {

                // Only indices 0 and 1 are matched exactly, so any index from 2 up hides the next
                // button, shows the previous one and clears the title.
                if(currentIndex == 0)
                {
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.GONE);
                    titleView.setText("Guidelines to Download");
                    updateTheme(com.ixrovel.themelibrary.R.drawable.how_to_use_fb_theme, com.ixrovel.themelibrary.R.color.fb_color);
                }
                else if(currentIndex == 1)
                {
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                    titleView.setText("Guidelines to Download");
                    updateTheme(com.ixrovel.themelibrary.R.drawable.how_to_use_insta_theme,com.ixrovel.themelibrary.R.color.insta_color);
                }
                else {
                    nextButton.setVisibility(View.GONE);
                    prevButton.setVisibility(View.VISIBLE);
                    titleView.setText("");
                    updateTheme(com.ixrovel.themelibrary.R.drawable.disclaimer_theme, com.ixrovel.themelibrary.R.color.disclamer_color);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The background is changed even without a window; only the status bar color is skipped in
     * that case. themeLayout must already be bound, or this throws.
     */
    public final void updateTheme(@DrawableRes int resId,@ColorRes int colorId) {


        themeLayout.setBackgroundResource(resId);
        if (getWindow() == null)
            return;


        // Resources.getColor(int) resolves the color id without applying a theme.
        getWindow().setStatusBarColor(getResources().getColor(colorId));
    }
}
