/*
 * Lets the user pick a flat theme color and save it. onCreateView fills a one-row horizontal
 * RecyclerView with ThemeUtils.THEME_COLORS and sizes a preview view. Each tap reaches
 * onItemClick, which records the index and paints the preview. The Done button writes the index
 * and cleared flags to AppThemePrefrences and to its in-memory cache, notifies the host activity
 * and logs an analytics event. The host must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ThemeFragment extends Fragment implements ItemClickListener {
    View imageHolder;
    OnFragmentInteractionListener listener;
    /**
     * Index into ThemeUtils.THEME_COLORS. It starts at 0, so pressing Done before any tap saves
     * the first color.
     */
    private int selectedTheme = 0;
    View doneButton;

    @Override
    public void onItemClick(int position) {
        selectedTheme = position;
        // The preview shows the picked color at once; Color.parseColor throws
        // IllegalArgumentException if the entry is not a valid color string.
        imageHolder.setBackgroundColor(Color.parseColor(ThemeUtils.THEME_COLORS[position]));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FirebaseAnalyticsUtils.logScreenView(getActivity(),"FLAT_SCREEN");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            // Failing here means listener is set for the whole time the fragment is attached.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
        void onThemeApplied();
    }

    public ThemeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        RecyclerView rv = rootView.findViewById(R.id.themecolor);

        ColorGridAdapter adapter = new ColorGridAdapter(getActivity(), this, ThemeUtils.THEME_COLORS);
        rv.setAdapter(adapter);
        imageHolder = rootView.findViewById(R.id.imageholder);

        // Runs after imageHolder is assigned, because the method reads and resizes its layout
        // params.
        adjustImageHolderSize();

        WrappableGridLayoutManager mLayoutManager = new WrappableGridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(mLayoutManager);
        // With a single horizontal span, every color sits in one scrolling row.
        int spanCount = 1;
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing4);
        rv.addItemDecoration(new GridManagerSpacingItemDecoration(spanCount, spacing, true));
        rv.setHasFixedSize(true);

        doneButton = rootView.findViewById(R.id.done);


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so the saves are skipped
                // then.
                if (getActivity() != null) {
                    // Saving a flat theme turns off the premium, gradient and night-mode flags, so
                    // only THEME decides the look.
                    AppThemePrefrences.putBoolean(getActivity(), "IS_PREMIUM_THEME",false);
                    AppThemePrefrences.putBoolean(getActivity(), "GRADIANT_THEME",false);
                    AppThemePrefrences.putInt(getActivity(), "THEME", getSelectedTheme());
                    AppThemePrefrences.putBoolean(getActivity(),"NIGHT_MODE",false);
                    // The cache gets the same keys and values as the stored preferences, so code
                    // reading the cache sees the new theme without reloading storage.
                    HashMap cache = AppThemePrefrences.getCache();
                    cache.put("IS_PREMIUM_THEME",false);
                    cache.put("GRADIANT_THEME",false);
                    cache.put("THEME", getSelectedTheme());
                    cache.put("NIGHT_MODE",false);
                }
                // listener is cleared in onDetach, so this check skips the callback after detach.
                if (getFragmentListener() != null) {
                    getFragmentListener().onThemeApplied();
                }

                int i=getSelectedTheme();
                // The selected index is sent as a string, for example "3".
                FirebaseAnalyticsUtils.logEventWithParam(getContext(), "BTN_Theme_Use", "Flat_Theme_Name", i + "");
            }
        });


        return rootView;
    }


    private OnFragmentInteractionListener getFragmentListener() {
        return listener;
    }

    private void adjustImageHolderSize() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The preview is 100 dp narrower than the display and twice as tall as it is wide. If
        // dpToPx returns 300 on a 1080-pixel-wide display, the width is 780 and the height 1560.
        int width = (int) (display.getWidth() - ThemeUtils.dpToPx(100.0F, getContext()));
        imageHolder.getLayoutParams().height = 2 * width;
        imageHolder.getLayoutParams().width = width;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so the fragment stops calling it after detach.
        listener = null;
    }


    int getSelectedTheme() {
        return selectedTheme;
    }
}
