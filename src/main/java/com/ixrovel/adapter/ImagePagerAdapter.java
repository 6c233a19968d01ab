/*
 * Pages through album art for each track in the playback service's queue, using a snapshot of
 * queue ids taken at construction and replaced by refreshTrackIds or reloadTrackIds.
 * instantiateItem picks a layout and placeholder by theme and loads art with Glide from the
 * media-store album-art URI; for the page at the current queue position, it also passes the art to
 * Palette so the colour listener gets colours from it. Tapping another page moves the service's
 * queue position and rebuilds all pages, because getItemPosition always reports POSITION_NONE.
 */
package com.ixrovel.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.palette.OnExtractColorFromBitmap;
import com.ixrovel.themelibrary.palette.Palette;

public class ImagePagerAdapter extends PagerAdapter {
    public final RequestOptions requestOptions;
    public Activity activity;
    public long[] trackIds;
    /**
     * Values 0 to 5 pick a page layout; 1 and 2 also skip colour extraction.
     */
    public int theme = 0;
    public LayoutInflater inflater;
    /**
     * circleView holds the circle of the page instantiated most recently and is the fallback when
     * a poster has no circle tag.
     */
    public ImageView circleView, paletteTarget;
    public OnExtractColorFromBitmap colorListener;


    public ImagePagerAdapter(Activity activity, int theme, OnExtractColorFromBitmap paletteListener) {
        this.colorListener = paletteListener;
        this.activity = activity;
        this.theme = theme;
        this.inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // With no service the queue is null and the pager shows zero pages.
        trackIds = MusicUtils.sService != null ? MusicUtils.sService.getQueue() : null;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.place_holder_sq)
                .format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    }

    @Override
    public int getCount() {
        if (trackIds != null)
            return trackIds.length;
        else return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, so play buttons and art follow the new queue position.
        return POSITION_NONE;
    }

    /**
     * Load track in view pager
     *
     * @param track_id :this is id of track
     * @param poster   : ImageView to load image
     */
    public final void loadAlbumArt(long track_id, final ImageView poster, final int position) {
        Uri uri = Uri.parse("content://media/external/audio/media/" + track_id + "/albumart");
        // Themes other than 1 and 2 decode a bitmap, with a 10% thumbnail first, so colours can be
        // taken from it; themes 1 and 2 load straight into the view.
        if (theme != 1 && theme != 2) {
            Glide.with(activity)
                    .asBitmap()
                    .thumbnail(0.1f)
                    .load(uri)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap b, Transition transition) {
                            poster.setImageBitmap(b);
                            // Colours are taken only for the page at the current queue position,
                            // using the circle tagged on this poster when present.
                            if (MusicUtils.sService != null && position == MusicUtils.sService.getQueuePosition()) {
                                Object pageCircle = poster.getTag(R.id.circle);
                                new Palette(activity, poster, uri, requestOptions, colorListener,
                                        pageCircle instanceof ImageView ? (ImageView) pageCircle : circleView, null, null);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }

                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            // On failure the page shows a placeholder and, for the current queue
                            // position, passes fixed fallback colours to the listener.
                            poster.setImageResource(com.ixrovel.themelibrary.R.drawable.song_place_holder);

                            if (MusicUtils.sService != null && position == MusicUtils.sService.getQueuePosition()) {
                                colorListener.onReadyColors(Color.parseColor("#005DA2"), Color.parseColor("#121314"), paletteTarget);
                            }

                        }
                    });
        } else {
            Glide.with(activity)
                    .load(uri)
                    .apply(requestOptions)
                    .into(poster);
        }
    }

    /**
     * update the track list from the playback queue
     */
    public void refreshTrackIds() {
        // With no service this leaves the old snapshot and does not notify.
        if (MusicUtils.sService != null) {
            trackIds = MusicUtils.sService.getQueue();
            notifyDataSetChanged();
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout;

        // Theme 5 reuses the theme 4 layout; any value outside 0 to 5 falls back to the default
        // layout with the square placeholder.
        switch (theme) {
            case 0:
                requestOptions.placeholder(R.drawable.place_holder_round);
                imageLayout = inflater.inflate(R.layout.pager_item, container, false);
                break;
            case 1:
                requestOptions.placeholder(R.drawable.place_holder_sq);
                imageLayout = inflater.inflate(R.layout.pager_item_theme_1, container, false);
                break;
            case 2:
                requestOptions.placeholder(R.drawable.place_holder_sq);
                imageLayout = inflater.inflate(R.layout.pager_item_theme_2, container, false);
                break;
            case 3:
                requestOptions.placeholder(R.drawable.place_holder_round);
                imageLayout = inflater.inflate(R.layout.pager_item_theme_3, container, false);
                break;
            case 4:
                requestOptions.placeholder(R.drawable.place_holder_round);
                imageLayout = inflater.inflate(R.layout.pager_item_theme_4, container, false);
                break;
            case 5:
                requestOptions.placeholder(R.drawable.place_holder_round);
                imageLayout = inflater.inflate(R.layout.pager_item_theme_4, container, false);
                break;
            default:
                requestOptions.placeholder(R.drawable.place_holder_sq);
                imageLayout = inflater.inflate(R.layout.pager_item, container, false);
        }

        final ImageView poster = imageLayout.findViewById(R.id.imageView5);
        final ImageView circle = imageLayout.findViewById(R.id.circle);
        // Tagging the poster with its own circle lets the async Glide callback find this page's
        // circle after circleView has moved on to a later page.
        poster.setTag(R.id.circle, circle);
        circleView = circle;

        if (theme == 4) {
            circle.setColorFilter(activity.getResources().getColor(R.color.theme4_tint));
        }

        final ImageView playButton = imageLayout.findViewById(com.ixrovel.themelibrary.R.id.play);

        /** load the album art when the queue is present, otherwise show a placeholder**/
        if (trackIds != null) {
            // position indexes the queue snapshot; loading is skipped when the activity is
            // finishing.
            if (trackIds != null && trackIds.length > 0)
                if (activity != null && !activity.isFinishing()) {
                    loadAlbumArt(trackIds[position], poster, position);
                }
        } else {
            // Without a queue the page shows a placeholder and Palette is started with a null URI.
            poster.setImageResource(R.drawable.ic_placeholder_big);
            new Palette(activity, poster, null, requestOptions, colorListener, circleView, null, null);
        }


        if (playButton != null) {
            // Pages other than the current one show a play icon; the current page, or any page
            // when there is no service, shows a transparent image.
            if (MusicUtils.sService != null && position != MusicUtils.sService.getQueuePosition()) {
                playButton.setImageResource(R.drawable.ic_play_circle_filled_white_48dp);
            } else {
                playButton.setImageResource(android.R.color.transparent);
            }
        }
        /** Tapping the art jumps to that queue position**/
        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the page that is already current does nothing.
                if (MusicUtils.sService != null && position != MusicUtils.sService.getQueuePosition()) {
                    MusicUtils.sService.setQueuePosition(position);
                    notifyDataSetChanged();
                    if (playButton != null)
                        playButton.setImageResource(android.R.color.transparent);
                }
            }
        });
        // The layout itself is returned so isViewFromObject's identity check matches it.
        container.addView(imageLayout);
        return imageLayout;
    }

    /**
     * reload all tracks
     */
    public void reloadTrackIds() {
        // Same steps as refreshTrackIds: re-read the queue and notify, but only when the service
        // exists.
        if (MusicUtils.sService != null) {
            trackIds = MusicUtils.sService.getQueue();
            notifyDataSetChanged();
        }
    }
}
