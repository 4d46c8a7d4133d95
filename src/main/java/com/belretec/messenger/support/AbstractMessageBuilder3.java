/*
 * Builds GeneratedMessage values copy-on-write. The builder holds one working instance, and
 * buildPartial freezes it in place and returns it. Any later change first swaps in a fresh object
 * from defaultInstance.dynamicMethod(4) and merges the frozen fields into it, so a message already
 * handed out is not touched. SchemaRegistry2 supplies the per-class schema that freezes, merges,
 * parses and checks messages; build adds a required-fields check on top of buildPartial.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public abstract class AbstractMessageBuilder3 implements Cloneable {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public AbstractMessageBuilder3(GeneratedMessage generatedMessage) {
        this.defaultInstance = generatedMessage;
        if (generatedMessage.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = (GeneratedMessage) generatedMessage.dynamicMethod(4);
    }

    public final GeneratedMessage build() {
        GeneratedMessage buildPartial = buildPartial();
        buildPartial.getClass();
        boolean z = true;
        // The byte from dynamicMethod(1) is a cached answer: 1 means initialized and 0 means not.
        // Any other value makes the schema check the fields, after which dynamicMethod(2) is
        // called.
        byte byteValue = ((Byte) buildPartial.dynamicMethod(1)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                z = SchemaRegistry2.INSTANCE.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
                buildPartial.dynamicMethod(2);
            }
        }
        if (z) {
            return buildPartial;
        }
        throw new ApiException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).", 18);
    }

    public final GeneratedMessage buildPartial() {
        // Freezing happens only once; a second call finds the instance immutable and returns the
        // same object.
        if (this.instance.isMutable()) {
            GeneratedMessage generatedMessage = this.instance;
            generatedMessage.getClass();
            SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
            schemaRegistry2.getClass();
            schemaRegistry2.schemaFor(generatedMessage.getClass()).makeImmutable(generatedMessage);
            generatedMessage.makeImmutable();
        }
        return this.instance;
    }

    public final void ensureMutableInstance() {
        // Copies only when the current instance is frozen, so repeated edits on a mutable instance
        // reuse it.
        if (!this.instance.isMutable()) {
            GeneratedMessage generatedMessage = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage generatedMessage2 = this.instance;
            SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
            schemaRegistry2.getClass();
            schemaRegistry2.schemaFor(generatedMessage.getClass()).mergeFrom(generatedMessage, generatedMessage2);
            this.instance = generatedMessage;
        }
    }

    @Override
    public final Object clone() {
        // The new builder comes from dynamicMethod(5). Assigning buildPartial() freezes this
        // builder's instance, so both builders share one immutable object and whichever changes
        // first copies it.
        AbstractMessageBuilder3 abstractMessageBuilder2 = (AbstractMessageBuilder3) this.defaultInstance.dynamicMethod(5);
        abstractMessageBuilder2.instance = buildPartial();
        return abstractMessageBuilder2;
    }

    public final void mergeFrom(byte[] bArr, int i, ExtensionRegistry extensionRegistry) {
        try {
            // Same copy step as ensureMutableInstance, so parsing never writes into a message
            // already returned by buildPartial.
            if (!this.instance.isMutable()) {
                GeneratedMessage generatedMessage = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
                GeneratedMessage generatedMessage2 = this.instance;
                SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
                schemaRegistry2.getClass();
                schemaRegistry2.schemaFor(generatedMessage.getClass()).mergeFrom(generatedMessage, generatedMessage2);
                this.instance = generatedMessage;
            }
            try {
                SchemaRegistry2 schemaRegistry22 = SchemaRegistry2.INSTANCE;
                GeneratedMessage generatedMessage3 = this.instance;
                schemaRegistry22.getClass();
                // The registry is only null-checked; parsing runs with a new UrlEntry, reading
                // from offset 0 with i as the bound.
                extensionRegistry.getClass();
                schemaRegistry22.schemaFor(generatedMessage3.getClass()).mergeFromBytes(this.instance, bArr, 0, i, new UrlEntry());
            } catch (AppException e) {
                throw e;
            } catch (IndexOutOfBoundsException unused) {
                // An index error from running past the array's end is reported as a truncated
                // message.
                throw AppException.truncatedMessage();
            } catch (IOException e2) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves unchanged through rethrowUnchecked, so the
            // method needs no throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
