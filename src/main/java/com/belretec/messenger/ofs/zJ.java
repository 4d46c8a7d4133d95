/*
 * Converts a value described as kotlin.time.Duration to and from ISO-8601 text such as PT1H30M.
 * Decoding reads one string and passes it through zg1.a into xJ, rethrowing parse errors with the
 * bad text quoted; encoding splits the long field a into hours, minutes, seconds and nanoseconds.
 */
package com.belretec.messenger.ofs;

import com.belretec.messenger.support.CodeHelpers;

public final class zJ implements Mf0 {
    public static final fK0 b = new fK0("kotlin.time.Duration", bK0.k);
    public static final zJ a = new zJ();

    @Override
    public final Object b(bE decoder) {
        int i = xJ.d;
        String decodeString = decoder.A();
        b90.f(decodeString, "value");
        try {
            return new xJ(zg1.a(decodeString));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(CodeHelpers.concatBuilderThree("Invalid ISO duration string format: '", decodeString, "'."), e);
        }
    }

    @Override
    public final void c(x81 encoder, Object obj) {
        long j = ((xJ) obj).a;
        int i = xJ.d;
        StringBuilder append = new StringBuilder();
        if (j < 0) {
            append.append('-');
        }
        append.append("PT");
        // Work on the absolute value; the sign was written above
        long j2;
        if (j < 0) {
            // Negates the part above the lowest bit and keeps that bit as is: -5 gives (3 << 1) +
            // 1 = 7.
            j2 = (-(j >> 1) << 1) + (((int) j) & 1);
            int i2 = yJ.a;
        } else {
            j2 = j;
        }
        long convertTo = xJ.f(j2, AJ.HOURS);
        int isInfinite = xJ.d(j2) ? 0 : (int) (xJ.f(j2, AJ.MINUTES) % 60);
        int isInfinite2 = xJ.d(j2) ? 0 : (int) (xJ.f(j2, AJ.SECONDS) % 60);
        int nanosecondsPart = xJ.c(j2);
        // When xJ.d holds for the original value, a fixed 9999999999999 hours is written, and
        // minutes and seconds were zeroed above.
        long j3 = xJ.d(j) ? 9999999999999L : convertTo;
        boolean z = j3 != 0;
        boolean z2 = (isInfinite2 == 0 && nanosecondsPart == 0) ? false : true;
        // Zero minutes still appear when both hours and seconds do, so 1 h 5 s gives PT1H0M5S.
        boolean z3 = (isInfinite == 0 && (!z2 || !z)) ? false : true;
        if (z) {
            append.append(j3);
            append.append('H');
        }
        if (z3) {
            append.append(isInfinite);
            append.append('M');
        }
        // Seconds are written when nonzero or when no hours or minutes were, so a zero value still
        // gets a seconds part.
        if (z2 || (!z && !z3)) {
            xJ.b(append, isInfinite2, nanosecondsPart, 9, "S", true);
        }
        String sb = append.toString();
        b90.e(sb, "toString(...)");
        encoder.r(sb);
    }

    @Override
    public final sY0 e() {
        return b;
    }
}
