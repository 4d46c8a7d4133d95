/*
 * IllegalArgumentException whose message joins a fixed prefix with the two ints y and z.
 */
package com.belretec.messenger.support;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int y, int z) {
        super(CodeHelpers.concatIntPair("Unpaired surrogate at index ", "", y, z));
    }
}
