/*
 * Accumulates ValueMessage fields from one source at a time, then produces a ValueMessage. Each
 * field has a presence bit in bitField: mergeFromMessage copies only the fields whose bit is set
 * in the source, while buildPartial copies every value and rebuilds the message's bits from the
 * builder's. Builders start from create(), and parsing through mergeFrom also ends in
 * mergeFromMessage.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends MessageBuilderLite implements LiteMessageBuilder {
    // bits mark which fields have been set
    public int bitField;
    public ValueType type;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public int intValue;
    public int secondIntValue;
    public int thirdIntValue;
    public ProtoMessage nestedMessage;
    public List elements;
    public int countValue;
    public int flags;

    @Override
    public final MessageBuilderLite mergeFrom(GeneratedLiteMessage message) {
        mergeFromMessage((ValueMessage) message);
        return this;
    }

    @Override
    public final LiteMessage build() {
        ValueMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // Unlike buildPartial, this refuses a message whose isInitialized check fails.
        throw new BuildException(13, false);
    }

    @Override
    public final Object clone() {
        // Copying through buildPartial lets the clone share the frozen element list; its bit 256
        // stays clear, so it copies that list before appending to it.
        MessageBuilder messageBuilder = create();
        messageBuilder.mergeFromMessage(buildPartial());
        return messageBuilder;
    }

    public final void mergeFromMessage(ValueMessage message) {
        // Merging the shared default instance changes nothing, so it returns early.
        if (message == ValueMessage.DEFAULT_INSTANCE) {
            return;
        }
        int i = message.bitField;
        if ((i & 1) == 1) {
            ValueType valueType = message.type;
            // getClass throws NullPointerException for a null source type before any builder state
            // changes.
            valueType.getClass();
            this.bitField |= 1;
            this.type = valueType;
        }
        if ((i & 2) == 2) {
            long longValue = message.longValue;
            this.bitField |= 2;
            this.longValue = longValue;
        }
        if ((i & 4) == 4) {
            float floatValue = message.floatValue;
            this.bitField |= 4;
            this.floatValue = floatValue;
        }
        if ((i & 8) == 8) {
            double doubleValue = message.doubleValue;
            this.bitField |= 8;
            this.doubleValue = doubleValue;
        }
        if ((i & 16) == 16) {
            int intValue = message.intValue;
            this.bitField |= 16;
            this.intValue = intValue;
        }
        if ((i & 32) == 32) {
            int secondIntValue = message.secondIntValue;
            this.bitField |= 32;
            this.secondIntValue = secondIntValue;
        }
        if ((i & 64) == 64) {
            int thirdIntValue = message.thirdIntValue;
            this.bitField |= 64;
            this.thirdIntValue = thirdIntValue;
        }
        if ((i & 128) == 128) {
            ProtoMessage incoming = message.nestedMessage;
            ProtoMessage current;
            // When both sides hold a non-default nested message, a fresh ProtoMessageBuilder
            // merges current first and then incoming; otherwise incoming replaces the current one.
            if ((this.bitField & 128) == 128 && (current = this.nestedMessage) != ProtoMessage.DEFAULT_INSTANCE) {
                ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder(0);
                protoMessageBuilder.entries = Collections.emptyList();
                protoMessageBuilder.mergeFrom(current);
                protoMessageBuilder.mergeFrom(incoming);
                this.nestedMessage = protoMessageBuilder.buildPartial();
            } else {
                this.nestedMessage = incoming;
            }
            this.bitField |= 128;
        }
        if (!message.elements.isEmpty()) {
            // An empty builder list is replaced by sharing the source list, with bit 256 cleared;
            // a non-empty one is copied into an ArrayList once, marked by bit 256, before the
            // source elements are appended, so a shared list is never appended to.
            if (this.elements.isEmpty()) {
                this.elements = message.elements;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.elements = new ArrayList(this.elements);
                    this.bitField |= 256;
                }
                this.elements.addAll(message.elements);
            }
        }
        // The source's bits 256 and 512 move up one place here because bit 256 is taken by list
        // ownership.
        if ((message.bitField & 256) == 256) {
            int countValue = message.countValue;
            this.bitField |= 512;
            this.countValue = countValue;
        }
        if ((message.bitField & 512) == 512) {
            int flags = message.flags;
            this.bitField |= 1024;
            this.flags = flags;
        }
        // Unknown fields from each merged source are appended rather than replaced.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    public final ValueMessage buildPartial() {
        List builtElements;
        ValueMessage message = new ValueMessage(this);
        int bits = this.bitField;
        // Presence bits are rebuilt from the builder: builder bits 1|512 = 513 become message bits
        // 1|256 = 257, while values are copied whether set or not.
        int i = 1;
        if ((bits & 1) != 1) {
            i = 0;
        }
        message.type = this.type;
        if ((bits & 2) == 2) {
            i |= 2;
        }
        message.longValue = this.longValue;
        if ((bits & 4) == 4) {
            i |= 4;
        }
        message.floatValue = this.floatValue;
        if ((bits & 8) == 8) {
            i |= 8;
        }
        message.doubleValue = this.doubleValue;
        if ((bits & 16) == 16) {
            i |= 16;
        }
        message.intValue = this.intValue;
        if ((bits & 32) == 32) {
            i |= 32;
        }
        message.secondIntValue = this.secondIntValue;
        if ((bits & 64) == 64) {
            i |= 64;
        }
        message.thirdIntValue = this.thirdIntValue;
        if ((bits & 128) == 128) {
            i |= 128;
        }
        message.nestedMessage = this.nestedMessage;
        // A privately owned list is wrapped unmodifiable and handed back to the builder with bit
        // 256 cleared, so later merges copy it again instead of changing the built message.
        if ((this.bitField & 256) == 256) {
            builtElements = Collections.unmodifiableList(this.elements);
            this.elements = builtElements;
            this.bitField &= -257;
        } else {
            builtElements = this.elements;
        }
        message.elements = builtElements;
        if ((bits & 512) == 512) {
            i |= 256;
        }
        message.countValue = this.countValue;
        if ((bits & 1024) == 1024) {
            i |= 512;
        }
        message.flags = this.flags;
        message.bitField = i;
        return message;
    }

    @Override
    public final MessageBuilderLite mergeFrom(CodedInput codedInput, RegistrationMap registrationMap) throws InvalidMessageException {
        // A parse failure still merges whatever the InvalidMessageException carried as its partial
        // message and then rethrows; other failures leave partial null and merge nothing.
        ValueMessage partial = null;
        try {
            try {
                ValueMessage.PARSER.getClass();
                ValueMessage parsed = new ValueMessage(codedInput, registrationMap);
                mergeFromMessage(parsed);
                return this;
            } catch (InvalidMessageException e) {
                partial = (ValueMessage) e.partialMessage;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFromMessage(partial);
            }
            throw th;
        }
    }

    public static MessageBuilder create() {
        // These defaults are needed because mergeFromMessage calls elements.isEmpty(), so a bare
        // constructor would leave elements null and fail there.
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.type = ValueType.BYTE;
        messageBuilder.nestedMessage = ProtoMessage.DEFAULT_INSTANCE;
        messageBuilder.elements = Collections.emptyList();
        return messageBuilder;
    }
}
