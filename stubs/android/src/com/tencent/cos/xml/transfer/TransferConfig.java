/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): transfer settings; every upload is a single PUT, so
 * there is nothing to set. */
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
