/*
 * Event kinds whose numbers 0, 1 and 2 are fixed in the constructor and returned by getNumber.
 */
package com.belretec.messenger.support;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    private final int number_;

    MessageEventType(int i) {
        this.number_ = i;
    }

    @Override
    public final int getNumber() {
        return this.number_;
    }
}
