/*
 * Builds ProtoMessage3 values with one optional int field whose presence is bit 0 of bitField0.
 * build and clone copy the value and that bit into a new message, and the merge methods fold
 * another message's set field, extensions and unknown fields into this builder.
 */
package com.belretec.messenger.support;

public final class MessageBuilder3 extends AbstractMessageBuilder2 {
    public int bitField0;
    public int value;

    public MessageBuilder3() {
    }

    @Override
    public final ContentState2 build() {
        ProtoMessage3 message = new ProtoMessage3(this);
        // Only bit 0 is carried over: a bitField0 of 5 (binary 101) gives 1, and 4 gives 0.
        int to_bitField = (this.bitField0 & 1) != 1 ? 0 : 1;
        message.value = this.value;
        message.bitField0 = to_bitField;
        if (!message.isInitialized()) {
            throw new BuildException(13, false);
        }
        return message;
    }

    @Override
    public final Object clone() {
        MessageBuilder3 copy = new MessageBuilder3();
        ProtoMessage3 message = new ProtoMessage3(this);
        int from_bitField = this.bitField0;
        int to_bitField = 0;
        if ((from_bitField & 1) == 1) {
            to_bitField = 1;
        }
        int value = this.value;
        message.value = value;
        message.bitField0 = to_bitField;
        // The copy is filled by merging the snapshot, so it receives the value only when its
        // presence bit is set.
        copy.mergeFrom(message);
        return copy;
    }

    @Override
    public final MessageBuilderLite mergeFromInput(CodedInput input, RegistrationMap registry) throws InvalidMessageException {
        ProtoMessage3 message = null;
        try {
            ProtoMessage3.PARSER.getClass();
            message = new ProtoMessage3(input, registry);
        } catch (InvalidMessageException e) {
            // Merge whatever was parsed before the failure
            message = (ProtoMessage3) e.unfinishedMessage;
            throw e;
        } finally {
            // Runs on success and on failure; on failure the partial message is merged before the
            // exception leaves, and a null message is skipped.
            if (message != null) {
                mergeFrom(message);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilderLite mergeFromMessage(LiteMessage other) {
        mergeFrom((ProtoMessage3) other);
        return this;
    }

    public final void mergeFrom(ProtoMessage3 message) {
        // The shared default instance carries nothing to merge, so it is skipped by identity.
        if (message == ProtoMessage3.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bitField0 & 1) == 1) {
            int i = message.value;
            this.bitField0 |= 1;
            this.value = i;
        }
        mergeExtensionFields(message);
        unknownFields = unknownFields.concat(message.unknownFields);
    }
}
