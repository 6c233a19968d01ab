/*
 * Builds the bottom-sheet dialogs for searching online subtitles: showSubtitleSearchDialog
 * collects a query and a language, showLanguagePicker swaps that dialog for a language list and
 * then brings it back, and showSubtitleList either opens SubtitleListFragment with the results or
 * reports that none were found. The static currentDialog holds the search dialog, so the picker
 * and showSubtitleList can show it again after it was dismissed. Language names and codes come
 * from two string arrays that are matched by index, so both arrays must list the same languages in
 * the same order.
 */
package com.velvodor.fenster.subtitle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.ShowSubtitlebottomsheetListener;
import com.velvodor.fenster.helper.Utils;
import com.velvodor.fenster.showDownloadSheetListner;
import com.ixrovel.themelibrary.R;

import java.util.List;

public class SubtitleDialogUtils {

    /**
     * The last search dialog opened. The picker's Back and OK buttons show it again, and so does
     * showSubtitleList when no results arrive. It is cleared when the owning lifecycle is
     * destroyed, but only if it still holds that dialog.
     */
    public static  Dialog currentDialog;
    /**
     * Language code of the most recent search, set just before subtitleCallback.searchSubtitles is
     * called.
     */
    public static String selectedLanguageCode;

    public static String[] getLanguageNames(Context context) {
        Resources res = context.getResources();
        return res.getStringArray(R.array.subtitle_language_name);
    }
    public static String[] getLanguageCodes(Context context) {
        Resources res = context.getResources();
        return res.getStringArray(R.array.subtitle_language_codes);
    }
    /**
     * Removes the text from the last dot onward, so "movie.part1.mkv" gives "movie.part1". A name
     * with no dot comes back unchanged, and null or empty input gives "".
     */
    public static String stripExtension(String str) {
        try {
            if (TextUtils.isEmpty(str))
                return "";
            if (!str.contains("."))
                return str;

            return str.substring(0, str.lastIndexOf("."));
        } catch (Throwable e) {
        }
        return str;
    }
    /**
     * Dismisses oldDialog, then shows the language list in its own sheet. Each row tap writes the
     * chosen name straight into languageView through SubtitleLanguageAdapter. Back and OK only
     * close the picker and show oldDialog again. Cancel and the cross close it without showing
     * anything again, and they do not undo a choice already tapped.
     */
    public static void showLanguagePicker(Dialog oldDialog, Context context, String[] languages, TextView languageView) {
        if (oldDialog != null) {
            oldDialog.dismiss();
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SubtitleBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(context).inflate(com.velvodor.fenster.R.layout.language_subtitle_layout, null);

        // Tapping outside the sheet dismisses the dialog
        FrameLayout outside = new FrameLayout(context);
        outside.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        outside.setOnClickListener(v -> dialog.dismiss());

        // The sheet width is a fixed 365 dp converted to pixels, pinned to the bottom center of
        // the full-screen outside frame.
        int maxWidthPx = Utils.convertDpToPx(context, 365);
        FrameLayout sheetContainer = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                maxWidthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM
        );
        sheetContainer.setLayoutParams(containerParams);
        sheetContainer.addView(sheetView);
        // The empty listener consumes taps on the sheet itself, so they do not fall through to the
        // outside frame and dismiss the dialog.
        sheetContainer.setOnClickListener(v -> {});
        outside.addView(sheetContainer);

        dialog.setContentView(outside);
        dialog.setCanceledOnTouchOutside(true);

        // Opens fully expanded and skips the collapsed state, so dragging down hides the sheet
        // instead of stopping at a peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        });

        RecyclerView rvLanguages = sheetView.findViewById(com.velvodor.fenster.R.id.rv_language);
        TextView btnOk = sheetView.findViewById(com.velvodor.fenster.R.id.btn_ok);
        TextView btnCancel = sheetView.findViewById(com.velvodor.fenster.R.id.btn_cancel);
        ImageView imgCancel = sheetView.findViewById(com.velvodor.fenster.R.id.cross);
        ImageView imgBack = sheetView.findViewById(com.velvodor.fenster.R.id.back_arrow);
        // The text currently shown is passed to the adapter so the matching row starts checked.
        String currentText = languageView.getText().toString();
        SubtitleLanguageAdapter adapter = new SubtitleLanguageAdapter(languages, context, languageView, currentText);
        rvLanguages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvLanguages.setAdapter(adapter);

        imgBack.setOnClickListener(v -> {
            dialog.dismiss();
            if(oldDialog != null)
                oldDialog.show();
        });

        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if(oldDialog != null)
                oldDialog.show();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        imgCancel.setOnClickListener(v -> dialog.dismiss());

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rectangle_border_semitranparent_bg_corner);
        }
        dialog.setContentView(outside);

        dialog.show();
    }
    /**
     * Shows the search sheet with the query filled in from the video title and the first language
     * selected. On Search it maps the shown language name back to its code, hands both to
     * subtitleCallback and dismisses. Back instead closes the sheet and asks
     * showSubtitlebottomsheetListener to reopen the previous sheet. Both arrays must be non-empty,
     * because index 0 is read as the default.
     */
    public static void showSubtitleSearchDialog(final Context context, final SubtitleQueryCallback subtitleCallback, String videoTitle, ShowSubtitlebottomsheetListener showSubtitlebottomsheetListener) {
        String[] languageNames = getLanguageNames(context);
        String[] languageCodes = getLanguageCodes(context);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SubtitleBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(context).inflate(com.velvodor.fenster.R.layout.search_subtitle_layout, null);
        FrameLayout outside = new FrameLayout(context);
        outside.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        outside.setOnClickListener(v -> dialog.dismiss());

        int maxWidthPx = Utils.convertDpToPx(context, 365);
        FrameLayout sheetContainer = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                maxWidthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM
        );
        sheetContainer.setLayoutParams(containerParams);
        sheetContainer.addView(sheetView);
        sheetContainer.setOnClickListener(v -> {});
        outside.addView(sheetContainer);

        dialog.setContentView(outside);
        dialog.setCancelable(true);
        dialog.setDismissWithAnimation(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setHideable(true);
            }
        });

        // Stored before any listener can fire, so the picker and showSubtitleList find this
        // dialog. It is cleared again only when the context is a LifecycleOwner.
        currentDialog = dialog;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // The identity check leaves a newer search dialog's reference in place when an
                    // older owner is destroyed. Removing the observer stops further callbacks.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (currentDialog == dialog) currentDialog = null;
                    }
                }
            });
        }

        EditText etSearch = sheetView.findViewById(com.velvodor.fenster.R.id.et_search_subtitle);
        CheckBox cb_use_title = sheetView.findViewById(com.velvodor.fenster.R.id.cb_use_title);
        TextView tvLanguage = sheetView.findViewById(com.velvodor.fenster.R.id.tv_language_name);
        TextView tvChange = sheetView.findViewById(com.velvodor.fenster.R.id.tv_change_language);
        TextView tvCancel = sheetView.findViewById(com.velvodor.fenster.R.id.btn_cancel);
        TextView btnSearch = sheetView.findViewById(com.velvodor.fenster.R.id.btn_search);
        ImageView imgBack = sheetView.findViewById(com.velvodor.fenster.R.id.back_arrow);

        // The listener is set before setChecked(true), so when the box starts unchecked, checking
        // it fires the listener and fills the query; for example "My.Movie.MKV" becomes
        // "my.movie". Unchecking clears the query. With a null title the box is still checked, but
        // nothing fills the field.
        if (videoTitle != null) {
            String frmtVideoName = stripExtension(videoTitle.toLowerCase());
            cb_use_title.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) etSearch.setText(frmtVideoName);
                else etSearch.setText("");
            });
        }
        cb_use_title.setChecked(true);
        tvLanguage.setText(languageNames[0]);

        imgBack.setOnClickListener(v -> {
            currentDialog.dismiss();
            showSubtitlebottomsheetListener.showSubtitleBottomSheet();
        });

        btnSearch.setOnClickListener(v -> {
            String queryText = etSearch.getText().toString();
            // Falls back to the first code when the shown name is not in languageNames. Otherwise
            // the code at the matching index is used, so the name at index 3 yields
            // languageCodes[3].
            String languageCode = languageCodes[0];

            String selectedLang = tvLanguage.getText().toString();
            for (int i = 0; i < languageNames.length; i++) {
                if (languageNames[i].equals(selectedLang)) {
                    languageCode = languageCodes[i];
                    break;
                }
            }
            selectedLanguageCode = languageCode;
            subtitleCallback.searchSubtitles(queryText, languageCode);
            // After dismissal the dialog is still referenced by currentDialog, so showSubtitleList
            // can show it again when the result is empty.
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        // Both the language name and the Change link open the picker. The picker dismisses this
        // dialog and shows it again from Back or OK.
        tvLanguage.setOnClickListener(v -> {
            showLanguagePicker(currentDialog, context, languageNames, tvLanguage);
        });

        tvChange.setOnClickListener(v -> {
            showLanguagePicker(currentDialog, context, languageNames, tvLanguage);
        });

        dialog.show();
    }

    /**
     * A non-empty result list opens a new SubtitleListFragment with the two callbacks. A null or
     * empty list shows the not-found message and shows the stored search dialog again if it is
     * hidden, so the query can be edited.
     */
    public static void showSubtitleList(FragmentManager fragmentManager, List result, Activity activity, SubtitleListFragment.OnSubtitleSelectCallback selectCallback, showDownloadSheetListner downloadSheetListener) {
        if (result != null && result.size() > 0) {
            SubtitleListFragment bottomSheetDialogFragment = new SubtitleListFragment();
            bottomSheetDialogFragment.showWithSubtitles(fragmentManager,result,selectCallback,downloadSheetListener);
        } else {
            Utils.showMessage(activity, R.string.subtitle_not_found_error);
            if(currentDialog != null && !currentDialog.isShowing()) {
                currentDialog.show();
            }

        }
    }
}
