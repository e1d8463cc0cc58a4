/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): transfer progress in bytes. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
