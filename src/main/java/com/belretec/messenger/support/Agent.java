/*
 * Parcelable value type holding one string id. Equality, hash code and text form depend only on
 * id, and the parcel carries nothing but that string, so id is the whole parcelled state.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Agent extends ParcelableBase {

    public static final Parcelable.Creator<Agent> CREATOR = new ParcelCreator2(2);

    public final String id;

    public Agent(String id) {
        super();
        Intrinsics.f(id, "id");
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two agents are equal exactly when their ids match. hashCode uses the same field, so the two
     * stay consistent in hash-based collections.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Agent)) {
            return false;
        }
        Agent agent = (Agent) obj;
        if (!Intrinsics.a(this.id, agent.id)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return CodeHelpers.appendStringChar(StringBuilderFactory.create("Agent(id="), this.id, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.f(out, "out");
        out.writeString(this.id);
    }
}
