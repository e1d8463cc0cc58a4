/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): told of each state change of a transfer. */
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
