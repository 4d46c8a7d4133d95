/*
 * Immutable record that copies the header, payload length and payload position out of RecordParts,
 * casting each to its concrete type.
 */
package com.belretec.messenger.support;

public final class ParsedRecord {
    public final HeaderInfo header;
    public final Integer payloadLen;
    public final PositionInfo payloadPos;

    public ParsedRecord(RecordParts recordParts) {
        this.header = (HeaderInfo) recordParts.header;
        this.payloadLen = (Integer) recordParts.length;
        this.payloadPos = (PositionInfo) recordParts.position;
    }
}
