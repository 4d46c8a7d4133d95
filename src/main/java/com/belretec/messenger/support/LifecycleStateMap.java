/*
 * Maps each LifecycleState ordinal to a small case number (RESUMED 1, STARTED 2, CREATED 3,
 * INITIALIZED 4), so a switch on the state can index a plain int array. Any other state keeps 0.
 */
package com.belretec.messenger.support;

public abstract class LifecycleStateMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$LifecycleState = new int[LifecycleState.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class initialization with NoSuchFieldError.
        try {
            $SwitchMap$com$dixa$messenger$ofs$LifecycleState[LifecycleState.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LifecycleState[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LifecycleState[LifecycleState.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LifecycleState[LifecycleState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
