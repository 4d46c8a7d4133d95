/*
 * UnsafeAccessor subclass that stores and loads float, double, byte and boolean values at raw
 * offsets in a target object. Floats and doubles travel as their bit patterns through the int and
 * long field helpers, and each getter reverses the conversion its setter applied. Byte and boolean
 * access goes to UnsafeMemory, which picks aligned or unaligned helpers based on
 * USE_NATIVE_FEATURES. The helpers do not share one argument order: putIntField takes the value
 * first, putLongField takes the target first, and the getters take the offset before the target.
 */
package com.belretec.messenger.support;

import sun.misc.Unsafe;

public final class MemoryAccessor extends UnsafeAccessor {
    public final int variant;

    public MemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.variant) {
            case 0:
                // floatToIntBits gives the IEEE bits, for example 1.0f becomes 0x3F800000; every
                // NaN is collapsed to one canonical pattern.
                putIntField(Float.floatToIntBits(value), offset, target);
                return;
            default:
                putIntField(Float.floatToIntBits(value), offset, target);
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.variant) {
            case 0:
                // Unlike putIntField above, putLongField takes the target first and the value
                // last.
                putLongField(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                putLongField(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // intBitsToFloat undoes the conversion in putFloat, so a value written there reads
                // back unchanged, apart from NaN collapsing to the canonical pattern.
                return Float.intBitsToFloat(getIntField(offset, target));
            default:
                return Float.intBitsToFloat(getIntField(offset, target));
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(getLongField(offset, target));
            default:
                return Double.longBitsToDouble(getLongField(offset, target));
        }
    }

    @Override
    public final void putByte(Object object, long offset, byte value) {
        switch (this.variant) {
            case 0:
                // USE_NATIVE_FEATURES selects the aligned helper; otherwise the unaligned one
                // writes the same byte.
                if (UnsafeMemory.USE_NATIVE_FEATURES) {
                    UnsafeMemory.putByteAligned(object, offset, value);
                    return;
                } else {
                    UnsafeMemory.putByteUnaligned(object, offset, value);
                    return;
                }
            default:
                if (UnsafeMemory.USE_NATIVE_FEATURES) {
                    UnsafeMemory.putByteAligned(object, offset, value);
                    return;
                } else {
                    UnsafeMemory.putByteUnaligned(object, offset, value);
                    return;
                }
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                if (UnsafeMemory.USE_NATIVE_FEATURES) {
                    // true is stored as byte 1 and false as byte 0, using the same helper choice
                    // as putByte.
                    UnsafeMemory.putByteAligned(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemory.putByteUnaligned(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (UnsafeMemory.USE_NATIVE_FEATURES) {
                    UnsafeMemory.putByteAligned(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    UnsafeMemory.putByteUnaligned(target, offset, value ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Reads use the same aligned or unaligned choice as the writes above.
                return UnsafeMemory.USE_NATIVE_FEATURES ? UnsafeMemory.getBooleanAligned(offset, target) : UnsafeMemory.getBooleanUnaligned(offset, target);
            default:
                return UnsafeMemory.USE_NATIVE_FEATURES ? UnsafeMemory.getBooleanAligned(offset, target) : UnsafeMemory.getBooleanUnaligned(offset, target);
        }
    }
}
