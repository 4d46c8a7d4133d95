/*
 * Wraps a key so that a lookup through LookupService.DEFAULT can run as a Callable; call() returns
 * that lookup's result for the key.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Callable;

public final class LookupCallable implements Callable {
    public final String key;
    public final int mode;

    public LookupCallable(String str, int i) {
        this.mode = i;
        this.key = str;
    }

    @Override
    public final Object call() {
        // Mode 0, mode 1 and any other value all run the same lookup with the key.
        switch (this.mode) {
            case 0:
                return LookupService.DEFAULT.lookup(this.key);
            case 1:
                return LookupService.DEFAULT.lookup(this.key);
            default:
                return LookupService.DEFAULT.lookup(this.key);
        }
    }
}
