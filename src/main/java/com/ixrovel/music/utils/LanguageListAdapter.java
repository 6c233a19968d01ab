/*
 * A RecyclerView adapter that lists languages and marks with a tick the row whose code matches the
 * saved app language. The saved code is read once in the constructor; if it is null, the device
 * locale's language is used at bind time and kept. Clicks only forward the adapter position to the
 * listener. The caller must update selectedLanguage and refresh to move the tick.
 */
package com.ixrovel.music.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.intrface.RecyclerItemClickListener;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.LanguageResponse;
import com.ixrovel.themelibrary.R;

import java.util.List;
import java.util.Locale;

public class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<LanguageResponse.Language> languages;
    /**
     * Holds a language code compared with each row's getCode(); the initial "" is replaced in the
     * constructor.
     */
    public String selectedLanguage = "";

    public LanguageListAdapter(Activity activity, List<LanguageResponse.Language> languageList, RecyclerItemClickListener itemClickListener) {
        this.activity = activity;
        this.languages = languageList;
        this.itemClickListener = itemClickListener;
        this.selectedLanguage=AppThemePrefrences.getAppLanguage(activity);
    }

    public RecyclerItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied.
        final View view = inflater.inflate(com.ixrovel.music.videoplayer.R.layout.lang_bottom_itemview, null);
        return new LanguageListAdapter.ViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageResponse.Language langData = languages.get(i);
        if (viewHolder instanceof ViewHolder) {
            ViewHolder lang = (ViewHolder) viewHolder;
            lang.languageName.setText(langData.getLanguageName());
            lang.countryName.setText(langData.getNativeName());
            ExtensionKt.applyBoldFont(lang.languageName);

            // The fallback is stored, so later binds reuse it instead of asking the locale again.
            if (this.selectedLanguage == null) {
                this.selectedLanguage = Locale.getDefault().getLanguage();
            }
            if (languages.get(i).getCode().equals(this.selectedLanguage)) {
                lang.tickIcon.setImageResource(R.drawable.ic_lang_tick);
            } else {
                lang.tickIcon.setImageResource(R.drawable.ic_lang_circle);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView languageName;
        public TextView countryName;
        public ImageView tickIcon;

        public ViewHolder(View itemView, RecyclerItemClickListener listener) {
            super(itemView);
            languageName = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.lang_name);
            countryName = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.country_name);
            tickIcon = itemView.findViewById(com.ixrovel.music.videoplayer.R.id.tick);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or laid out, so the listener may receive -1.
                    listener.onItemClick(getAdapterPosition());

                }
            });
        }
    }
}
