/*
 * Tracks per-target filter state for one appId: two bit sets hold the enabled and value flags, one
 * map keeps the newest timestamp in seconds per target, and another keeps a list of timestamps per
 * target. A fresh state starts empty with isNew true, while a restored one is built from saved bit
 * sets and maps with isNew false. applyEvent folds one FilterEvent into this state. For list
 * values it reads the owner's feature settings to decide whether lists are reset and deduplicated.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventFilterState {
    public final ArrayMap timestampLists;
    public final BaseFragmentDelegate owner;
    public final String appId;
    public final BitSet valueBits;
    public final BitSet enabledBits;
    public final ArrayMap latestTimestamps;
    public final boolean isNew;
    public ProtoSubmessage submessage;

    /**
     * Fresh state: every collection starts empty and submessage stays null until assigned.
     */
    public EventFilterState(BaseFragmentDelegate baseFragmentDelegate, String str) {
        this.owner = baseFragmentDelegate;
        this.appId = str;
        this.isNew = true;
        this.valueBits = new BitSet();
        this.enabledBits = new BitSet();
        this.latestTimestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    public EventFilterState(
            BaseFragmentDelegate baseFragmentDelegate,
            String str,
            ProtoSubmessage protoSubmessage,
            BitSet bitSet,
            BitSet bitSet2,
            ArrayMap arrayMap,
            ArrayMap arrayMap2) {
        this.owner = baseFragmentDelegate;
        this.appId = str;
        this.valueBits = bitSet;
        this.enabledBits = bitSet2;
        // The passed map itself is stored, so later applyEvent updates also show in the caller's
        // map.
        this.latestTimestamps = arrayMap;
        this.timestampLists = new ArrayMap();
        // Each saved timestamp seeds a one-element list for its key, so a restored state starts
        // with at most one list entry per target.
        for (Object obj : arrayMap2.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) arrayMap2.getOrDefault((Integer) obj, null));
            this.timestampLists.put((Integer) obj, arrayList);
        }
        this.isNew = false;
        this.submessage = protoSubmessage;
    }

    public final void applyEvent(FilterEvent event) {
        int targetId;
        int i = 0;
        // Kind 0 reads the id from a SessionTarget and every other kind from a ClientTarget; a
        // target of the other type throws ClassCastException.
        switch (event.kind) {
            case 0:
                targetId = ((SessionTarget) event.target).getId();
                break;
            default:
                targetId = ((ClientTarget) event.target).getId();
                break;
        }
        Boolean bool = event.enabled;
        // A null enabled or value leaves the existing bit untouched.
        if (bool != null) {
            this.enabledBits.set(targetId, bool.booleanValue());
        }
        Boolean bool2 = event.value;
        if (bool2 != null) {
            this.valueBits.set(targetId, bool2.booleanValue());
        }
        if (event.timestamp != null) {
            Long l = (Long) this.latestTimestamps
                    .getOrDefault(Integer.valueOf(targetId), null);
            // Integer division drops the last three digits, so 5999 becomes 5. A later 5000 also
            // gives 5 and is not stored, because only a strictly larger value replaces the old
            // one.
            long longValue = event.timestamp / 1000;
            if (l == null || longValue > l) {
                this.latestTimestamps.put(Integer.valueOf(targetId), longValue);
            }
        }
        if (event.listValue != null) {
            List list = (List) this.timestampLists.getOrDefault(targetId, null);
            if (list == null) {
                list = new ArrayList();
                this.timestampLists.put(targetId, list);
            }
            // Non-session kinds clear the list first, so afterwards it holds just the new value.
            switch (event.kind) {
                case 0:
                    i = 0;
                    break;
                default:
                    i = 1;
                    break;
            }
            if (i != 0) {
                list.clear();
            }
            FlagsInitializer.init();
            FeatureSettings settings = ((ActivityState) this.owner.state).settings;
            // With the filter flag on, a session target that is resetting also clears its list
            // before the add.
            if (settings.isEnabled(this.appId, Flags.filterFlag)) {
                boolean z;
                switch (event.kind) {
                    case 0:
                        z = ((SessionTarget) event.target).isResetting();
                        break;
                    default:
                        z = false;
                        break;
                }
                if (z) {
                    list.clear();
                }
            }
            FlagsInitializer.init();
            FeatureSettings settings2 = ((ActivityState) this.owner.state).settings;
            // With the flag on, a value already in the list after dividing by 1000 is not added
            // twice. With it off, every event appends, so 2000 and 2999 both add 2.
            if (settings2.isEnabled(this.appId, Flags.filterFlag)) {
                long longValue2 = event.listValue / 1000;
                if (!list.contains(longValue2)) {
                    list.add(longValue2);
                }
            } else {
                list.add(event.listValue / 1000);
            }
        }
    }
}
