/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): the service settings (app id, region, debug logging).
 * Objects go to the app's replacement server, so app id and region are taken and not used. */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.debuggable = builder.debuggable;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {
        private boolean debuggable;

        public Builder() {
        }

        public Builder setAppidAndRegion(String appid, String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
