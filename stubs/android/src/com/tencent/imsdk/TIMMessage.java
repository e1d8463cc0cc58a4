/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): a message. Each participant holds its own copy, whose
 * conversation is seen from that participant (a C2C copy's peer is the other user, a group copy's peer is the group id). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong nextId = new AtomicLong(1);

    private final List<TIMElem> elements = new ArrayList<>();
    private String msgId = "";
    private String sender = "";
    private boolean self;
    private long timestamp;
    private TIMConversation conversation;

    public TIMMessage() {
    }

    /** Returns 0 when the element was added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** The conversation this copy belongs to; null until the message is sent or received. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch at which the message was sent. */
    public long timestamp() {
        return timestamp;
    }

    /** Removes this copy from its conversation (the other participants keep theirs). */
    public boolean remove() {
        return conversation != null && conversation.removeMessage(this);
    }

    /** Stamps the sender's copy when it is sent. */
    void stamp(String sender, long timestamp, TIMConversation conversation) {
        this.msgId = String.valueOf(nextId.getAndIncrement());
        this.sender = sender;
        this.self = true;
        this.timestamp = timestamp;
        this.conversation = conversation;
    }

    /** A receiver's copy: same id, sender, time and elements, in the receiver's conversation. */
    TIMMessage copyFor(TIMConversation receiverConversation) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.msgId = msgId;
        copy.sender = sender;
        copy.self = false;
        copy.timestamp = timestamp;
        copy.conversation = receiverConversation;
        return copy;
    }
}
