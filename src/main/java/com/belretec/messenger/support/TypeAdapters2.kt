/*
 * Keeps a class-to-serializer lookup table and a helper that capitalizes a string's first
 * character with ROOT-locale case rules.
 */
package com.belretec.messenger.support

import java.util.Locale

object TypeAdapters2 {
    /**
     * Declared as Any, so callers must cast it to a Map before looking a class up.
     */
    val serializers: Any = mapOf(
        String::class to E81.a,
        Char::class to gp.a,
        CharArray::class to bp.c,
        Double::class to TI.a,
        DoubleArray::class to QI.c,
        Float::class to lS.a,
        FloatArray::class to jS.c,
        Long::class to Km0.a,
        LongArray::class to Im0.c,
        Ch1::class to Gh1.a,
        Dh1::class to Fh1.c,
        Int::class to B80.a,
        IntArray::class to x80.c,
        xh1::class to Bh1.a,
        yh1::class to Ah1.c,
        Short::class to a41.a,
        ShortArray::class to Z31.c,
        Ih1::class to Mh1.a,
        Jh1::class to Lh1.c,
        Byte::class to si.a,
        ByteArray::class to hi.c,
        rh1::class to vh1.a,
        sh1::class to uh1.c,
        Boolean::class to Mg.a,
        BooleanArray::class to Lg.c,
        Unit::class to Yh1.b,
        Void::class to iy0.a,
        xJ::class to zJ.a
    )

    /**
     * Empty input comes back unchanged, and a first character that is not lower-case is kept, so
     * "Abc" and "1bc" are returned as given.
     */
    fun capitalize(str: String): String {
        if (str.isNotEmpty()) {
            val strBuilder = StringBuilder()
            val substring: String
            val charAt = str.get(0)
            if (Character.isLowerCase(charAt)) {
                val upperCase = charAt.toString().uppercase(Locale.ROOT)
                // Multi-character upper cases keep their first letter and lower the rest, so 'ß'
                // gives "SS" and then "Ss".
                if (upperCase.length > 1) {
                    // U+0149 keeps its full upper-case expansion
                    if (charAt != 329.toChar()) {
                        substring = upperCase.get(0).toString() + upperCase.substring(1)
                            .lowercase(Locale.ROOT)
                    } else {
                        substring = upperCase
                    }
                } else {
                    // Title case is used rather than upper case, so 'ǆ' becomes 'ǅ', not 'Ǆ'.
                    substring = Character.toTitleCase(charAt).toString()
                }
            } else {
                substring = charAt.toString()
            }
            strBuilder.append(substring)
            // Only the first character changes: "hELLO" becomes "HELLO".
            strBuilder.append(str.substring(1))
            return strBuilder.toString()
        }
        return str
    }
}
