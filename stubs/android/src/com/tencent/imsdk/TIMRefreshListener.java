/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): told when the logged-in user's conversations change
 * (a message arrives or is sent or removed, a conversation is read or deleted, a user logs in or out). */
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
