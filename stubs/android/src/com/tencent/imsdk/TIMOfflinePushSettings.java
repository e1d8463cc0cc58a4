/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): offline push switch (kept by TIMManager; no push is sent). */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public TIMOfflinePushSettings() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
