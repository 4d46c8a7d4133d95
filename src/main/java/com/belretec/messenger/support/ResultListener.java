package com.belretec.messenger.support;

import android.os.Bundle;

/**
 * Listener for results delivered under a request key.
 */
public interface ResultListener {
    /**
     * Receives a result for the given request key.
     *
     * @param requestKey The request key the result was set for.
     * @param result The result.
     */
    public abstract void onResult(String requestKey, Bundle result);
}
