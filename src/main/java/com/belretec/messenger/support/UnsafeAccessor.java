/*
 * Wraps sun.misc.Unsafe for raw field and array access by memory offset. The final methods pass
 * int, long and object reads and writes, and array layout queries, to the held instance. Boolean,
 * byte, float and double access is left to subclasses. Each offset must be used with an object of
 * the class it was computed for.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public abstract boolean getBoolean(long j, Object obj);

    public abstract double getDouble(long j, Object obj);

    public abstract float getFloat(long j, Object obj);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getArrayBaseOffset(Class cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    /**
     * Together with the base offset, this gives the address of slot i as base plus i times scale.
     */
    public final int getArrayIndexScale(Class cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    /**
     * The arguments come offset first and then target, the reverse of the Unsafe call; the put
     * methods order their arguments differently from one another, so check each signature.
     */
    public final int getIntField(long j, Object obj) {
        return this.unsafe.getInt(obj, j);
    }

    public final long getLongField(long j, Object obj) {
        return this.unsafe.getLong(obj, j);
    }

    public final void getFieldOffset(Field field) {
        this.unsafe.objectFieldOffset(field);
    }

    public final Object getObjectField(long j, Object obj) {
        return this.unsafe.getObject(obj, j);
    }

    public final void putIntField(int value, long offset, Object obj) {
        this.unsafe.putInt(obj, offset, value);
    }

    public final void putLongField(Object obj, long offset, long value) {
        this.unsafe.putLong(obj, offset, value);
    }

    public final void putObjectField(long offset, Object obj, Object value) {
        this.unsafe.putObject(obj, offset, value);
    }
}
