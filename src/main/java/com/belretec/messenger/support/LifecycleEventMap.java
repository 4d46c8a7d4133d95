/*
 * Builds a lookup table once, at class initialization, that maps each LifecycleEvent ordinal to a
 * fixed case number from 1 to 7. Switches over events therefore keep working if the enum constants
 * are reordered.
 */
package com.belretec.messenger.support;

// Maps LifecycleEvent ordinals to the case numbers used by switches over them
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$LifecycleEvent;

    static {
        int[] ordinals = new int[LifecycleEvent.values().length];
        // Each assignment is guarded on its own. If a constant is absent at runtime,
        // NoSuchFieldError is swallowed and that slot stays 0, which matches no case.
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$LifecycleEvent = ordinals;
    }
}
