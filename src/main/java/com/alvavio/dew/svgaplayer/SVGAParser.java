/*
 * Turns an SVGA 1.x zip from the app's assets into an SVGAVideoEntity. decodeFromAssets runs the
 * work on a shared thread pool. There, unzip loads every zip entry into memory, readSpec parses
 * movie.spec as JSON, and decode turns the PNG entries named in the spec's images map into
 * bitmaps. The result is then posted to the main looper as onComplete, or as onError when decoding
 * failed.
 */
package com.alvavio.dew.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Decodes SVGA 1.x files: a zip holding "movie.spec" (JSON) and the PNG images it names. Decoding runs on a
 * background thread; the result is handed over on the main thread.
 */
public class SVGAParser {
    private static final String TAG = "SVGAParser";
    /**
     * Shared by every parser and grows threads as needed, so several decodes can run at once,
     * while their callbacks still arrive one by one on the main thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    /**
     * Tied to the main looper, so callbacks may touch views even though decoding ran on a pool
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    // Decodes the file of that name in assets/.
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                InputStream in = null;
                try {
                    in = context.getAssets().open(name);
                    // A missing movie.spec arrives here as an IOException and a malformed or
                    // incomplete spec as a JSONException; both leave entity null, which turns into
                    // onError below.
                    entity = decode(in);
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "cannot decode " + name, e);
                } finally {
                    // Closed in finally so the asset stream is released whether decoding succeeded
                    // or threw.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                final SVGAVideoEntity result = entity;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onComplete(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    static SVGAVideoEntity decode(InputStream in) throws IOException, JSONException {
        Map<String, byte[]> entries = unzip(in);
        JSONObject spec = readSpec(entries);
        Map<String, Bitmap> images = new HashMap<>();
        JSONObject imageNames = spec.optJSONObject("images");
        if (imageNames != null) {
            Iterator<String> keys = imageNames.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Image values are entry names without the extension, so key "a" with value "img1"
                // looks up "img1.png". A missing or undecodable entry is skipped, so getImage
                // later returns null for that key.
                byte[] png = entries.get(imageNames.getString(key) + ".png");
                Bitmap bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
                if (bitmap != null) {
                    images.put(key, bitmap);
                }
            }
        }
        return new SVGAVideoEntity(spec, images);
    }

    static JSONObject readSpec(Map<String, byte[]> entries) throws IOException, JSONException {
        byte[] spec = entries.get("movie.spec");
        if (spec == null) {
            throw new IOException("no movie.spec");
        }
        return new JSONObject(new String(spec, "UTF-8"));
    }

    // Entry name -> content of every file in the zip.
    static Map<String, byte[]> unzip(InputStream in) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            if (entry.isDirectory()) {
                continue;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int n;
            // read returns -1 at the end of the current entry, so this loop copies just one entry
            // and the next getNextEntry moves on to the following one.
            while ((n = zip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // A later entry with the same name replaces the earlier one.
            entries.put(entry.getName(), out.toByteArray());
        }
        return entries;
    }
}
