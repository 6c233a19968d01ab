/*
 * Holds at most one IjkMediaPlayer: each setVideoUri* call releases the current one before
 * creating and preparing the next, and the controls and getters do nothing or return 0/false while
 * none exists. The Surface is made from the texture when it becomes available and handed to the
 * player that exists then, or to the next one at setup; it is detached and released when the
 * texture is destroyed.
 */
package com.velvodor.fenster.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.velvodor.fenster.IjkPlayerListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view of the ijkplayer engine: a TextureView that draws an IjkMediaPlayer. Each
 * setVideoUri* call builds a new player for the uri, seeks to the given second once prepared, and
 * reports to the IjkPlayerListener and the AudioTrackUpdateListener.
 */
public class IjkVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Told when the media is ready so the saved audio track can be chosen again. */
    public interface AudioTrackUpdateListener {
        /**
         * Called from onSurfaceTextureAvailable each time a new texture arrives.
         */
        void onLoadTrackForPIP();

        /**
         * Called after each prepare, once the seek is requested and the prepared listener has run.
         */
        void updateAudioTrack();
    }

    /**
     * Null before the first setVideoUri* call and after releaseVideo.
     */
    private IjkMediaPlayer ijkMediaPlayer;
    private IjkPlayerListener playerListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private AudioTrackUpdateListener audioTrackUpdateListener;
    /**
     * Null until a texture exists and again after it is destroyed.
     */
    private Surface surface;
    private int decodeMode;
    /**
     * Stored and followed by requestLayout; not otherwise read in this class.
     */
    private int aspectRatio;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public IjkMediaPlayer getIjkMediaPlayer() {
        return ijkMediaPlayer;
    }

    public void setPlayerListener(IjkPlayerListener listener) {
        playerListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** 0 = hardware, 1 = software decoding; the platform player decides itself, so it is only kept. */
    public void setDecodeMode(int mode) {
        decodeMode = mode;
    }

    public int getDecodeMode() {
        return decodeMode;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public void setVideoUriWithDecodeMode(Uri uri, int seekSeconds, int mode) {
        // Reuses the AudioTrackUpdateListener from the last setVideoUriWithListener call, which
        // may be null.
        setVideoUriWithListener(uri, seekSeconds, mode, audioTrackUpdateListener);
    }

    public void setVideoUriWithListener(Uri uri, int seekSeconds, int mode, AudioTrackUpdateListener listener) {
        decodeMode = mode;
        audioTrackUpdateListener = listener;
        // Releasing first keeps ijkMediaPlayer pointing only at the newest player.
        releaseVideo();
        final IjkMediaPlayer player = new IjkMediaPlayer();
        ijkMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            // seekSeconds is in seconds, so 90 becomes seekTo(90000); zero or negative starts from
            // the beginning.
            if (seekSeconds > 0) player.seekTo(seekSeconds * 1000L);
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            if (audioTrackUpdateListener != null) audioTrackUpdateListener.updateAudioTrack();
            if (playerListener != null) {
                playerListener.onPlayerPrepared();
                // Reports isPlaying as read at this moment rather than assuming playback started.
                playerListener.onPlayingChanged(player.isPlaying());
            }
        });
        player.setOnCompletionListener(mp -> {
            if (playerListener != null) playerListener.onPlayerCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // Both codes go into the text: what -10000 and extra 0 give "error -10000/0".
            if (playerListener != null) playerListener.onPlayerError(what, "error " + what + "/" + extra);
            return true;
        });
        try {
            // Attached before the data source when a texture already exists; otherwise
            // onSurfaceTextureAvailable attaches it later.
            if (surface != null) player.setSurface(surface);
            player.setDataSource(getContext(), uri);
            // Reported only after setDataSource succeeds, just before asynchronous preparation
            // begins.
            if (playerListener != null) playerListener.onBufferingStart();
            player.prepareAsync();
        } catch (Exception e) {
            // Reported after this call returns, as ijkplayer reports its errors.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                // The post delivers the error after this method returns; -1 marks setup failures,
                // and a null message becomes the text "null".
                if (playerListener != null) playerListener.onPlayerError(-1, String.valueOf(e.getMessage()));
            });
        }
    }

    public void startVideo() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
            // Reports true without reading the player's state.
            if (playerListener != null) playerListener.onPlayingChanged(true);
        }
    }

    public void pauseVideo() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
            if (playerListener != null) playerListener.onPlayingChanged(false);
        }
    }

    public void releaseVideo() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }
    }

    public void seekVideoTo(int positionMs) {
        // Takes milliseconds, unlike the seconds given to setVideoUri*.
        if (ijkMediaPlayer != null) ijkMediaPlayer.seekTo(positionMs);
    }

    public void setVolume(float volume) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setVolume(volume, volume);
    }

    public boolean isVideoPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    public boolean isPlaying() {
        return isVideoPlaying();
    }

    public int getCurrentPosition() {
        // Narrowed from long to int milliseconds; 0 when no player exists.
        return ijkMediaPlayer == null ? 0 : (int) ijkMediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return ijkMediaPlayer == null ? 0 : (int) ijkMediaPlayer.getDuration();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Each new texture gets a new Surface, and any current player is switched to it.
        surface = new Surface(texture);
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSurface(surface);
        if (audioTrackUpdateListener != null) audioTrackUpdateListener.onLoadTrackForPIP();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player lets go of the surface before it is released; returning true lets TextureView
        // release the texture.
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
