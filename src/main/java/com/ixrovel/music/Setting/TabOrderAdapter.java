/*
 * Backs the reorder list: it holds the tabs, shows each title, and applies moves and dismissals
 * from the ItemTouchHelper to that list in place. Drags start only from a row's handle icon, whose
 * touch listener reports finger down and up to the OnStartDragListener; long-press dragging is
 * turned off. getTabs returns the same list object that the swaps change, so the activity saves
 * the order left by the last swap.
 */
package com.ixrovel.music.Setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.helper.ItemTouchHelperAdapter;
import com.ixrovel.helper.ItemTouchHelperViewHolder;
import com.ixrovel.helper.OnStartDragListener;
import com.ixrovel.model.TabModel;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter to set up playable tab order
 */
public class TabOrderAdapter extends RecyclerView.Adapter<TabOrderAdapter.ItemViewHolder> implements ItemTouchHelperAdapter{

    /**
     * Untyped list; each element is cast to TabModel when a row is bound, so anything else in it
     * would fail at bind time.
     */
    private  ArrayList tabs;

    private final OnStartDragListener dragListener;
    /**
     * True when the dark or black theme is active, set once in the constructor.
     */
    private boolean darkTheme = false;
    private Activity activity;

    public ArrayList getTabs() {
        return tabs;
    }

    public TabOrderAdapter(Activity activity, OnStartDragListener dragListener, ArrayList tabs) {
        super();
        this.dragListener = dragListener;
        this.activity = activity;
        // The rows come from AppUtils.getTabList for this activity.
        this.tabs = AppUtils.getTabList(this.activity);
        if (ThemeUtils.isDarkTheme(this.activity) || ThemeUtils.isBlackTheme(this.activity)) {
            darkTheme = true;
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Removing an item shifts every later item up by one position.
        tabs.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the two positions are exchanged: one call from 0 to 2 on [A,B,C] gives [C,B,A],
        // while the steps 0 to 1 then 1 to 2 give [B,C,A].
        Collections.swap(tabs, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the helper that the move was accepted.
        return true;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.tab_order_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        TabModel tabModel = (TabModel) tabs.get(position);
        holder.title.setText(tabModel.getTitle());
        // A new listener is set on every bind, so it always refers to the holder now showing this
        // position.
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                if(MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_UP){
                    dragListener.onDragReleased(holder);
                }
                // Returning false leaves the event unconsumed, so the handle's normal touch
                // handling still runs.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press never starts a drag; drags begin only through the handle listener.
        return false;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        final TextView title;
        final ImageView handle;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text);
            handle = view.findViewById(R.id.handle);
            // Rows start transparent; onItemSelected and onItemClear switch between the highlight
            // and this.
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row while it is being dragged.
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.translucent_black));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

    }

}
