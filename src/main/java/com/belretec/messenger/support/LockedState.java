/*
 * Choice state recording which option was locked in, by id; equality and hash depend only on that
 * id.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class LockedState extends ChoiceState {

    public final String chosenOptionId;

    public LockedState(String chosenOptionId) {
        super();
        // A null id is rejected before the field is set, so hashCode never sees null.
        Intrinsics.checkNotNullParameter(chosenOptionId, "chosenOptionId");
        this.chosenOptionId = chosenOptionId;
    }

    @Override
    public final String toString() {
        return BindingFactory.appendStringChar(StringBuilderFactory.newBuilder("Locked(chosenOptionId="), this.chosenOptionId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockedState)) {
            return false;
        }
        return Intrinsics.areEqual(this.chosenOptionId, ((LockedState) obj).chosenOptionId);
    }

    @Override
    public final int hashCode() {
        return this.chosenOptionId.hashCode();
    }
}
