/*
 * Read-only, index-based access to characters, code points and word-character tests, plus
 * subsequence extraction.
 */
package com.belretec.messenger.support;

public interface CodePointSource {
    char charAt(int index);

    int codePointAt(int index);

    boolean isWordCharAt(int index);

    int length();

    CharSequence subSequence(int start, int end);
}
