package com.alvavio.dew.common.mp3;

import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;

/**
 * Plays one voice clip from a URL. The Lottie animation runs while the clip plays and is reset when
 * it ends or is stopped; the SeekBar follows the playing position.
 */
public class Mp3ManagerPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final String TAG = "Mp3ManagerPlayer";
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * True from playUrl until the clip ends, fails or is stopped. Static: there is one clip at a time.
     */
    public static boolean isPlaying = false;

    private final SeekBar seekBar;
    private final LottieAnimationView animationView;
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public Mp3ManagerPlayer(SeekBar seekBar, LottieAnimationView animationView) {
        this.seekBar = seekBar;
        this.animationView = animationView;
    }

    /**
     * Starts loading url; playback and the animation begin once it is prepared.
     */
    public void playUrl(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(url);
            isPlaying = true;
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "playUrl " + url, e);
            stop();
        }
    }

    /**
     * Stops the clip, resets the animation and the SeekBar, and releases the player.
     */
    public void stop() {
        release();
        isPlaying = false;
        seekBar.setProgress(0);
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setProgress(0f);
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        seekBar.setMax(mp.getDuration());
        mp.start();
        if (animationView != null) {
            // Repeats until stop, since a clip is usually longer than one run of the animation.
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.playAnimation();
        }
        handler.post(progressTask);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError " + what + "/" + extra);
        stop();
        return true;
    }
}
