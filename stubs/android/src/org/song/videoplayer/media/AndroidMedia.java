/* Stand-in for QSVideoPlayer (org.song.videoplayer, not served): a video view on android.media.MediaPlayer. */
package org.song.videoplayer.media;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/**
 * Decodes with android.media.MediaPlayer.
 */
public class AndroidMedia extends BaseMedia implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener {
    private MediaPlayer player;
    private boolean prepared;

    public AndroidMedia(Callback callback) {
        super(callback);
    }

    @Override
    public boolean prepare(Context context, String url) {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        try {
            Uri uri = Uri.parse(url);
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                player.setDataSource(context, uri);
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
            return true;
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            return false;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared) {
            player.pause();
        }
    }

    @Override
    public void seekTo(int positionMs) {
        if (player != null && prepared) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public void release() {
        MediaPlayer old = player;
        player = null;
        prepared = false;
        if (old != null) {
            old.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        callback.onPrepared(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion(this);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            callback.onBuffering(this, true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            callback.onBuffering(this, false);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        callback.onVideoSizeChanged(this, width, height);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onError(this, what, extra);
        return true;
    }
}
