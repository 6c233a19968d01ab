/*
 * Shows the album art of one queue position as a pager page and, on tap, makes that position the
 * current one. The position comes from the constructor and is saved in the arguments. When the
 * framework recreates the page through the no-argument constructor, onAttach restores the position
 * and re-reads the queue from the playback service. onActivityCreated, which runs after
 * onCreateView has found the image view, loads the art for the song at that position. It asks
 * Palette for colours only when this page is the playing one or the queue is unavailable.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.palette.Palette;

public class ScreenSlidePageFragment extends Fragment {
    /**
     * Bundle key under which the position survives recreation.
     */
    private static final String ARG_POSITION = "position";
    public Activity activity;
    /**
     * Receives colours extracted from the art; only the three-argument constructor sets it.
     */
    public OnExtractColorFromBitmap colorListener;

    // Song ids of the queue and the layout inflater.
    public long[] songIds;
    public LayoutInflater inflater;
    public int position;
    public ImageView albumArtView;
    /**
     * Placeholder, RGB_565 decoding and automatic disk caching for every Glide load and Palette
     * call on this page.
     */
    public final RequestOptions requestOptions;

    /**
     * Used by the framework when it recreates the page: onAttach takes the position back from the
     * arguments, and the activity and the queue afresh. The colour listener is not restored.
     */
    public ScreenSlidePageFragment() {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.place_holder_sq).
                format(DecodeFormat.PREFER_RGB_565).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public ScreenSlidePageFragment(Activity activity,
                                   int position,
                                   OnExtractColorFromBitmap colorListener) {
        this();
        this.activity = activity;
        this.position = position;
        this.colorListener = colorListener;
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        setArguments(args);

        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // This takes a snapshot of the queue at construction, so later queue changes are not seen.
        // MusicUtils.sService must be non-null here.
        this.songIds = MusicUtils.sService.getQueue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null activity means the no-argument constructor was used. If the service is absent,
        // the queue stays null and the page shows the placeholder.
        if (activity == null) {
            activity = requireActivity();
            position = requireArguments().getInt(ARG_POSITION);
            songIds = MusicUtils.sService != null ? MusicUtils.sService.getQueue() : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the page layout.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.pager_item_theme_6, container, false);

        // Album art view of the page.
        albumArtView = (ImageView) rootView.findViewById(R.id.imageView5);


        return rootView;

    }

    public final void onImageClick(View view) {

        // Skips the call when this page is already the current queue position.
        if ((MusicUtils.sService != null) && (position != MusicUtils.sService.getQueuePosition())) {
            MusicUtils.sService.setQueuePosition(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a queue the big placeholder is shown, and Palette gets a null URI.
        if(songIds == null) {
            albumArtView.setImageResource(R.drawable.ic_placeholder_big);

            // Extract color listener
            if (colorListener != null) {

                new Palette(activity,albumArtView, null,  requestOptions, colorListener,
                        null,
                        null,
                        null);
            }
        }

        else if (songIds != null && songIds.length > 0 && activity != null && !activity.isFinishing()) {
            loadAlbumArt(songIds[position], position);
        }

        // Set after loading so that a tap on the art calls onImageClick.
        albumArtView.setOnClickListener(this::onImageClick);
    }

    public final void loadAlbumArt(long albumId, int position) {
        // Set the album art
        Uri uri = Uri.parse("content://media/external/audio/media/"+albumId+"/albumart");

        Glide.with(activity)
                .load(uri)
                .apply(requestOptions)
                .into(albumArtView);

        // Colours are extracted only for the page at the service's current queue position, so
        // other pages do not report colours.
        if (position == MusicUtils.sService.getQueuePosition()) {
            // Extract color listener
            if (colorListener != null) {
                new Palette(activity,albumArtView, uri,  requestOptions, colorListener,
                        null,
                        null,
                        null);
            }
        }
    }
}
