/*
 * Maps each WorkerState ordinal to a switch case number from 1 to 5, so switch statements on that
 * enum can index this array.
 */
package com.belretec.messenger.support;

public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$WorkerState;

    static {
        int[] states = new int[WorkerState.values().length];
        // Each entry is guarded separately. If a constant is absent from the enum at run time, its
        // NoSuchFieldError is ignored and that slot stays 0, as any unlisted state's slot does.
        try {
            states[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$WorkerState = states;
    }
}
