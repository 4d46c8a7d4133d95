/*
 * An Iterable whose source is chosen by kind. Kind 0 treats the source as an object array, kind 1
 * calls a stored function to get a fresh iterator each time, kind 2 delegates to a source
 * iterable, and any other kind walks a source holder.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MultiIterable implements Iterable, Iterator2 {
    public final int kind;
    public final Object source;

    public MultiIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        Object object = this.source;
        switch (this.kind) {
            default: {
                return new MultiIterator((SourceHolder) object);
            }
            case 2: {
                return ((SourceIterable)object).iterator();
            }
            case 1: {
                // The function runs again on every call, so the Iterable can be traversed more
                // than once only if the function returns a new iterator each time.
                return new IteratorWrapper((Iterator) ((Function0) (Lambda) object).invoke());
            }
            case 0:
        }
        // Kind 0 falls through its empty case and reaches this array iterator after the switch.
        return ArrayIterators.of((Object[]) object);
    }

    public MultiIterable(Function0 function) {
        this.kind = 1;
        this.source = (Lambda) function;
    }
}
