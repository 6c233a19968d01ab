/*
 * Feeds a RecyclerView with one swatch per color string, paints each item's image with the parsed
 * color, and reports taps to an ItemClickListener by adapter position. The RecyclerView creates
 * holders from the color_grid_item layout through onCreateViewHolder and fills them in
 * onBindViewHolder. The colors array is stored by reference and sets the item count.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ColorGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public String[] colors;
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    public ColorGridAdapter(Activity activity, ItemClickListener listener, String[] colors) {
        this.activity = activity;
        this.itemClickListener = listener;
        this.colors = colors;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null){
            CardViewHolder holder = (CardViewHolder) viewHolder;
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for strings it cannot parse, so every entry must be a valid
            // color.
            holder.image.setBackgroundColor(Color.parseColor(colors[i]));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than taken from i at bind
                    // time, so it reflects where the item sits at that moment.
                    itemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = inflater.inflate(R.layout.color_grid_item, null);
        CardViewHolder viewHolder = new CardViewHolder(itemLayoutView);
        return viewHolder;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView image;
        public View rootView;

        public CardViewHolder(View view) {
            super(view);
            this.rootView = view;
            cardView = (CardView) view.findViewById(R.id.card_view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }

    @Override
    public long getItemId(int i) {
        // Item ids equal positions.
        return i;
    }
}
