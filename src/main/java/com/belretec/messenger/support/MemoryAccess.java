/*
 * Declares two abstract memory operations and keeps one direct and one buffer-based
 * implementation, both created once when the class loads.
 */
package com.belretec.messenger.support;

public abstract class MemoryAccess {
    public static final DirectMemoryAccess directAccessor;
    public static final BufferMemoryAccess bufferAccessor;

    public abstract void copyMemory(long offset, Object value);

    public abstract void putObject(ProtoMessage target, ProtoMessage source, long offset);

    static {
        DirectMemoryAccess direct = new DirectMemoryAccess();
        directAccessor = direct;
        BufferMemoryAccess buffer = new BufferMemoryAccess();
        bufferAccessor = buffer;
    }
}
