/*
 * Abstract base whose subclasses write to a CodedOutputStream and expose a count plus start and
 * end builders.
 */
package com.belretec.messenger.support;

public abstract class ContentState2 implements ContentContract {
    public abstract void bind(CodedOutputStream output);

    public abstract int getCount();

    public abstract MessageBuilderLite getEnd();

    public abstract MessageBuilderLite getStart();
}
