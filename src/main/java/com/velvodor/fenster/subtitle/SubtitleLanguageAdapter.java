/*
 * Lists language names as radio rows in the picker sheet. Tapping a row records it as the single
 * selection, writes its name into the caller's TextView at once, and rebinds every row so only
 * that one stays checked. The starting selection is the row whose name equals the text the
 * TextView held when the adapter was built.
 */
package com.velvodor.fenster.subtitle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodor.fenster.R;

public class SubtitleLanguageAdapter extends RecyclerView.Adapter<SubtitleLanguageAdapter.ViewHolder> {

    public String[] languages;
    public Context context;
    public TextView languageView;
    /**
     * Index of the checked row, or -1 when no row is checked; onBindViewHolder checks only the row
     * at this index.
     */
    public int selectedPosition = -1;

    public SubtitleLanguageAdapter(String[] languages, Context context, TextView languageView, String currentLanguage) {
        this.languages = languages;
        this.context = context;
        this.languageView = languageView;

        // The match is exact and case-sensitive; empty or unmatched text leaves -1, so no row
        // starts checked.
        if (currentLanguage != null && !currentLanguage.isEmpty()) {
            for (int i = 0; i < languages.length; i++) {
                if (languages[i].equals(currentLanguage)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public SubtitleLanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtitle_itemview, parent, false);
        this.context = parent.getContext();
        return new SubtitleLanguageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitleLanguageAdapter.ViewHolder holder, int position) {
        holder.languageButton.setText(languages[position]);
        holder.languageButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RadioButton languageButton;
        public RelativeLayout languageRow;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            languageButton = rootView.findViewById(R.id.cb_language);
            languageRow = rootView.findViewById(R.id.rl_languagesubtitle);

            // Shared by the radio button and the whole row, so either tap selects.
            // notifyDataSetChanged rebinds all rows because the old index is overwritten before
            // the refresh.
            View.OnClickListener selectLanguageListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Update selected position and notify adapter
                    setSelectedPosition(outerAdapter(), getAdapterPosition());
                    // Copies the button's own text, which onBindViewHolder set from languages, so
                    // the caller sees the display name rather than a code.
                    outerAdapter().languageView.setText(languageButton.getText());
                    notifyDataSetChanged();
                }
            };
            languageButton.setOnClickListener(selectLanguageListener);

            // Set click listener on entire row
            languageRow.setOnClickListener(selectLanguageListener);
        }

        final SubtitleLanguageAdapter outerAdapter() {
            return SubtitleLanguageAdapter.this;
        }
    }
    public static void setSelectedPosition(SubtitleLanguageAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }
}
