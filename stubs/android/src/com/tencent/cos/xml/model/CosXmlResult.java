/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): the server's answer to a transfer. */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    /** The URL the object can be read back from. */
    public String accessUrl;

    public String printResult() {
        return httpCode + " " + httpMessage + "\n" + accessUrl;
    }
}
