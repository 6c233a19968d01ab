/*
 * Click handler for one list row: it toggles that row's position in the fragment's selection and
 * does nothing until the selection array exists.
 */
package com.ixrovel.music.selected;

import android.view.View;

class SelectVideoFragment$6 implements View.OnClickListener
{
    public int position;
    public SelectVideoFragment fragment;


    @Override
    public void onClick(View v) {

        if (fragment.selectedItems != null) {
            if (fragment.selectedItems.get(position)) {
                fragment.deselectItem(position);
            } else {
                fragment.selectItem(position);
            }
        }
    }
}
