/*
 * Action-mode callback for a multi-select mode. It inflates the multiselect menu, keeps the delete
 * action always in the bar and handles no item clicks itself.
 */
package com.ixrovel.music.videoplayer;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

public class Toolbar_ActionMode_Callback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        // inflate a menu resource providing context menu items
        mode.getMenuInflater().inflate(R.menu.menu_video_multiselect, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // findItem returns null when the menu has no action_delete, so the inflated menu must
        // contain it.
        MenuItem item=menu.findItem(R.id.action_delete);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        item.getItemId();
        // Returning false reports every click as unhandled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }


}
