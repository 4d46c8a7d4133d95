/*
 * Value type recording a chosen option id. Equality and hash use only that id, and toString
 * renders Responded(chosenOptionId=...).
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Responded2 extends RespondedBase {
    public final String chosenOptionId;

    public Responded2(String chosenOptionId) {
        super();
        // Rejects a null id at construction, which lets hashCode and toString use it without a
        // check.
        Intrinsics.checkNotNullParameter(chosenOptionId, "chosenOptionId");
        this.chosenOptionId = chosenOptionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Responded2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chosenOptionId, ((Responded2) obj).chosenOptionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chosenOptionId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder a = StringBuilderFactory.newBuilder("Responded(chosenOptionId=");
        return BindingFactory.appendStringChar(a, this.chosenOptionId, ')');
    }
}
