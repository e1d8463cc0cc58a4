/* Stand-in for QSVideoPlayer (org.song.videoplayer, not served): a video view on android.media.MediaPlayer. */
package org.song.videoplayer.media;

/**
 * The ijkplayer decoder is not available here, so this one also decodes with
 * android.media.MediaPlayer.
 */
public class IjkMedia extends AndroidMedia {
    public IjkMedia(Callback callback) {
        super(callback);
    }
}
