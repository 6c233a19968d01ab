/*
 * Activity that lets the user rename a playlist whose current name arrives in the
 * "mp3_playListName" intent extra. On create it fills the input with that name and reads the known
 * playlist names from PlaylistNameDataholder. The create button either shows a duplicate-name
 * warning or hands the old and new names to RenameUtilsKt.renamePlaylist, passing this activity as
 * both context and RenamePlaylistListener. When onCancel is called on that listener, the activity
 * returns RESULT_OK, shows a renamed toast and closes.
 */
package com.ixrovel.activity;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovel.intrface.RenamePlaylistListener;
import com.ixrovel.music.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class RenamePlaylistAboveQ extends AppCompatActivity implements RenamePlaylistListener {
    public EditText playlistNameInput;
    public String originalName;
    public List existingPlaylists;
    public TextView warningView;
    /**
     * Any edit hides the duplicate-name warning, so it stays visible only until the user changes
     * the text.
     */
    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            warningView.setVisibility(View.GONE);
        }

    };

    public final View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            String newName = playlistNameInput.getText().toString();
            // An empty name does nothing, and a name already in the list only shows the warning.
            // For example, if the list holds "Road" and the field still reads the original "Road",
            // pressing create shows the warning and does not rename.
            if (newName.length() > 0) {
                // A null list skips the duplicate check, so any non-empty name goes straight to
                // renaming.
                if (existingPlaylists != null && existingPlaylists.contains(newName)) {
                    warningView.setVisibility(View.VISIBLE);
                } else {
                    RenameUtilsKt.renamePlaylist(originalName, newName, RenamePlaylistAboveQ.this, RenamePlaylistAboveQ.this);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.create_playlist);
        existingPlaylists = PlaylistNameDataholder.getPlaylistNames();
        originalName = getIntent().getStringExtra("mp3_playListName");
        playlistNameInput = this.findViewById(R.id.playlist);
        // The watcher is attached before setText, so filling in the original name fires
        // afterTextChanged. warningView is assigned before that call, because otherwise the
        // watcher would hit a null view.
        playlistNameInput.addTextChangedListener(nameWatcher);
        warningView = this.findViewById(R.id.warning);
        playlistNameInput.setText(originalName);
        final Button createButton = ((Button) this.findViewById(R.id.create));
        createButton.setOnClickListener(createClickListener);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
    }

    public final void onCancelClick(View view) {
        finish();
    }

    @Override
    public void addSongs(final long[] ids, final int playlistId) {
        // Renaming adds no songs
    }

    /**
     * Reached through RenamePlaylistListener; this is where success is reported to the caller and
     * the screen is closed.
     */
    @Override
    public void onCancel() {
        setResult(Activity.RESULT_OK);
        Toasty.success(this,com.ixrovel.themelibrary.R.string.playlist_renamed_message, Toast.LENGTH_SHORT).show();
        finish();
    }

}
