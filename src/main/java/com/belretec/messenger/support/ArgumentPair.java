/*
 * Immutable pair of a Source and a ResultCallback.
 */
package com.belretec.messenger.support;

public final class ArgumentPair {
    public final ResultCallback first;
    public final Source second;

    /**
     * The argument order differs from the field order: source goes to second and receiver goes to
     * first.
     */
    public ArgumentPair(Source source, ResultCallback receiver) {
        this.first = receiver;
        this.second = source;
    }
}
