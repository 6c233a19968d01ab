/*
 * Binds rows of an audio cursor to list items that can be reordered by dragging, removed, checked
 * in a selection mode, and marked when they match the playing track. Column indexes are read from
 * each cursor in the constructors and again in swapCursor. bindCursorViewHolder then uses them to
 * move the cursor to the row's position and fill an ItemViewHolder. Moves and removals go first to
 * the RecyclerItemListener and only then to the RecyclerView notify calls, so the listener changes
 * the underlying data before the list animates. Selection mode and the checked-items array are set
 * from outside and take effect on the next bind.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrovel.helper.ItemTouchHelperAdapter;
import com.ixrovel.helper.ItemTouchHelperViewHolder;
import com.ixrovel.intrface.RecyclerItemListener;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public class RecyclerListDragSwipeAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Receives every row action: clicks, check toggles, drag start and release, moves and
     * removals.
     */
    public RecyclerItemListener listener;
    public Activity activity;
    /**
     * When true, matching by audio id is turned off, so with usePlayingSong false no row shows the
     * play indicator.
     */
    public boolean ignoreAudioId;
    /**
     * Chooses how the playing row is found: true compares the row position with the service's
     * queue position, false compares the row's audio id with the service's audio id.
     */
    public boolean usePlayingSong=true;
    /**
     * Applied on every bind: true hides the drag handle of each row, false shows it.
     */
    public boolean hideDragHandle = false;
    /**
     * Picks the slide-panel row layout in onCreateHolderView instead of the plain one.
     */
    public boolean useSlidePanel=false;

    public void setHideDragHandle(boolean hideDragHandle) {
        this.hideDragHandle = hideDragHandle;
    }

    /**
     * Glide options for album art, set up in the constructors with a placeholder, RGB_565
     * decoding, center crop and automatic disk caching.
     */
    public RequestOptions requestOptions;

    // Local member-variables.
    public boolean inSelectionMode = false;
    /**
     * Checked state keyed by cursor position, the same index bindCursorViewHolder moves the cursor
     * to; absent keys read as unchecked.
     */
    public SparseBooleanArray checkedItems;

    public final StringBuilder builder = new StringBuilder();
    /**
     * Column indexes for the current cursor, refreshed by bindColumns whenever a non-null cursor
     * arrives.
     */
    public int titleColumn;
    public int artistColumn;
    public int durationColumn;
    public int albumIdColumn;
    public int audioIdColumn;
    /**
     * Chosen once from the theme at construction; applied to rows by check state and by the start
     * and end of a drag.
     */
    public Drawable selectedBackground,normalBackground;

    /**
     * The Boolean argument goes to useSlidePanel and so chooses the row layout; usePlayingSong
     * keeps its default of true.
     */
    public RecyclerListDragSwipeAdapter(
            Activity context,
            Cursor c,
            RecyclerItemListener clickListener,
            Boolean usePlaingSong,
            long playlistId,
            boolean showAdsavailable,
            int itemCount,
            String nativeAdId) {
        super(c,context,false,playlistId,showAdsavailable,true,itemCount,nativeAdId);

        // Set listener
        this.listener = clickListener;

        // Set activity
        this.activity = context;

        // Column indexes must be known before any bind; a null cursor leaves them all at zero
        // until swapCursor supplies one.
        bindColumns(c);

        // init other
        this.useSlidePanel = usePlaingSong;

        requestOptions = new RequestOptions();
        // The backgrounds read the theme through activity, so they come after activity is set.
        initSelectedBackground();
        initNormalBackground();

        requestOptions.placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder).
                format(DecodeFormat.PREFER_RGB_565).
                centerCrop().
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Both variants load the theme backgrounds. useSlidePanel keeps its field default of
     * false here.
     */
    public RecyclerListDragSwipeAdapter(
            Activity context,
            Cursor c,
            RecyclerItemListener clickListener,
            long playlistId,
            boolean showAdsavailable,
            int itemCount,
            String nativeAdId) {
        super(c,context,false,playlistId,showAdsavailable,true,itemCount,nativeAdId);

        // Set listener
        this.listener = clickListener;

        // Set activity
        this.activity = context;

        bindColumns(c);

        // init other
        this.useSlidePanel = useSlidePanel;

        requestOptions = new RequestOptions();
        initSelectedBackground();
        initNormalBackground();

        requestOptions.placeholder(com.ixrovel.themelibrary.R.drawable.song_place_holder).
                format(DecodeFormat.PREFER_RGB_565).
                centerCrop().
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Title, artist and duration columns are required and throw if absent. Album id uses
     * getColumnIndex, which yields -1 rather than throwing. A null cursor leaves the previous
     * indexes in place.
     */
    private void bindColumns(Cursor c) {
        if (c != null) {
            // Get column indexes
            titleColumn = c.getColumnIndexOrThrow(AudioColumns.TITLE);
            artistColumn = c.getColumnIndexOrThrow(AudioColumns.ARTIST);
            albumIdColumn = c.getColumnIndex(AudioColumns.ALBUM_ID);
            durationColumn = c.getColumnIndexOrThrow(AudioColumns.DURATION);

            try
            {
                // Get audio id column index
                audioIdColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);
            }
            catch (IllegalArgumentException e) {
                audioIdColumn = c.getColumnIndexOrThrow(BaseColumns._ID);
            }
        }
    }


    /**
     * Light themes use the light border, swapped for the gradient border on gradient themes; dark
     * themes use the dark border. isGradientTheme is consulted only when the theme is not dark.
     */
    private void initSelectedBackground() {

        if (!ThemeUtils.isDarkTheme(activity)) {
            selectedBackground = activity.getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.rectangle_border_music_w);
            if(ThemeUtils.isGradientTheme(activity))
            {
                selectedBackground = activity.getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.rectangle_border_music_gradient);
            }

        } else {
            selectedBackground = activity.getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.rectangle_border_music_g);
        }
    }

    /**
     * Mirrors initSelectedBackground, so in plain light and dark themes normal and selected are
     * the same drawable. Only gradient themes differ, with a transparent normal background.
     */
    private void initNormalBackground() {

        if (!ThemeUtils.isDarkTheme(activity)) {
            normalBackground = activity.getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.rectangle_border_music_w);
            if(ThemeUtils.isGradientTheme(activity))
            {
                normalBackground = activity.getResources().getDrawable(com.ixrovel.music.R.drawable.transparent);
            }

        } else {
            normalBackground = activity.getResources().getDrawable(com.ixrovel.themelibrary.R.drawable.rectangle_border_music_g);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolderView(ViewGroup parent, int viewType) {
        View view;
        // Both layouts need a drag handle, which bind uses without a check. The remove button and
        // checkbox may be absent because bind checks them for null.
        if(useSlidePanel)
        {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(com.ixrovel.music.R.layout.edit_track_list_item_slide_panal, parent, false);
        }
        else
        {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(com.ixrovel.music.R.layout.edit_track_list_item, parent, false);
        }


        return new ItemViewHolder(view);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // The listener reorders the backing data first, so the animation matches it; returning
        // true reports the move as handled.
        listener.moveItem(fromPosition, toPosition);
         notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int adapterPosition) {
        // On swipe-dismiss the listener removes the row from the data, then the list animates the
        // removal at the same adapter position.
        listener.removeItem(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With the default false, a long press starts no drag; drags come from the handle's
        // touch-down, which calls listener.onStartDrag.
        return dragEnabled;
    }

    public boolean dragEnabled = false;

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    // Loads the album art into the holder
    public final void loadAlbumArt(long albumId, ItemViewHolder itemHolder) {
        // Appends the album id to the art base URI, e.g. id 7 gives the base followed by /7. Glide
        // shows the placeholder from requestOptions until the bitmap arrives.
        Uri uri = ContentUris.withAppendedId(MusicUtils.albumArtUri, albumId);

        if (uri != null) {
         Glide.with(activity).asBitmap()
                    .load(uri)
                    .apply(requestOptions)
                    .into(itemHolder.albumArtView);
        } else {
            itemHolder.albumArtView.setImageResource(0);

        }
    }

    // Called to set the checked states on the items
    private void setCheckState(boolean checked, CheckBox v) {
        // A null checkbox, from a layout without one, is ignored.
        if (v != null) {
            if (checked) {
                v.setChecked(true);
            } else {
                v.setChecked(false);
            }
        }
    }

    // Set the checked items
    public void setCheckedItems(SparseBooleanArray checkedItems) {
        this.checkedItems = checkedItems;
    }

    // Sets the selection mode
    public void setSelectionMode(boolean state) {
        inSelectionMode = state;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements  ItemTouchHelperViewHolder,View.OnClickListener
    {
        public TextView titleView;
        public TextView artistView;
        public ImageView playIndicator;
        public RoundCornerImageView albumArtView;
        public ImageView dragHandle;
        public CheckBox checkView;
        public View foregroundView;
        public ImageView removeButton;

        public ItemViewHolder(View view) {


            super(view);
            titleView = (TextView) view.findViewById(com.ixrovel.music.R.id.line1);
            artistView = (TextView) view.findViewById(com.ixrovel.music.R.id.line2);
            playIndicator = (ImageView)view.findViewById(com.ixrovel.music.R.id.play_indicator);
            dragHandle = (ImageView)view.findViewById(com.ixrovel.music.R.id.dragImage);
            // removeButton and checkView stay null when the inflated layout lacks them; bind
            // checks both before use.
            removeButton= (ImageView)view.findViewById(com.ixrovel.music.R.id.removefrom_queue);
            albumArtView = (RoundCornerImageView) view.findViewById(com.ixrovel.music.R.id.image);
            foregroundView= view.findViewById(com.ixrovel.music.R.id.viewforground);
            checkView = (CheckBox) view.findViewById(com.ixrovel.music.R.id.item_check_view);

        }
        @Override
        public void onClick(View view) {

        }

        @Override
        public void onItemSelected() {
            // While the touch helper holds the row it shows normalBackground, and on release it
            // gets selectedBackground, whatever its checked state.
            itemView.setBackground(normalBackground);
        }

        @Override
        public void onItemClear() {
            itemView.setBackground(selectedBackground);
        }

        /**
         * Called from bind only in selection mode. Clicks on the row and on the checkbox both
         * report a check toggle for the row's cursor position, not its adapter position.
         */
        public void bindClickListeners()
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener !=null) {
                        // Perform action
                        listener.onItemCheckChanged(getItemPosition(getAdapterPosition()));
                    }
                }
            });

            if (checkView != null)
            {
                checkView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (listener != null)
                        {

                            // Perform action
                            listener.onItemCheckChanged(getItemPosition(getAdapterPosition()));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void
    bindCursorViewHolder(final RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        if (viewHolder instanceof ItemViewHolder)
        {
            final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;

            // pos is the cursor row for this holder. It indexes the cursor and the checked items,
            // and, with usePlayingSong, it is compared with the queue position.
            int pos = getItemPosition(viewHolder.getAdapterPosition());

            // Move cursor
            if (cursor != null && cursor.getCount() > pos) {
                cursor.moveToPosition(pos);
            }

            // Assign title
            String title = cursor.getString(titleColumn);
            itemHolder.titleView.setText(title);

            // Assign artist name
            String artist = cursor.getString(artistColumn);
            // A null artist or MediaStore's unknown marker is shown as "Unknown".
            artist=(artist == null || artist.equals(MediaStore.UNKNOWN_STRING))?"Unknown":artist;
            itemHolder.artistView.setText(artist);

            // Set visibility
            itemHolder.artistView.setVisibility(View.VISIBLE);

            // Hide the play indicator if not available
            long currentId;
            ImageView playing = itemHolder.playIndicator;
            MediaPlaybackService service = MusicUtils.sService;

            // When there is no service, or asking it throws, currentId stays -1, which no row
            // position can equal.
            if (service != null) {
                try {
                    // E.g. with usePlayingSong and queue position 3, only the row at pos 3 is
                    // marked; otherwise the service's audio id is compared with the row's audio id
                    // column.
                    if(usePlayingSong){
                        currentId = service.getQueuePosition();
                    } else {
                        currentId = service.getAudioId();
                    }
                } catch (Exception ignored) {
                    currentId = -1;
                }
            } else {
                currentId = -1;
            }

            // Listeners are set again on every bind because holders are recycled between modes. In
            // selection mode clicks toggle checks and the play indicator stays hidden.
            if (inSelectionMode) {
                playing.setVisibility(View.GONE);
                itemHolder.bindClickListeners();
            }

            else {
                // Set the click listener
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the selection-mode handlers, this passes the raw adapter
                        // position.
                        listener.onItemClick(itemHolder.getAdapterPosition());

                    }
                });

                itemHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touch-down on the handle starts a drag and touch-up reports the release;
                        // returning false leaves the event unconsumed.
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            listener.onStartDrag(itemHolder);
                        }
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
                            listener.onDragReleased(itemHolder);
                        }
                        return false;
                    }
                });

                if(itemHolder.removeButton!=null){
                    itemHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener!=null){
                                // The listener gets the adapter position, then the list animates
                                // the removal at that same position.
                                listener.removeItem(itemHolder.getAdapterPosition());
                                notifyItemRemoved(itemHolder.getAdapterPosition());
                            }
                        }
                    });
                }
            }

            // Marks the row when its position equals the queue position, or, when matching by
            // audio id with ignoreAudioId off, when its id equals the playing id.
            if ((usePlayingSong && pos==currentId)||(!usePlayingSong && !ignoreAudioId && cursor.getLong(audioIdColumn) == currentId)) {
                if (!inSelectionMode) {
                    playing.setVisibility(View.VISIBLE);
                }
            } else {
                playing.setVisibility(View.GONE);
            }

            // Load the album art
            loadAlbumArt(cursor.getLong(albumIdColumn), itemHolder);

            // Set the visibility of the checkbox
            if (itemHolder.checkView != null)
            {
                if (inSelectionMode) {
                    // Only GONE is switched to VISIBLE here and only VISIBLE to GONE below; an
                    // INVISIBLE checkbox is left alone.
                    if (itemHolder.checkView.getVisibility() == View.GONE) {
                        itemHolder.checkView.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    if (itemHolder.checkView.getVisibility() == View.VISIBLE) {
                        itemHolder.checkView.setVisibility(View.GONE);
                    }
                }
            }

            if(hideDragHandle){
                itemHolder.dragHandle.setVisibility(View.GONE);

            }
            else{
                itemHolder.dragHandle.setVisibility(View.VISIBLE);
            }

            // Handle checks
            if ((checkedItems != null)&&(itemHolder.checkView!=null))
            {
                // SparseBooleanArray.get returns false for a missing pos, so such rows get the
                // normal background. When checkedItems or the checkbox is null, the background
                // stays as the last bind left it.
                setCheckState(checkedItems.get(pos), itemHolder.checkView);

                if(checkedItems.get(pos)){
                    itemHolder.itemView.setBackground(selectedBackground);

                }
                else{
                    itemHolder.itemView.setBackground(normalBackground);

                }

            }

        }

    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Re-reads the column indexes so a new cursor with different columns, such as a playlist
        // cursor versus a plain audio cursor, is read correctly; returns the cursor passed in.
        super.swapCursor(cursor);
        bindColumns(cursor);
        return cursor;
    }

}
