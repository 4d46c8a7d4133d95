/*
 * Turns a string into a Codabar barcode as a boolean module array, with true for bar and false for
 * space. encode first settles the start and stop guards, adding 'A' at both ends when neither end
 * has one. It then totals the module width while rejecting characters it cannot encode. Finally it
 * expands each character's 7-element pattern from CodaBarReader's tables into an array sized from
 * that total.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.Set;

public final class CodabarWriter extends OneDimensionalCodeWriter {

    /**
     * Guard letters: A–D form the normal set, and T, N, * and E form the alternative set that
     * encode maps back onto A–D. A guarded input must start and end with letters from the same
     * set.
     */
    public static final char[] startGuards;
    public static final char[] stopGuards;
    /**
     * Interior symbols that take 10 modules each, against 9 for digits, '-' and '$'.
     */
    public static final char[] extendedChars;
    /**
     * Set to 'A' in the static block and wrapped around input that has no guards.
     */
    public static final char defaultGuard;

    @Override
    public final boolean[] encode(String input) {
        // Inputs of 0 or 1 characters are always wrapped, so "" becomes "AA" and "5" becomes
        // "A5A". A lone guard such as "A" becomes "AAA", and the interior check below then rejects
        // it.
        if (input.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            input = defaultGuard + input + defaultGuard;
        } else {
            // Guard checks are case-insensitive, so "a12b" keeps its guards. The branches below
            // reject mixed sets, such as "A12T", and a guard at only one end, such as "12B".
            char firstChar = Character.toUpperCase(input.charAt(0));
            char lastChar = Character.toUpperCase(input.charAt(input.length() - 1));
            boolean startsNormal = CodaBarReader.arrayContains(startGuards, firstChar);
            boolean endsNormal = CodaBarReader.arrayContains(startGuards, lastChar);
            boolean startsAlt = CodaBarReader.arrayContains(stopGuards, firstChar);
            boolean endsAlt = CodaBarReader.arrayContains(stopGuards, lastChar);
            if (startsNormal) {
                if (!endsNormal) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + input);
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + input);
                }
                // else already has valid start/end
            } else {
                // Doesn't start with a guard
                if (endsNormal || endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + input);
                }
                // else doesn't end with guard either, so add a default
                input = defaultGuard + input + defaultGuard;
            }
        }

        // Sum up the module widths, and ensure only allowable characters
        int width = 20;
        // The 20 covers the two guard characters at 10 modules each, so only interior characters
        // are scanned: for "A12B" the width is 20 + 9 + 9 = 38. This scan is case-sensitive, so
        // lowercase letters throw.
        for (int index = 1; index < input.length() - 1; index++) {
            if (Character.isDigit(input.charAt(index)) || input.charAt(index) == '-' || input.charAt(index) == '$') {
                width += 9;
            } else {
                if (CodaBarReader.arrayContains(extendedChars, input.charAt(index))) {
                    width += 10;
                } else {
                    throw new IllegalArgumentException("Cannot encode : '" + input.charAt(index) + '\'');
                }
            }
        }

        // Adds one narrow space between each pair of adjacent characters: "A12B" has 4 characters,
        // so the length is 38 + 3 = 41 modules.
        int result_len = width + input.length() - 1;

        boolean[] result = new boolean[result_len];
        int pos = 0;
        for (int index = 0; index < input.length(); index++) {
            char c = Character.toUpperCase(input.charAt(index));
            if (index == 0 || index == input.length() - 1) {
                // The alternative start/end chars T, N, * and E are remapped to A, B, C and D
                switch (c) {
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case 'T':
                        c = 'A';
                        break;
                }
            }
            int code = 0;
            // Index i of ALPHABET lines up with index i of CHARACTER_ENCODINGS.
            for (int i = 0; i < CodaBarReader.ALPHABET.length; i++) {
                if (c == CodaBarReader.ALPHABET[i]) {
                    code = CodaBarReader.CHARACTER_ENCODINGS[i];
                    break;
                }
            }

            // Elements alternate between bar and space, starting with a bar, and bit 6 is read
            // first. A 0 bit writes one module and moves on. A 1 bit writes two modules, with
            // counter recording that the first module of the wide element is already written. A
            // character therefore takes 7 modules plus one per set bit, and the 9 and 10 totals
            // above must match those counts.
            boolean color = true;
            int counter = 0;
            int bit = 0;
            while (bit < 7) { // A character consists of 7 bits.
                result[pos] = color;
                pos++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }

            // Skipping the gap after the last character makes pos end exactly at result_len.
            if (index < input.length() - 1) {
                result[pos] = false;
                pos++;
            }
        }
        return result;
    }

    @Override
    public final Set getSupportedFormats() {
        // Reports CODABAR as the only format this writer handles.
        return Collections.singleton(BarcodeFormat.CODABAR);
    }

    static {
        startGuards = new char[]{'A', 'B', 'C', 'D'};
        stopGuards = new char[]{'T', 'N', '*', 'E'};
        extendedChars = new char[]{'/', ':', '+', '.'};
        defaultGuard = startGuards[0];
    }
}
