/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): stream helpers. */
package com.tencent.qcloud.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    /** Copies in to out until the end of in; returns the number of bytes copied. Neither stream is closed. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
