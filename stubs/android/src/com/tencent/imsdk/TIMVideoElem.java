/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): a video element; the path is a local file path
 * (messages stay on this device, so nothing is uploaded). */
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
