/*
 * Cast UI controller bound to the mini controller's image view. On a media status update it looks
 * up the current cast session and uses Glide to load a thumbnail or album art into the view,
 * depending on the media type. It then installs a click listener that opens the expanded controls
 * screen unless the current item is a photo. Each lookup is wrapped so that an exception, such as
 * one from a missing client or metadata, ends that step quietly.
 */
package com.velvodor.fenster.cromecast;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.velvodor.fenster.ChromeCastUtils;
import com.ixrovel.themelibrary.R;

class MyCustomUIController extends UIController {

    /**
     * Must be an ImageView, because both loaders cast it when passing it to Glide.
     */
    public final View view;

    public MyCustomUIController(View view) {
        this.view = view;
    }

    @Override
    public void onMediaStatusUpdated() {
        try {
            // Uses the view's context to get the shared cast context; when no session is current,
            // nothing is loaded and the view keeps its existing image.
            CastSession castSession = CastContext.getSharedInstance(view.getContext()).getSessionManager().getCurrentCastSession();
            if (castSession != null) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
                MediaMetadata metadata = mediaInfo.getMetadata();

                if (metadata != null) {
                    // Movies and photos use a thumbnail URL string and music tracks use an
                    // album-art URI string, both read with keys from ChromeCastUtils; other media
                    // types load nothing.
                    if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MOVIE || metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_PHOTO)
                        loadImageFromUrl(metadata.getString(ChromeCastUtils.Companion.getThumbnailUrlKey()));
                    else if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
                        loadImageFromUri(Uri.parse(metadata.getString(ChromeCastUtils.Companion.getAlbumArtUriKey())));
                }
            }
        } catch (Exception e) {

        }

        try {
            // Installed again on every status update, replacing the view's previous listener,
            // including one set by the hosting fragment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Photos have no expanded controls
                    try {
                        CastContext castContext = CastContext.getSharedInstance();
                        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        MediaInfo mediaInfo = remoteMediaClient.getCurrentItem().getMedia();
                        MediaMetadata metadata = mediaInfo.getMetadata();
                        // A null current item or metadata throws inside this try and is ignored,
                        // so the click then falls through and opens the expanded controls.
                        if (metadata.getMediaType() == MediaMetadata.MEDIA_TYPE_PHOTO) return;
                    } catch (Exception ignored) {
                    }

                    try {
                        // Class.forName on the class's own name resolves that same class, so
                        // ClassNotFoundException is the only checked failure handled here.
                        Intent i = new Intent(view.getContext(), Class.forName(ExpandedControlsActivity.class.getName()));
                        view.getContext().startActivity(i);
                    } catch (ClassNotFoundException ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public final void loadImageFromUrl(String uri) {
        // Requests a thumbnail at 5% size first, and shows the video placeholder both while
        // loading and on error.
        Glide.with(view.getContext()).load(uri)
                .thumbnail(0.05f)
                .placeholder(R.drawable.video_placeholder)
                .error(R.drawable.video_placeholder)
                .into((ImageView) view);
    }

    public final void loadImageFromUri(Uri uri) {
        // A null URI skips loading; otherwise the song placeholder covers loading and failure,
        // with a thumbnail at 10% size first.
        if (uri != null)
            Glide.with(view.getContext()).load(uri)
                    .placeholder(R.drawable.song_place_holder)
                    .error(R.drawable.song_place_holder)
                    .thumbnail(0.1f)
                    .into((ImageView) view);
    }
}
