/*
 * Maps each SessionState ordinal to a case number from 1 to 8, so a switch can branch on small
 * fixed ints instead of enum ordinals.
 */
package com.belretec.messenger.support;

// Ordinal lookup table for switches over SessionState.
public abstract class CameraStateMapping {
    /**
     * Sized to the enum's constant count at class load; any slot not assigned below keeps 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$pn = new int[SessionState.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from SessionState at run
        // time throws a NoSuchFieldError that is swallowed and leaves only that slot at 0.
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.GET_SURFACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.OPENING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.OPENED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.RELEASING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$pn[SessionState.RELEASED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
