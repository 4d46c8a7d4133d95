/*
 * Contract for reading one numeric value from a lenient JSON reader.
 */
package com.belretec.messenger.support;

public interface NumberReader {
    Number readNumber(JsonReaderLenient reader);
}
