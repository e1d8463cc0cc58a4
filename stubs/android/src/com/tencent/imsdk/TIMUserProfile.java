/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): a user's profile as stored by modifySelfProfile. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Has four getters; the SDK's TIMUserProfile also gives gender, birthday and others.
 */
public class TIMUserProfile {
    private final String identifier;
    private final Map<String, Object> values;

    TIMUserProfile(String identifier, Map<String, Object> values) {
        this.identifier = identifier;
        this.values = new HashMap<>(values);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return string("Tag_Profile_IM_Nick");
    }

    public String getFaceUrl() {
        return string("Tag_Profile_IM_Image");
    }

    public String getSelfSignature() {
        return string("Tag_Profile_IM_SelfSignature");
    }

    private String string(String tag) {
        Object value = values.get(tag);
        return value == null ? "" : value.toString();
    }
}
