/*
 * Wraps a Double as an entity value and turns null into NaN. The value converts to a boolean
 * (false for NaN and zero), a number, and a string with plain digits for moderate exponents and
 * e-notation otherwise. Only a toString call is supported. Equality and hash code follow Double's,
 * so two NaN values are equal and 0.0 differs from -0.0.
 */
package com.belretec.messenger.support;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements EntityValue {
    public final Double value;

    public NumberValue(Double d2) {
        if (d2 == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d2;
        }
    }

    @Override
    public final EntityValue callFunction(String str, EmojiCompatHolder emojiCompatHolder, ArrayList arrayList) {
        // The argument list and the holder are not used. Any other name fails; for example,
        // calling "abs" on 2 gives "2.abs is not a function."
        if ("toString".equals(str)) {
            return new StringEntity(getString());
        }
        throw new IllegalArgumentException(getString() + "." + str + " is not a function.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        return this.value.equals(((NumberValue) obj).value);
    }

    @Override
    public final Boolean getBoolean() {
        Double d2 = this.value;
        // For example, -0.0 gives false and 0.5 gives true.
        return Boolean.valueOf(!Double.isNaN(d2.doubleValue()) && d2.doubleValue() != 0.0d);
    }

    @Override
    public final Double getNumber() {
        return this.value;
    }

    // Plain notation for exponents in (-7, 21), otherwise scientific notation with a lowercase, signed exponent.
    @Override
    public final String getString() {
        Double d2 = this.value;
        if (Double.isNaN(d2.doubleValue())) {
            return "NaN";
        }
        if (Double.isInfinite(d2.doubleValue())) {
            return d2.doubleValue() > 0.0d ? "Infinity" : "-Infinity";
        }
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1, not its
        // binary expansion.
        BigDecimal valueOf = BigDecimal.valueOf(d2.doubleValue());
        // Zero, including -0.0, becomes a plain zero with scale 0. Other values drop trailing
        // zeros; for example, 1200 becomes 1.2E+3 with precision 2.
        BigDecimal bigDecimal = valueOf.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : valueOf.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : valueOf.stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // All significant digits stay in the mantissa. For example 12.5 has
        // precision 3, so 2 fraction digits gives "1.25E1". DecimalFormat treats a negative result
        // as 0.
        decimalFormat.setMinimumFractionDigits(bigDecimal.precision() - 1);
        String format = decimalFormat.format(bigDecimal);
        int indexOf = format.indexOf("E");
        if (indexOf > 0) {
            // Examples: 1.0E21 formats as "1E21", and exponent 21 gives "1e+21". 1.0E-7 gives
            // "1e-7". 0.000001 has exponent -6 and stays plain as "0.000001".
            int exponent = Integer.parseInt(format.substring(indexOf + 1));
            if ((exponent < 0 && exponent > -7) || (exponent >= 0 && exponent < 21)) {
                format = bigDecimal.toPlainString();
            } else {
                format = format.replace("E-", "e-").replace("E", "e+");
            }
        }
        return format;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        // Iterating a number gives null, not an iterator.
        return null;
    }

    @Override
    public final String toString() {
        return getString();
    }

    @Override
    public final EntityValue unwrap() {
        // Returns a new NumberValue around the same Double.
        return new NumberValue(this.value);
    }
}
