package com.belretec.messenger.support;

/**
 * Takes an object plus a Resumable and returns the transformed result.
 */
public interface Transformer {
    public Object transform(Object object, Resumable resumable);
}
