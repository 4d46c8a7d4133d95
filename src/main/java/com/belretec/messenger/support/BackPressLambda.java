/*
 * A zero-argument Kotlin lambda bound to a bookmarks fragment. Kind 0 sends the hosting activity a
 * back press and returns Unit; any other kind just returns the fragment itself.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BackPressLambda extends Lambda implements SupplierFunction {
    public final int kind;
    public final BookmarksFragment owner;

    public BackPressLambda(BookmarksFragment owner, int kind) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.owner.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                return this.owner;
        }
    }
}
