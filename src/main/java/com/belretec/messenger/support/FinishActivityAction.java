/*
 * Zero-argument callback with two modes chosen by kind: 0 finishes the fragment's host activity
 * and returns Unit, and any other value returns the fragment itself.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final int kind;
    public final LoginHolderFragment host;

    public FinishActivityAction(LoginHolderFragment loginHolderFragment, int kind) {
        super(0);
        this.kind = kind;
        this.host = loginHolderFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this mode must run
                // only while it is attached.
                this.host.requireActivity().finish();
                return Unit.INSTANCE;
            default:
                return this.host;
        }
    }
}
