package com.alvavio.dew.svgaplayer;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A decoded SVGA 1.x movie: the view box, frame rate and frame count of movie.spec, its sprites with one
 * placement per frame, and the images the sprites draw.
 */
public class SVGAVideoEntity {
    private final double width;
    private final double height;
    private final int fps;
    private final int frames;
    private final List<Sprite> sprites = new ArrayList<>();
    private final Map<String, Bitmap> images;

    // spec is the parsed movie.spec, images maps image keys to their bitmaps.
    public SVGAVideoEntity(JSONObject spec, Map<String, Bitmap> images) throws JSONException {
        JSONObject movie = spec.getJSONObject("movie");
        JSONObject viewBox = movie.getJSONObject("viewBox");
        width = viewBox.getDouble("width");
        height = viewBox.getDouble("height");
        fps = movie.optInt("fps", 20);
        frames = movie.optInt("frames", 0);
        JSONArray spriteArray = spec.optJSONArray("sprites");
        if (spriteArray != null) {
            for (int i = 0; i < spriteArray.length(); i++) {
                sprites.add(new Sprite(spriteArray.getJSONObject(i)));
            }
        }
        this.images = images;
    }

    // Size of the view box, e.g. "300.0x300.0".
    public String getVideoSize() {
        return width + "x" + height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<Sprite> getSprites() {
        return Collections.unmodifiableList(sprites);
    }

    public Bitmap getImage(String imageKey) {
        return images.get(imageKey);
    }

    /** One layer: the key of its image and its placement in each frame. */
    public static class Sprite {
        private final String imageKey;
        private final List<Frame> frames = new ArrayList<>();

        Sprite(JSONObject json) throws JSONException {
            imageKey = json.optString("imageKey", null);
            JSONArray frameArray = json.optJSONArray("frames");
            if (frameArray != null) {
                for (int i = 0; i < frameArray.length(); i++) {
                    frames.add(new Frame(frameArray.getJSONObject(i)));
                }
            }
        }

        public String getImageKey() {
            return imageKey;
        }

        // The placement in that frame, or null when the sprite has none there.
        public Frame getFrame(int index) {
            return index >= 0 && index < frames.size() ? frames.get(index) : null;
        }
    }

    /**
     * Placement of a sprite in one frame: its opacity, the rectangle the image fills and the affine transform
     * (a, b, c, d, tx, ty: x' = a*x + c*y + tx, y' = b*x + d*y + ty) applied to it.
     */
    public static class Frame {
        public final double alpha;
        public final double x;
        public final double y;
        public final double width;
        public final double height;
        public final double a;
        public final double b;
        public final double c;
        public final double d;
        public final double tx;
        public final double ty;

        Frame(JSONObject json) {
            alpha = json.optDouble("alpha", 0);
            JSONObject layout = json.optJSONObject("layout");
            x = layout == null ? 0 : layout.optDouble("x", 0);
            y = layout == null ? 0 : layout.optDouble("y", 0);
            width = layout == null ? 0 : layout.optDouble("width", 0);
            height = layout == null ? 0 : layout.optDouble("height", 0);
            JSONObject transform = json.optJSONObject("transform");
            a = transform == null ? 1 : transform.optDouble("a", 1);
            b = transform == null ? 0 : transform.optDouble("b", 0);
            c = transform == null ? 0 : transform.optDouble("c", 0);
            d = transform == null ? 1 : transform.optDouble("d", 1);
            tx = transform == null ? 0 : transform.optDouble("tx", 0);
            ty = transform == null ? 0 : transform.optDouble("ty", 0);
        }
    }
}
