/*
 * Mutable pair of int fields, both zero until assigned.
 */
package com.belretec.messenger.ofs;

public final class IntPair {
    public int first;
    public int second;
}
