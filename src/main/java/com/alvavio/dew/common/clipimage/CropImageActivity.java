package com.alvavio.dew.common.clipimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvavio.dew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar crop screen. It shows the centre square of the picture in the "filepath" extra; OK writes
 * that square as a JPEG into the cache dir and returns its path as "resultpath" with result code 2,
 * the code MineEditActivity waits for. Cancel returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result code MineEditActivity checks for a finished crop.
     */
    public static final int RESULT_CROPPED = 2;
    /**
     * Longest side the picture is decoded at, so large photos do not exhaust memory.
     */
    private static final int MAX_SIDE = 1080;

    private Bitmap mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ImageView cropImage = (ImageView) findViewById(R.id.crop_image);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        findViewById(R.id.crop_ok).setOnClickListener(this);

        String path = getIntent().getStringExtra("filepath");
        Bitmap source = path == null ? null : decode(path);
        if (source == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        mCropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        cropImage.setImageBitmap(mCropped);
    }

    /**
     * Decodes path, halving the size until the longest side is at most MAX_SIDE.
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crop_ok:
                String resultPath = mCropped == null ? null : save(mCropped);
                if (resultPath == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent data = new Intent();
                    data.putExtra("resultpath", resultPath);
                    setResult(RESULT_CROPPED, data);
                }
                finish();
                break;
            case R.id.crop_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Writes bitmap as a JPEG under the cache dir and returns its path, or null on an I/O error.
     */
    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
