/*
 * Fragment that builds the bookmarks list. It loads rows once from FetchBookmarkData when the view
 * is created and shows each row's title over its link in a two-line platform row. A tap opens that
 * row's link as a new browser tab through the main screen, and the menu button acts as Back.
 */
package ralsalix.loremar.lmvideodownloader.bookmarks_feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.LMvdFragment;
import ralsalix.loremar.lmvideodownloader.databinding.BookmarksBinding;

/**
 * The bookmarks screen: every saved link, folders included; a tap opens it in a browser tab.
 */
public class Bookmarks extends LMvdFragment {
    /**
     * Replaced on every onCreateView; the adapter reads this field on each call instead of keeping
     * its own list.
     */
    public List<BookmarksItem> items = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BookmarksBinding binding = BookmarksBinding.inflate(inflater, container, false);
        binding.bookmarksMenuButton.setOnClickListener(v -> getMainScreen().onBackPressed());
        // Folder creation and paste are hidden on this screen.
        binding.bookmarksNewFolder.setVisibility(View.GONE);
        binding.bookmarksPaste.setVisibility(View.GONE);
        items = new FetchBookmarkData(getContext()).fetchBookmarks();
        binding.bookmarks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bookmarks.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BookmarksItem item = items.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.title);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.link);
                // The listener captures this row's item, so a recycled holder gets a new listener
                // for its new row.
                holder.itemView.setOnClickListener(v -> getMainScreen().getBrowserManager().addTab(item.link));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return binding.getRoot();
    }
}
