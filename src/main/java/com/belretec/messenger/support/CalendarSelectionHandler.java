/*
 * Adapts a one-argument callback that takes a Calendar to the owning NewsletterFragment's
 * onBirthdateSelected handler. Every kind value, including any other than 0 and 1, takes the same
 * path: cast the argument, reject null, forward it and return Unit.
 */
package com.belretec.messenger.support;

import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarSelectionHandler extends Lambda implements Function1 {
    public final int kind;
    public final NewsletterFragment owner;

    public CalendarSelectionHandler(NewsletterFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind only picks a branch, and the three branches do the same work.
        switch (this.kind) {
            case 0:
                Calendar calendar = (Calendar) obj;
                // A null argument throws here, before the fragment is called.
                Intrinsics.checkNotNullParameter(calendar, "it");
                this.owner.onBirthdateSelected(calendar);
                return Unit.INSTANCE;
            case 1:
                Calendar calendar2 = (Calendar) obj;
                Intrinsics.checkNotNullParameter(calendar2, "it");
                this.owner.onBirthdateSelected(calendar2);
                return Unit.INSTANCE;
            default:
                Calendar calendar3 = (Calendar) obj;
                Intrinsics.checkNotNullParameter(calendar3, "it");
                this.owner.onBirthdateSelected(calendar3);
                return Unit.INSTANCE;
        }
    }
}
