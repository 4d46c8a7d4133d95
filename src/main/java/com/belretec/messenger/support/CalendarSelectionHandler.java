package com.belretec.messenger.support;

import java.util.Calendar;

/**
 * Every kind routes the chosen Calendar to onBirthdateSelected; kind only picks a branch, and
 * unknown kinds take the default one.
 */
public final class CalendarSelectionHandler extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final NewsletterFragment owner;

    public CalendarSelectionHandler(NewsletterFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Calendar calendar = (Calendar) obj;
                // A null Calendar is rejected before it reaches the fragment.
                Checks.paramNotNull(calendar, "it");
                this.owner.onBirthdateSelected(calendar);
                return UnitResult.INSTANCE;
            case 1:
                Calendar calendar2 = (Calendar) obj;
                Checks.paramNotNull(calendar2, "it");
                this.owner.onBirthdateSelected(calendar2);
                return UnitResult.INSTANCE;
            default:
                Calendar calendar3 = (Calendar) obj;
                Checks.paramNotNull(calendar3, "it");
                this.owner.onBirthdateSelected(calendar3);
                return UnitResult.INSTANCE;
        }
    }
}
