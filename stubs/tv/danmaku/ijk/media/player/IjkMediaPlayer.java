// Stand-in for ijkplayer's IjkMediaPlayer (native FFmpeg player, not on Maven Central): the members
// the app calls, handed on to the platform android.media.MediaPlayer. A start() before the player
// is prepared is kept and done once it is prepared, as ijkplayer does.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean startWhenPrepared;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            if (startWhenPrepared) {
                startWhenPrepared = false;
                player.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        });
        player.setOnErrorListener((mp, what, extra) -> onErrorListener != null && onErrorListener.onError(this, what, extra));
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletionListener = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }
    public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }

    public void setDataSource(Context context, Uri uri) throws java.io.IOException {
        player.setDataSource(context, uri);
    }

    public void setDataSource(String path) throws java.io.IOException {
        player.setDataSource(path);
    }

    public void setSurface(Surface surface) { player.setSurface(surface); }

    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }

    public void setWakeMode(Context context, int mode) { player.setWakeMode(context, mode); }

    public void prepareAsync() {
        prepared = false;
        player.prepareAsync();
    }

    public void start() {
        if (prepared) player.start(); else startWhenPrepared = true;
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) player.pause();
    }

    public void stop() {
        startWhenPrepared = false;
        player.stop();
        prepared = false;
    }

    public void reset() {
        startWhenPrepared = false;
        prepared = false;
        player.reset();
    }

    /**
     * ijkplayer's release() also drops the listeners set on it; here they stay set after the
     * platform player is released.
     */
    public void release() {
        prepared = false;
        player.release();
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void seekTo(long msec) {
        if (prepared) player.seekTo((int) msec);
    }

    public long getCurrentPosition() { return prepared ? player.getCurrentPosition() : 0; }

    public long getDuration() { return prepared ? player.getDuration() : 0; }

    public int getAudioSessionId() { return player.getAudioSessionId(); }

    public void setVolume(float left, float right) { player.setVolume(left, right); }

    /** Playback speed; the platform player takes it from API 23. */
    public void setSpeed(float speed) {
        // Ignored before the player is prepared, and the rate goes to the platform player's
        // PlaybackParams rather than to ijkplayer's own FFmpeg engine.
        if (prepared) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public ITrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] infos = prepared ? player.getTrackInfo() : new MediaPlayer.TrackInfo[0];
        ITrackInfo[] tracks = new ITrackInfo[infos.length];
        for (int i = 0; i < infos.length; i++) {
            final MediaPlayer.TrackInfo info = infos[i];
            tracks[i] = new ITrackInfo() {
                @Override public int getTrackType() { return info.getTrackType(); }
                @Override public String getLanguage() { return info.getLanguage(); }
            };
        }
        return tracks;
    }

    public void selectTrack(int index) { player.selectTrack(index); }

    public void deselectTrack(int index) { player.deselectTrack(index); }

    public int getSelectedTrack(int trackType) { return prepared ? player.getSelectedTrack(trackType) : -1; }
}
