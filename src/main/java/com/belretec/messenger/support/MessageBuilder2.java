/*
 * Builder for a message with a mode number and two repeated lists. The mergeFrom methods read from
 * coded input or copy another message in, buildPartial snapshots the fields into a MessageImpl,
 * and build also requires that snapshot to be initialized. Bits 2 and 4 of bitField0 mark that the
 * builder owns a mutable copy of entries or extras. buildPartial seals those lists as unmodifiable
 * and clears the bits, so the next merge copies before appending and leaves the built message's
 * list unchanged.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends AbstractMessageBuilder2 {
    public int bitField0;
    public int mode;
    public List entries;
    public List extras;

    public static MessageBuilder2 newBuilder() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.mode = 6;
        builder.entries = Collections.emptyList();
        builder.extras = Collections.emptyList();
        return builder;
    }

    @Override
    public final ContentState2 build() {
        MessageImpl buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        // An uninitialized result is rejected with an ApiException instead of being returned.
        throw new ApiException(13, false);
    }

    @Override
    public final Object clone() {
        MessageBuilder2 newBuilder = newBuilder();
        // Cloning goes through buildPartial, which also seals this builder's own lists, so both
        // builders share the same unmodifiable lists until one of them merges more data.
        newBuilder.mergeFromMessage(buildPartial());
        return newBuilder;
    }

    @Override
    public final MessageBuilderLite mergeFrom(CodedInput codedInput, RegistrationMap registrationMap) throws InvalidProtocolBufferException {
        MessageImpl messageImpl = null;
        MessageImpl messageImpl2;
        try {
            try {
                MessageImpl.PARSER.getClass();
                messageImpl2 = new MessageImpl(codedInput, registrationMap);
            } catch (InvalidProtocolBufferException e) {
                // A parse failure can carry the partly read message, which is merged before the
                // rethrow so that fields read so far are kept.
                messageImpl = (MessageImpl) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (messageImpl != null) {
                mergeFromMessage(messageImpl);
            }
            throw th;
        }
        mergeFromMessage(messageImpl2);
        return this;
    }

    @Override
    public final MessageBuilderLite mergeFrom(MessageLite messageLite) {
        mergeFromMessage((MessageImpl) messageLite);
        return this;
    }

    public final MessageImpl buildPartial() {
        MessageImpl messageImpl = new MessageImpl(this);
        // Only the mode-present bit goes to the message; bits 2 and 4 are used only inside the
        // builder.
        boolean z = (this.bitField0 & 1) == 1;
        messageImpl.mode = this.mode;
        if ((this.bitField0 & 2) == 2) {
            this.entries = Collections.unmodifiableList(this.entries);
            // With the list now wrapped, the builder no longer owns a mutable copy, and clearing
            // bit 2 forces a copy on the next merge.
            this.bitField0 &= -3;
        }
        messageImpl.entries = this.entries;
        if ((this.bitField0 & 4) == 4) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField0 &= -5;
        }
        messageImpl.extras = this.extras;
        messageImpl.bitField0 = z ? 1 : 0;
        return messageImpl;
    }

    public final void mergeFromMessage(MessageImpl messageImpl) {
        // Merging the shared default instance leaves the builder unchanged.
        if (messageImpl == MessageImpl.DEFAULT_INSTANCE) {
            return;
        }
        if ((messageImpl.bitField0 & 1) == 1) {
            int mode = messageImpl.mode;
            this.bitField0 |= 1;
            this.mode = mode;
        }
        if (!messageImpl.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                // An empty builder list simply adopts the message's list without copying, and bit
                // 2 stays clear because that list isn't the builder's own.
                this.entries = messageImpl.entries;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    // For example, if the builder holds [a], adopted from message M, then merging
                    // [b] first copies it to a new list [a], sets bit 2 and appends b, so M's list
                    // is untouched.
                    this.entries = new ArrayList(this.entries);
                    this.bitField0 |= 2;
                }
                this.entries.addAll(messageImpl.entries);
            }
        }
        if (!messageImpl.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = messageImpl.extras;
                this.bitField0 &= -5;
            } else {
                if ((this.bitField0 & 4) != 4) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField0 |= 4;
                }
                this.extras.addAll(messageImpl.extras);
            }
        }
        mergeExtensions(messageImpl);
        // Unknown fields from both sides are concatenated, with this builder's fields first.
        this.unknownFields = this.unknownFields.concat(messageImpl.unknownFields);
    }
}
