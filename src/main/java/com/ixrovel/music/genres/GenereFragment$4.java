package com.ixrovel.music.genres;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixrovel.music.R;

/**
 * Maps popup items to actions on genreId. An unmatched item does nothing, but it still counts as
 * handled because onMenuItemClick always returns true.
 */
class GenereFragment$4 implements PopupMenu.OnMenuItemClickListener {

    GenereFragment$4(GenereFragment genereFragment, int id, String title) {
        this.fragment = genereFragment;
        this.genreId = id;
        this.title = title;
    }

    public GenereFragment fragment;
    public int genreId;
    public String title;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int i = menuItem.getItemId();

        if (i == R.id.action_play) {
            fragment. playGenre(this.genreId);


        } else if (i == R.id.action_addtoque) {
            GenereFragment.enqueueGenre(fragment, this.genreId);

        } else if (i == R.id.action_shuffle) {
            fragment.shuffleGenre(this.genreId);


        } else if (i == R.id.action_view) {
            // Passes the int id on, and showGenreTracks turns it into a string extra.
            fragment.showGenreTracks(this.genreId, this.title);
        }

        return true;

    }
}
