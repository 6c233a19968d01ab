/*
 * Shows a list of Country entries with a check mark on the one whose code equals the app language,
 * and reports taps by adapter position to a RecyclerItemClickListener. Theme flags are read once
 * in the constructor, and a gradient theme is treated like a transparent one.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.model.Country;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.List;
import java.util.Locale;

public class CountryListArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list; every element is cast to Country when bound.
     */
    public final List countries;
    public final Activity activity;
    /**
     * Read from the app preferences; if that gives null, the first bind replaces it with the
     * device's default language and keeps it.
     */
    public String languageCode = "";
    public RecyclerItemClickListener clickListener;
    public boolean isTransparentTheme = false;
    public boolean isDarkTheme = false;

    public CountryListArrayAdapter(Activity context, RecyclerItemClickListener clickListener, List countries) {
        this.activity = context;
        this.countries = countries;
        this.clickListener = clickListener;
        languageCode = AppThemePrefrences.getAppLanguage(activity);
        isTransparentTheme = ThemeUtils.isTransparentTheme(activity);
        // Gradient themes take the same styling path as transparent ones.
        if (ThemeUtils.isGradientTheme(activity)){
            isTransparentTheme = true;
        }
        isDarkTheme = ThemeUtils.isDarkTheme(activity);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkIcon;
        public View borderView;
        public View topView;

        public ViewHolder(View v, final RecyclerItemClickListener listener) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.name);
            checkIcon = (ImageView) v.findViewById(R.id.check_icon);
            borderView =  v.findViewById(R.id.viewborder);
            topView =  v.findViewById(R.id.viewtop);

            // Only the top view is clickable; the position is read at click time so it matches the
            // row's current place.
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(getAdapterPosition());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        Country currentCountry = (Country) countries.get(i);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder countryViewHolder = (ViewHolder) viewHolder;
            // Set name
            countryViewHolder.nameView.setText(currentCountry.getName());
            if (languageCode == null) {
                languageCode = Locale.getDefault().getLanguage();
            }
            try {
                countryViewHolder.checkIcon.setImageResource(R.drawable.ic_done_white);
            } catch (Exception e) {
            }

            // Exact string match, so a code of "en" marks only the row whose code is also "en";
            // all other rows hide the icon.
            if (((Country) countries.get(i)).getCode().equals(languageCode)) {
                countryViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                countryViewHolder.checkIcon.setVisibility(View.GONE);

            }
            // Opaque themes colour the border view with getFlagId used directly as a colour int;
            // transparent and gradient themes give the whole row a semitransparent border drawable
            // instead.
            if (!isTransparentTheme) {
                countryViewHolder.borderView.setBackgroundColor(currentCountry.getFlagId());
            } else {
                countryViewHolder.itemView.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.rectangle_border_semitransparent);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.activity_countrycode_row, viewGroup, false);
        return new ViewHolder(v,clickListener);
    }

}
