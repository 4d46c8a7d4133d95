/*
 * Parcelable value marking that no agent is available, holding three AgentInfo entries. equals,
 * hashCode and toString cover all three, and writeToParcel flattens them in order. CREATOR, an
 * IndexedCreator with index 16, is the entry point Android uses to rebuild it.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.belretec.messenger.support.b90;

public final class NoAgent extends AgentAvailability {
    public static final Parcelable.Creator<NoAgent> CREATOR = new IndexedCreator(16);
    public final AgentInfo firstAgentInfo;
    public final AgentInfo secondAgentInfo;
    public final AgentInfo thirdAgentInfo;

    public NoAgent(AgentInfo firstAgentInfo, AgentInfo secondAgentInfo, AgentInfo thirdAgentInfo) {
        super();
        b90.f(firstAgentInfo, "firstAgentInfo");
        b90.f(secondAgentInfo, "secondAgentInfo");
        b90.f(thirdAgentInfo, "thirdAgentInfo");
        this.firstAgentInfo = firstAgentInfo;
        this.secondAgentInfo = secondAgentInfo;
        this.thirdAgentInfo = thirdAgentInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("NoAgent(firstAgentInfo=");
        sb.append(this.firstAgentInfo);
        sb.append(", secondAgentInfo=");
        sb.append(this.secondAgentInfo);
        sb.append(", thirdAgentInfo=");
        sb.append(this.thirdAgentInfo);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another NoAgent whose three infos match pairwise, in order.
        if (this == object) {
            return true;
        } else if (!(object instanceof NoAgent)) {
            return false;
        } else {
            NoAgent that = (NoAgent) object;
            if (!b90.a(this.firstAgentInfo, that.firstAgentInfo)) {
                return false;
            } else if (!b90.a(this.secondAgentInfo, that.secondAgentInfo)) {
                return false;
            } else if (!b90.a(this.thirdAgentInfo, that.thirdAgentInfo)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31: for infos hashing to 1, 2 and 3, the result is (1 * 31
        // + 2) * 31 + 3 = 1026.
        int i = this.firstAgentInfo.hashCode();
        int result = i * 31;
        result = (result + this.secondAgentInfo.hashCode()) * 31;
        return this.thirdAgentInfo.hashCode() + result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        b90.f(parcel, "out");
        // Each info writes its own fields inline, with no class name or null marker, so the three
        // must be read back in this same order and none of them may be null here.
        this.firstAgentInfo.writeToParcel(parcel, flags);
        this.secondAgentInfo.writeToParcel(parcel, flags);
        this.thirdAgentInfo.writeToParcel(parcel, flags);
    }
}
