/*
 * Reads everything a URL's stream yields into memory and decodes those bytes as a Bitmap. Any
 * scheme that java.net.URL can open works as the source. The call blocks while it reads.
 */
package com.alvavio.dew.common.wx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qcloud.core.util.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

public class ShareBitmapUtil {

  Bitmap thumbBmp;

  /**
   * Returns null when opening or reading the stream throws IOException, and also when
   * BitmapFactory cannot decode the bytes. Both streams use 2048-byte buffers.
   */
  public static Bitmap GetLocalOrNetBitmap(String url) {
    Bitmap bitmap = null;
    try (BufferedInputStream bufferedInputStream =
        new BufferedInputStream(new URL(url).openStream(), 2048)) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream, 2048);
      IOUtils.copy(bufferedInputStream, bufferedOutputStream);
      // Flushing pushes the last buffered bytes (up to 2048) into the byte array stream. Without
      // it, toByteArray would miss the tail of the image.
      bufferedOutputStream.flush();
      byte[] bytes = byteArrayOutputStream.toByteArray();
      bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }
}
