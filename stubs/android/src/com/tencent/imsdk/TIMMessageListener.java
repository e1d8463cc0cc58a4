/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): receives the messages other users send to the logged-in user. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returning true stops the messages from reaching the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
