/*
 * Builds a MessageLite by editing a private mutable instance and freezing it on demand. The
 * builder starts from a fresh mutable instance made by the default instance. buildPartial makes
 * that instance immutable through its schema and sets the flag, and ensureMutable copies it into a
 * new mutable instance before more edits. build adds an initialization check, and clone returns a
 * separate builder holding a merged copy of the current state.
 */
package com.belretec.messenger.support;

public abstract class AbstractMessageBuilder implements Cloneable {

    /**
     * True once instance has been frozen by buildPartial; while it is set, ensureMutable replaces
     * instance before anything writes to it.
     */
    public boolean immutable;
    public final MessageLite defaultInstance;
    public MessageLite instance;

    public AbstractMessageBuilder(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageLite) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        this.immutable = false;
    }

    public static void mergeFrom(MessageLite message, MessageLite other) {
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.getClass();
        schemaRegistry.schemaFor(message.getClass()).mergeFrom(message, other);
    }

    public final MessageLite build() {
        MessageLite result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // Thrown when the frozen message reports itself not initialized; the message stays frozen
        // inside the builder.
        throw new ApiException(14, false);
    }

    public final MessageLite buildPartial() {
        if (immutable) {
            return instance;
        }
        MessageLite message = this.instance;
        message.getClass();
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.getClass();
        schemaRegistry.schemaFor(message.getClass()).makeImmutable(message);
        immutable = true;
        return instance;
    }

    public final void ensureMutable() {
        if (immutable) {
            MessageLite message = (MessageLite) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            // The frozen contents are copied into the new instance before it is swapped in, so a
            // message already returned by buildPartial is left untouched.
            mergeFrom(message, instance);
            instance = message;
            immutable = false;
        }
    }

    @Override
    public final Object clone() {
        MessageLite message = defaultInstance;
        message.getClass();
        AbstractMessageBuilder builder = (AbstractMessageBuilder) message.dynamicMethod(MethodToInvoke.NEW_BUILDER);
        // Freezing first gives the new builder a stable snapshot to merge from; this builder stays
        // frozen until its own next ensureMutable.
        MessageLite builtPartial = buildPartial();
        builder.ensureMutable();
        mergeFrom(builder.instance, builtPartial);
        return builder;
    }
}
