/*
 * Holds a fixed request code with a result state and an argument bundle that start null and can be
 * reassigned.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

public final class PendingResult {
    public final int requestCode;
    public ResultState state;
    public Bundle args;

    public PendingResult(int requestCode) {
        this.requestCode = requestCode;
        state = null;
        args = null;
    }
}
