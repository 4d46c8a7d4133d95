/*
 * Final flag value that passes its boolean straight to the CoroutineSource constructor.
 */
package com.belretec.messenger.support;

public final class BooleanValue2 extends CoroutineSource implements FlagValue {
    public BooleanValue2(boolean z) {
        super(z);
    }
}
