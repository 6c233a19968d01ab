/*
 * Opens a rename dialog prefilled with the current name. On confirm, it copies a non-empty entered
 * name into the target TextView. The dialog view is inflated from rename_video, and its positive
 * and negative buttons get inner listeners that share the final dialog and EditText. Each dismiss
 * and the show call are guarded by ThemeUtils.isActivityRunning.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.ThemeUtils;

class DirectFileNameClickListener implements View.OnClickListener {
    public DirectFileNameClickListener(FragmentActivity activity, String currentName, TextView textView) {
        this.activity = activity;
        this.currentName = currentName;
        this.textView = textView;
    }

    public void onClick(View v) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View alertView = inflater.inflate(R.layout.rename_video, null);
        dialog.setView(alertView);
        final EditText editText = alertView.findViewById(R.id.edit_text_rename_video);
        // An empty or null currentName leaves the field with whatever text the layout gives it.
        if (!TextUtils.isEmpty(currentName)) {
            editText.setText(currentName);
        }
        alertView.findViewById(R.id.positive_rename_video)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newName = editText.getText().toString();
                        // An empty entry keeps the dialog open and the TextView unchanged.
                        if (!TextUtils.isEmpty(newName)) {
                            textView.setText(newName);
                            // The text is set before this check, so the TextView changes even when
                            // the dialog is not dismissed.
                            if (ThemeUtils.isActivityRunning(activity))
                                dialog.dismiss();
                        }
                    }
                });
        alertView.findViewById(R.id.negative_rename_video)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ThemeUtils.isActivityRunning(activity))
                            dialog.dismiss();
                    }
                });

        // If the activity check fails, the dialog is built but never shown.
        if (ThemeUtils.isActivityRunning(activity))
            dialog.show();
    }

    public final FragmentActivity activity;
    public final String currentName;
    public final TextView textView;
}
