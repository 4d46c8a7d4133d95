package com.belretec.messenger.support;

/**
 * Turns one {@link Stream} into another.
 */
public interface Transformer2 {

    /**
     * Applies this transformer to the given stream.
     *
     * @param stream the stream to transform
     * @return the transformed stream
     */
    Stream apply(Stream stream);
}
