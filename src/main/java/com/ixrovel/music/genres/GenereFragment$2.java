package com.ixrovel.music.genres;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixrovel.themelibrary.R;

/**
 * Deletes one genre row by appending genreId to the external genres URI, so 7 addresses row 7. It
 * then shows a toast and closes the dialog.
 */
class GenereFragment$2 implements View.OnClickListener {
	GenereFragment$2(GenereFragment genereFragment, int id)
	{
		this.fragment = genereFragment;
		this.genreId = id;
	}

	public GenereFragment fragment;
	public int genreId;

	/**
	 * Must be assigned before the first click, because onClick dereferences it.
	 */
	public AlertDialog dialog;


	@Override
	public void onClick(View v) {
		Uri uri = ContentUris.withAppendedId(
				MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreId);
		fragment.getActivity().getContentResolver().delete(uri, null, null);
		Toast.makeText(fragment.getActivity(), R.string.playlist_deleted_message, Toast.LENGTH_SHORT).show();
		fragment.cursor.getCount();
		dialog.dismiss();

	}
}
