/* Stand-in for QSVideoPlayer (org.song.videoplayer, not served): a video view on android.media.MediaPlayer. */
package org.song.videoplayer.media;

import android.content.Context;
import android.view.Surface;

/**
 * A decoder behind DemoQSVideoView. Subclasses need a public constructor taking a Callback; the
 * view makes them by reflection from the class given to setDecodeMedia. Callbacks arrive on the
 * main thread.
 */
public abstract class BaseMedia {

    public interface Callback {
        void onPrepared(BaseMedia media);

        void onCompletion(BaseMedia media);

        /** true when playback stalls to buffer, false when it resumes. */
        void onBuffering(BaseMedia media, boolean buffering);

        void onVideoSizeChanged(BaseMedia media, int width, int height);

        void onError(BaseMedia media, int what, int extra);
    }

    protected final Callback callback;

    public BaseMedia(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts loading url; onPrepared or onError follows. false if it could not even start.
     */
    public abstract boolean prepare(Context context, String url);

    /** Where the picture goes; null detaches it. */
    public abstract void setSurface(Surface surface);

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(int positionMs);

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract boolean isPlaying();

    /** Frees the decoder; may be called from any thread. */
    public abstract void release();
}
