/*
 * Concrete IntPairSpec that passes both integers and the flag on unchanged.
 */
package com.belretec.messenger.support;

public final class FixedIntPairSpec extends IntPairSpec {
    public FixedIntPairSpec(int first, int second, boolean flag) {
        super(first, second, flag);
    }
}
