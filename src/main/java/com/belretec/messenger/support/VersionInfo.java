/*
 * Protobuf-style message with major, minor, patch and build integers plus a level and a kind enum.
 * Field presence lives in bitField0, one bit per field from 1 for major to 32 for language; the
 * parsing constructor sets these bits, and getSerializedSize and writeTo only handle fields whose
 * bit is set. The computed size is cached in memoizedSerializedSize, and enum numbers with no
 * matching constant are kept as raw values in unknownFields instead of being dropped.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class VersionInfo extends LiteMessage {
    public VersionLevel level;
    public VersionKind language;
    public static final MessageParser PARSER = new MessageParser(27);
    public static final VersionInfo DEFAULT_INSTANCE;
    /**
     * Memo flags use -1 for not yet computed; isInitialized turns -1 into 1, and getSerializedSize
     * replaces -1 with the summed size.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    /**
     * Holds fields the parser did not match, including unknown enum numbers, and writeTo writes
     * them back last.
     */
    public ByteChunk unknownFields;
    public int bitField0;
    public int major;
    public int minor;
    public int patch;
    public int build;

    static {
        // Default field values match the parsing constructor's starting values, with bitField0
        // left at zero so no field counts as present.
        VersionInfo instance = new VersionInfo();
        DEFAULT_INSTANCE = instance;
        instance.major = 0;
        DEFAULT_INSTANCE.minor = 0;
        DEFAULT_INSTANCE.level = VersionLevel.ERROR;
        DEFAULT_INSTANCE.patch = 0;
        DEFAULT_INSTANCE.build = 0;
        DEFAULT_INSTANCE.language = VersionKind.LANGUAGE_VERSION;
    }

    public VersionInfo() {
        this.unknownFields = ByteChunk.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        // No field is required, so a first call with the flag at -1 settles on true and caches it
        // as 1.
        if (memoizedIsInitialized == 1) {
            return true;
        } else {
            if (memoizedIsInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int k;
        int memoizedIsInitialized = this.memoizedSerializedSize;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized;
        } else {
            // The language term is held in this separate variable and added at the end together
            // with the unknown-field bytes; e.g. with only bits 1 and 32 set the size is two terms
            // plus unknownFields.size().
            memoizedIsInitialized = 0;
            if ((bitField0 & 1) == 1) {
                k = g60.k(1, this.major);
            } else {
                k = 0;
            }
            if ((this.bitField0 & 2) == 2) {
                k += g60.k(2, this.minor);
            }
            if ((this.bitField0 & 4) == 4) {
                k += g60.j(3, this.level.getNumber());
            }
            if ((this.bitField0 & 8) == 8) {
                k += g60.k(4, this.patch);
            }
            if ((this.bitField0 & 16) == 16) {
                k += g60.k(5, this.build);
            }
            if ((this.bitField0 & 32) == 32) {
                memoizedIsInitialized = g60.j(6, this.language.getNumber());
            }
            // Later calls return this cached sum, so it reflects the fields as they were at the
            // first call.
            int size = memoizedIsInitialized + k + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final MessageBuilderLite newBuilderForType() {
        return VersionInfoBuilder.create();
    }

    @Override
    public final MessageBuilderLite toBuilder() {
        VersionInfoBuilder builder = VersionInfoBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(final g60 codedOutputStream) {
        // Computes and caches the size before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.P(1, this.major);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.P(2, this.minor);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.O(3, this.level.getNumber());
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.P(4, this.patch);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.P(5, this.build);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutputStream.O(6, this.language.getNumber());
        }
        // Unknown fields go last, after the known fields in field-number order.
        codedOutputStream.U(this.unknownFields);
    }

    /**
     * Starts from default field values, then reads tags until tag 0 or a false skipField; each tag
     * is field number times 8 plus wire type, so 8, 16, 24, 32, 40 and 48 are fields 1 to 6 as
     * varints.
     */
    public VersionInfo(final ProtoReader input) {
        try {
            this.major = 0;
            this.minor = 0;
            this.level = VersionLevel.ERROR;
            this.patch = 0;
            this.build = 0;
            this.language = VersionKind.LANGUAGE_VERSION;
            final UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            final g60 output = g60.A(unknownFieldSetBuilder, 1);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0 |= 0x1;
                            this.major = input.readInt();
                        } else if (tag == 16) {
                            this.bitField0 |= 0x2;
                            this.minor = input.readInt();
                        } else if (tag == 24) {
                            // An enum number without a constant is written, tag then value, into
                            // the unknown-field output, and the level bit stays clear.
                            final int levelValue = input.readInt();
                            final VersionLevel levelValueOf = VersionLevel.valueOf(levelValue);
                            if (levelValueOf == null) {
                                output.Y(tag);
                                output.Y(levelValue);
                            } else {
                                this.bitField0 |= 0x4;
                                this.level = levelValueOf;
                            }
                        } else if (tag == 32) {
                            this.bitField0 |= 0x8;
                            this.patch = input.readInt();
                        } else if (tag == 40) {
                            this.bitField0 |= 0x10;
                            this.build = input.readInt();
                        } else if (tag == 48) {
                            final int languageValue = input.readInt();
                            final VersionKind languageValueOf = VersionKind.valueOf(languageValue);
                            if (languageValueOf == null) {
                                output.Y(tag);
                                output.Y(languageValue);
                            } else {
                                this.bitField0 |= 0x20;
                                this.language = languageValueOf;
                            }
                        } else if (!input.skipField(tag, output)) {
                            done = true;
                        }
                    } catch (final n90 ex) {
                        // Sets the exception's a field to this partly parsed message before
                        // rethrowing; a plain IOException is first wrapped in a new n90 carrying
                        // its message.
                        ex.a = this;
                        throw ex;
                    } catch (final IOException ex) {
                        final n90 wrapped = new n90(ex.getMessage());
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (final Throwable ex) {
                    // On any failure output.w() is still attempted and unknownFields is filled in
                    // finally, so the message keeps its partial state when the exception leaves.
                    try {
                        output.w();
                    } catch (final IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.toByteChunk();
                    }
                    throw ex;
                }
            }
            // The normal end runs the same steps and ignores an IOException from output.w(), so
            // unknownFields is assigned on every path.
            try {
                output.w();
            } catch (final IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.toByteChunk();
            }
        } catch (final Throwable undeclared) {
            // Rethrows whatever was caught unchanged, checked exceptions included.
            throw rethrow(undeclared);
        }
    }

    public VersionInfo(final VersionInfoBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
