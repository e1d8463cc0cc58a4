/* Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): the states of a transfer. */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
