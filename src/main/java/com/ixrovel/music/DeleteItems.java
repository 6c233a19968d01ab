/*
 * Deletes the tracks whose ids arrive in the "items" extra and reports success to the caller with
 * RESULT_OK. Below Android 11 it shows its own non-cancelable confirmation sheet and deletes on a
 * background task. On Android 11 and later it hands the ids to MusicUtils.requestDeleteTracks and
 * finishes when the REQUEST_DELETE result comes back.
 */
package com.ixrovel.music;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

import es.dmoral.toasty.Toasty;

public class DeleteItems extends BaseActivityParent {

    public BottomSheetDialog dialog;

    public long[] items;
    public String description;
    public TextView promptView;
    public Button deleteButton;
    public int currentLength;

    @Override
    public void onCreate(Bundle icicle) {
        // Must come before super.onCreate and any content so the window has no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            description = extras.getString("description");
            items = extras.getLongArray("items");
            currentLength = extras.getInt("cur_len");
        }
        // The transparent window background leaves only the bottom sheet visible over the previous
        // screen.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            showConfirmDialog();
        } else {
            MusicUtils.requestDeleteTracks(this, items);
        }
    }

    public final void showConfirmDialog() {
        ThemeUtils.prepareDialogTheme(this);
        View view = getLayoutInflater().inflate(R.layout.confirm_delete, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and back are both blocked, so only the cancel and delete buttons close
        // the sheet.
        dialog.setCancelable(false);
        promptView = dialog.findViewById(R.id.prompt);
        deleteButton = dialog.findViewById(R.id.delete);

        promptView.setText(description);
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmation();
                finish();


            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmation();
                new CoroutineThread() {

                    // Set only when deleteTracks returns without throwing. onPostExecute reads it
                    // to choose between finishing with RESULT_OK and showing the error toast.
                    public boolean deleted = false;

                    @Override
                    public void doInBackground() {
                            try {
                                MusicUtils.deleteTracks(DeleteItems.this, items);
                                deleted = true;
                            } catch (Exception ignored) {

                            }

                    }

                    @Override
                    public void onPostExecute() {
                        if (deleted) {
                            DeleteItems.this.setResult(RESULT_OK);
                            DeleteItems.this.finish();
                        } else {

                            Toasty.error(DeleteItems.this, "Error in deletion!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.executeForActivityLifeCycle(DeleteItems.this);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MusicUtils.REQUEST_DELETE) {
            if (resultCode == RESULT_OK) {
                // The count comes from the ids passed in; for example, three ids give "3 songs
                // have deleted".
                Toasty.success(this, String.valueOf(items.length) + " songs have deleted", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
            }
            // The activity finishes for this request code whatever the result, so a declined
            // deletion returns without RESULT_OK.
            finish();
        }
    }

    public final void dismissConfirmation() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the sheet if it is showing and finishes without setting RESULT_OK.
        super.onBackPressed();
        dismissConfirmation();
        finish();
    }

}
