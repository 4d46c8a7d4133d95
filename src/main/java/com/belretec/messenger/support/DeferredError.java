/*
 * Value provider that never yields a value: provideValue always throws ValueException with the
 * stored message, which stays null when the one-argument constructor is used.
 */
package com.belretec.messenger.support;

public final class DeferredError implements ValueProvider {
    public final int kind;

    public String message;

    public DeferredError(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        throw new ValueException(this.message);
    }

    @Override
    public java.lang.String toString() {
        switch (this.kind) {
            case 3: {
                // Kind 3 renders the message between angle brackets.
                return StringConcat.wrap(new StringBuilder("<"), this.message, '>');
            }
            default:
                return super.toString();
        }
    }

    public DeferredError(java.lang.String message, int i) {
        super();
        this.kind = i;
        this.message = message;
    }
}
