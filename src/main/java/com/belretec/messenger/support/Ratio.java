/*
 * Pairs two longs whose text form depends on the constructor used. The two-argument constructor
 * formats as numerator/denominator, so 16 and 9 give 16/9. The three-argument one ignores its int
 * and keeps Object's default toString.
 */
package com.belretec.messenger.support;

public final class Ratio {

    // 1 formats as "numerator/denominator", 0 uses the default object string
    public final int kind;

    public final long numerator;

    public final long denominator;

    public Ratio(long numerator, long denominator) {
        this.kind = 1;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return this.numerator + "/" + this.denominator;
            default:
                return super.toString();
        }
    }

    public Ratio(long numerator, long denominator, int ignored) {
        this.kind = 0;
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
