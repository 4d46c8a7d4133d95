/*
 * Immutable value describing one stack frame by program counter, symbol, optional file, offset and
 * importance, with equality and hashing over all five fields.
 */
package com.belretec.messenger.support;

public final class StackFrame extends BaseModel2 {
    public final int importance;
    public final long offset;
    public final long pc;
    public final String symbol;
    public final String file;

    /**
     * symbol must be non-null for equals and hashCode to work; file may be null.
     */
    public StackFrame(final long pc, final String symbol, final String file, final long offset, final int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(final Object obj) {
        // file is compared null-safely, so two frames with null files are equal when the other
        // fields match.
        return obj == this || ((obj instanceof BaseModel2) && this.pc == ((StackFrame) obj).pc && this.symbol.equals(((StackFrame) obj).symbol) && (this.file == null ? ((StackFrame) obj).file == null : this.file.equals(((StackFrame) obj).file)) && this.offset == ((StackFrame) obj).offset && this.importance == ((StackFrame) obj).importance);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, then the fields are
        // mixed by repeated XOR and multiplication by 1000003; a null file contributes 0.
        return ((((((((((int) ((this.pc >>> 32) ^ this.pc)) ^ 1000003) * 1000003) ^ this.symbol.hashCode()) * 1000003) ^ (this.file == null ? 0 : this.file.hashCode())) * 1000003) ^ ((int) ((this.offset >>> 32) ^ this.offset))) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Frame{pc=");
        sb.append(this.pc);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append("}");
        return sb.toString();
    }
}
