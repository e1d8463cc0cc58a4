/* Stand-in for QSVideoPlayer (org.song.videoplayer, not served): a video view on android.media.MediaPlayer. */
package org.song.videoplayer;

/**
 * One source of a video: its address, title and the definition it is offered as.
 */
public class QSVideo {
    private final String url;
    private final String title;
    private final String definition;
    private final String resolution;

    private QSVideo(Builder builder) {
        url = builder.url;
        title = builder.title;
        definition = builder.definition;
        resolution = builder.resolution;
    }

    public static Builder Build(String url) {
        return new Builder(url);
    }

    public String url() {
        return url;
    }

    public String title() {
        return title;
    }

    /** Short label, e.g. "高清", shown on the switch button. */
    public String definition() {
        return definition;
    }

    /** Longer label, e.g. "高清 1080P", shown when switching to it. */
    public String resolution() {
        return resolution;
    }

    public static class Builder {
        private final String url;
        private String title = "";
        private String definition = "";
        private String resolution = "";

        private Builder(String url) {
            this.url = url;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder definition(String definition) {
            this.definition = definition;
            return this;
        }

        public Builder resolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public QSVideo build() {
            return new QSVideo(this);
        }
    }
}
