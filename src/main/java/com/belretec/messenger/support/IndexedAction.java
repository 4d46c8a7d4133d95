/*
 * No-argument function whose result depends on kind. Kind 0 passes position to an
 * ActionDispatcher's callback and returns Unit. Any other kind returns the ListHolder item at
 * position, cast to CallableMarker.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexedAction extends Lambda implements Function0 {
    public final Object index;
    public final int position;
    public final int kind;

    public IndexedAction(int i, int i2, Object obj) {
        super(0);
        this.kind = i2;
        this.index = obj;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ActionDispatcher) this.index).callback.invoke(Integer.valueOf(this.position));
                return Unit.INSTANCE;
            default:
                Object obj2 = ((ListHolder) this.index).getItems().get(this.position);
                // A null element makes this throw, so callers never receive null. An out-of-range
                // position throws from get first.
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                return (CallableMarker) obj2;
        }
    }
}
