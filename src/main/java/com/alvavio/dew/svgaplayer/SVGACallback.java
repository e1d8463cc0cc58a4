package com.alvavio.dew.svgaplayer;

/**
 * Playback events of an {@link SVGAImageView}, on the main thread.
 */
public interface SVGACallback {

    // Playback was halted on a frame by stepToFrame(frame, false).
    void onPause();

    // The last loop has ended.
    void onFinished();

    // A loop has ended and the next one starts.
    void onRepeat();

    // A frame is shown; percentage is the part of the loop played so far (0..1].
    void onStep(int frame, double percentage);
}
