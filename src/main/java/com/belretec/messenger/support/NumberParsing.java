/*
 * Two lenient parsers that turn text into a Double or Float only when it matches
 * FloatPattern.REGEX, and give null for any other input.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class NumberParsing extends NumberParsingBase {
    // Returns null unless the text passes the float pattern and parses.
    public static Double toDoubleOrNull(String param) {
        Intrinsics.checkNotNullParameter(param, "<this>");
        Double result = null;
        try {
            // The pattern check runs first, so text it rejects never reaches parseDouble; a
            // NumberFormatException still lands in the empty catch and yields null.
            if (FloatPattern.REGEX.matches(param)) {
                result = Double.parseDouble(param);
            }
        } catch (NumberFormatException nfx) {
        }
        return result;
    }

    public static Float toFloatOrNull(String param) {
        Float result = null;
        try {
            if (FloatPattern.REGEX.matches(param)) {
                result = Float.parseFloat(param);
            }
        } catch (NumberFormatException nfx) {
        }
        return result;
    }
}
