/*
 * Shows a list of KeyValueModel rows in a RecyclerView, each with a key text and a value text. The
 * items list is raw, so each bind casts its entries to KeyValueModel; updateItems swaps the list
 * and redraws every row. Rows get white text when darkTheme is set, and the second row can show a
 * spinning loader in place of its value.
 */
package com.ixrovel.themelibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.KeyValueModel;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;

import java.util.ArrayList;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.ViewHolder> {

    public ArrayList items;
    public final Boolean darkTheme;
    public final Boolean showLoader;

    public KeyValueAdapter(ArrayList items,Boolean darkTheme,Boolean showLoader) {
        this.items = items;
        this.darkTheme = darkTheme;
        this.showLoader = showLoader;
    }

    @Override
    public KeyValueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.key_value_list_item, parent, false);
        return new ViewHolder(itemView,darkTheme);
    }

    @Override
    public void onBindViewHolder(KeyValueAdapter.ViewHolder holder, int position) {
        holder.keyText.setText(((KeyValueModel)items.get(position)).getKey());
        holder.valueText.setText(((KeyValueModel)items.get(position)).getValue()
        );

        // The loader replaces the value only for the row at index 1 whose value is exactly "0"
        // while showLoader is on; for example, a value of "12" at index 1 still shows the text.
        if(showLoader && position == 1 && ((KeyValueModel) items.get(position)).getValue().equals("0")) {
                holder.loader.spin();
                holder.loader.setVisibility(View.VISIBLE);
                holder.valueText.setVisibility(View.GONE);
        }else
        {
            // Views are recycled, so every other row must reset both visibilities, or a reused
            // holder would keep showing the loader.
            holder.loader.setVisibility(View.GONE);
            holder.valueText.setVisibility(View.VISIBLE);
        }
    }

    public void updateItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText,valueText;

        public AppProgressWheel loader;

        public ViewHolder(View itemView,Boolean darkTheme) {
            super(itemView);
            keyText = itemView.findViewById(R.id.keytextid);
            valueText = itemView.findViewById(R.id.valuetextid);
            loader = itemView.findViewById(R.id.loader);

            // Color is applied once, when the holder is created, since darkTheme is fixed for the
            // life of the adapter.
            if(darkTheme){
                keyText.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
                valueText.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            }
        }
    }
}
