/* Stand-in for QSVideoPlayer (org.song.videoplayer, not served): a video view on android.media.MediaPlayer. */
package org.song.videoplayer;

/**
 * What a DemoQSVideoView reports. The numbers are its STATE_*, MODE_* and EVENT_* constants.
 */
public interface PlayListener {
    /** The play state changed (DemoQSVideoView.STATE_*). */
    void onStatus(int status);

    /** The window mode changed (DemoQSVideoView.MODE_*). */
    void onMode(int mode);

    /** Something happened (DemoQSVideoView.EVENT_*); extra depends on the event. */
    void onEvent(int what, Integer... extra);
}
