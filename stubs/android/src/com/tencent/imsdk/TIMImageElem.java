/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): an image element; the path is a local file path
 * (messages stay on this device, so nothing is uploaded). */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
