/*
 * Shows a bottom sheet for creating a named playlist with an optional cover image. onCreate sets
 * the theme and layout and opens the sheet. The sheet's upload area and preview image both launch
 * the system image picker. The picker's result is turned into a file path, stored in imagePath and
 * shown in the preview. The create button checks the name, saves a MediaPlaylistDbModel through
 * MusicUtils and dismisses the sheet, and any dismissal of the sheet finishes the activity.
 */
package com.ixrovel.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

public class CreatePlaylist extends Activity {

    public EditText nameEditText;
    public BottomSheetDialog dialog = null;
    /**
     * Request code shared by pickImage and onActivityResult to recognise the picker's result.
     */
    public  static int REQUEST_PICK_IMAGE = 968;
    public  RoundCornerImageView playlistImage;
    public LinearLayout uploadPhotoLayout;
    /**
     * Stays null until an image is picked, and is passed as-is into the new playlist model.
     */
    public String imagePath;

    public void showBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.mp3_create_playlist_bottom_sheet_layout, null);
        dialog = new BottomSheetDialog(this, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // However the sheet closes (create button, outside touch or back), this listener finishes
        // the activity.
        dialog.setOnDismissListener(this::onDialogDismissed);
        uploadPhotoLayout = dialog.findViewById(R.id.upload_photo);

        TextView createButton = dialog.findViewById(R.id.create);
        nameEditText = dialog.findViewById(R.id.play_name_edt);

        playlistImage = dialog.findViewById(R.id.playlist_drawable);
        ExtensionKt.applyBoldFont(nameEditText);
        // The preview stays hidden until setPlaylistImage shows it in place of the upload area.
        playlistImage.setVisibility(View.GONE);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //ingonred
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The create button turns green once the name has at least one character, and goes
                // back to the theme colour when the name is emptied.
                if (s != null && s.length() > 0) {
                    createButton.setTextColor(getResources().getColor(R.color.green));
                } else {
                    createButton.setTextColor(getResources().getColor(com.ixrovel.themelibrary.R.color.createtext));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The hint is cleared while the field has focus and restored when focus
                    // leaves.
                    nameEditText.setHint("");
                } else {
                    nameEditText.setHint(getString(com.ixrovel.themelibrary.R.string.enter_playlist_name));
                }
            }
        });

        uploadPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker(CreatePlaylist.this);
            }
        });

        playlistImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker(CreatePlaylist.this);
            }
        });
        createButton.setOnClickListener(createClickListener);
    }

    public static void openImagePicker(CreatePlaylist playlist) {
        playlist.pickImage();
    }

    public final void onDialogDismissed(DialogInterface dialog) {
        finish();
    }

    public View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String playlistName = nameEditText.getText().toString();
            // An empty name is rejected first, then any name that getPlaylistNames already
            // contains; only a name that passes both checks creates a playlist.
            if (playlistName.isEmpty()) {
                Toasty.error(CreatePlaylist.this,getString(com.ixrovel.themelibrary.R.string.please_enter_something), Toast.LENGTH_SHORT).show();
            } else if (MusicUtils.getPlaylistNames(CreatePlaylist.this).contains(playlistName)) {
                Toasty.error(CreatePlaylist.this, getString(com.ixrovel.themelibrary.R.string.already_exists), Toast.LENGTH_SHORT).show();
            } else {
                // Only the image path and the name carry data; the other fields are zero or empty
                // strings.
                MediaPlaylistDbModel model = new MediaPlaylistDbModel(0, 0, "", "", "",imagePath,playlistName);
                MusicUtils.createPlaylist(CreatePlaylist.this, model);
                if (dialog != null) {
                    // Dismissing the sheet here also finishes the activity through
                    // onDialogDismissed.
                    dialog.dismiss();
                }
                Intent data = new Intent();
                // The caller receives the new name under the "mp3_playListName" extra.
                data.putExtra("mp3_playListName", playlistName);

                setResult(RESULT_OK, data);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Portrait is forced only below Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ThemeUtils.setActivityTheme(this);
        setContentView(R.layout.create_playlist_new);
        showBottomSheet();

    }

    /**
     * With super skipped, nothing (view state included) is saved into outState, so a recreated
     * activity starts fresh and builds a new sheet.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Do not call super here
    }

    /**
     * Returns the first row's DATA value. It returns "" when the Uri is null, when the query gives
     * no cursor or no row, or when getColumnIndexOrThrow throws IllegalArgumentException because
     * the DATA column is missing.
     */
    public final String getPathFromUri(Uri contentUri) {
        String res = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            if (contentUri != null) {
                Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        res = cursor.getString(column_index);
                    }
                } finally {
                    // The finally block closes the cursor even when the column lookup throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return res;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return res;
    }

    public final void pickImage() {
        try {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            // The picked image comes back in onActivityResult under REQUEST_PICK_IMAGE. If
            // starting the picker throws, the exception is printed and nothing else happens.
            startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  void  setPlaylistImage(String path){
        if(playlistImage != null) {
            // INVISIBLE rather than GONE keeps the upload area's space in the layout.
            uploadPhotoLayout.setVisibility(View.INVISIBLE);
            playlistImage.setVisibility(View.VISIBLE);
            // With the image-Uri option on and a non-null path, the path string is parsed as a
            // Uri; otherwise Glide loads the path.
            if(ThemeUtils.useImageUri() && path != null){
                playlistImage.setImageURI(Uri.parse(path));
            }else {
                Glide.with(CreatePlaylist.this).load(path).into(playlistImage);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_PICK_IMAGE){
            // Any result other than RESULT_OK, such as the user backing out, shows the
            // please-select toast; an OK result with no data is ignored.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    String path = getPathFromUri(uri);
                    imagePath = path;
                    setPlaylistImage(path);
                }
            }
            else {
                Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.please_select_a_image), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
