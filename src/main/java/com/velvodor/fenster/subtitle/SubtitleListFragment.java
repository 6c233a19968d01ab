/*
 * Shows search results as a bottom sheet of single-choice rows and hands the chosen item to a
 * callback. showWithSubtitles stores the list and callbacks in fields and then shows the fragment,
 * and onCreateDialog reads those fields to build the list. SubtitleRecyclerViewAdapter reports
 * taps through onItemSelected, which enables Download. Download passes the chosen item to
 * selectCallback, and Back reopens the download sheet through downloadSheetListener. The window is
 * limited to 365 dp wide and pinned to the bottom, both in onStart and when the sheet is shown.
 */
package com.velvodor.fenster.subtitle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvodor.fenster.showDownloadSheetListner;
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;
import com.ixrovel.themelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SubtitleListFragment extends BottomSheetDialogFragment
        implements SubtitleRecyclerViewAdapter.OnListItemInteractionListener {
    /**
     * Adapter position of the tapped row, -1 until the first tap; onDownloadClicked does nothing
     * while it is -1.
     */
    public int selectedIndex = -1;

    public interface OnSubtitleSelectCallback {
        void onSubtitleSelected(OpenSubtitleItem subtitle);
    }

    public OnSubtitleSelectCallback selectCallback;
    /**
     * A raw list whose elements are cast to the subtitle item type in the adapter and in
     * onDownloadClicked.
     */
    public List subtitles;
    public showDownloadSheetListner downloadSheetListener;
    public Button downloadButton;

    @Override
    public void onItemSelected(int position) {
        // The adapter calls this on every tap, including repeat taps on the same row.
        selectedIndex = position;
        if (downloadButton != null) {
            downloadButton.setEnabled(true);
        }
    }

    @Override
    public int getTheme() {
        return R.style.SubtitleBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Context actualContext = requireContext();

        View view = LayoutInflater.from(actualContext)
                .inflate(com.velvodor.fenster.R.layout.fragment_subtitleitem_list, null);

        RecyclerView recyclerView = view.findViewById(com.velvodor.fenster.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(actualContext));

        // These fields are not restored from savedInstanceState, so when showWithSubtitles did not
        // run first, the list shows empty instead of failing.
        if (subtitles == null) {
            subtitles = new ArrayList<>();
        }

        recyclerView.setAdapter(new SubtitleRecyclerViewAdapter(subtitles, this));
        downloadButton = view.findViewById(com.velvodor.fenster.R.id.btn_download);
        // Stays disabled until onItemSelected records a row.
        downloadButton.setEnabled(false);
        ImageView backArrow = view.findViewById(com.velvodor.fenster.R.id.back_arrow);
        backArrow.setOnClickListener(this::onBackArrowClicked);
        downloadButton.setOnClickListener(this::onDownloadClicked);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Sheet state and window size are applied once the dialog is shown, when the
        // design_bottom_sheet view exists.
        dialog.setOnShowListener(di -> configureBottomSheet(actualContext, di));

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = requireContext();

                // The width is the smaller of 365 dp and the screen width: at density 2.0 that is
                // 730 px, so a 720 px screen gets 720.
                int maxWidthPx = dpToPx(context, 365);
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                int dialogWidth = Math.min(maxWidthPx, screenWidth);

                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(android.view.Gravity.BOTTOM);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }
    /**
     * Rounds to the nearest pixel: 365 dp at density 2.75 is 1003.75, plus 0.5 gives 1004 after
     * truncation.
     */
    public final int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    public final void onBackArrowClicked(View view) {
        dismiss();
        if (downloadSheetListener != null) {
            downloadSheetListener.showDownloadSheet();
        }
    }

    /**
     * Needs a recorded row, a callback and an index still inside the list. Disabling the button
     * first keeps a second tap from sending the item again before dismiss completes.
     */
    public final void onDownloadClicked(View view) {
        if (selectedIndex != -1 && selectCallback != null) {
            if (selectedIndex < subtitles.size()) {
                downloadButton.setEnabled(false);
                selectCallback.onSubtitleSelected((OpenSubtitleItem) subtitles.get(selectedIndex));
                dismiss();
            }
        }
    }
    /**
     * Expands the sheet, fits it to its content and skips the collapsed state. It then repeats the
     * width, gravity and transparent background set in onStart.
     */
    public final void configureBottomSheet(Context context, DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setFitToContents(true);
            behavior.setSkipCollapsed(true);
        }

        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            int maxWidthPx = dpToPx(context, 365);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int dialogWidth = Math.min(maxWidthPx, screenWidth);
            window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(android.view.Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void showWithSubtitles(FragmentManager fragmentManager, List subtitles,
                                  OnSubtitleSelectCallback callback, showDownloadSheetListner downloadSheetListner) {
        // Returns without storing anything when the manager is destroyed.
        if (fragmentManager.isDestroyed()) {
            return;
        }
        selectCallback = callback;
        this.subtitles = subtitles;
        this.downloadSheetListener = downloadSheetListner;
        try {
            // The tag check keeps a second sheet from opening while one is already added. Any
            // exception from show is logged and dropped, so the caller gets no signal.
            Fragment prev = fragmentManager.findFragmentByTag("SubtitleListFragment");
            if (prev == null) {
                show(fragmentManager, "SubtitleListFragment");
            }
        } catch (Exception exception) {
            Log.d("SubtitleListFragment", "showDialog : exception ::" + exception);
        }
    }
}
