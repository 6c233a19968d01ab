/*
 * Pages of a slider whose items come as a raw List. Each element is cast to Data when it is bound,
 * and Glide loads its image URL into the page's image view.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrovel.themelibrary.databinding.HowToUseViewpagerItemBinding;
import com.ixrovel.themelibrary.model.Data;

import java.util.List;

/**
 * Pages of the "how to use" slider: one image (Data.imageUrl) a page.
 */
public class HowToUseSliderAdapter extends RecyclerView.Adapter<HowToUseSliderAdapter.SlideHolder> {

    /**
     * Raw list: every element must be a Data, or binding that page throws ClassCastException.
     */
    private final List items;
    private final Context context;

    public HowToUseSliderAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public SlideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlideHolder(HowToUseViewpagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlideHolder holder, int position) {
        // With a null context, the page is left without an image.
        if (context != null) {
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(((Data) items.get(position)).getImageUrl()).into(holder.binding.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no pages.
        return items == null ? 0 : items.size();
    }

    static class SlideHolder extends RecyclerView.ViewHolder {
        final HowToUseViewpagerItemBinding binding;

        SlideHolder(HowToUseViewpagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
