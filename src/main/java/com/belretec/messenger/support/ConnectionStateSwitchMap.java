/*
 * Maps each nm constant's ordinal to a case number from 1 to 7, in the order PENDING_OPEN,
 * OPENING, OPEN, CLOSING, RELEASING, CLOSED, RELEASED, for switches over nm. Each entry is set in
 * its own try block. A constant missing at run time throws NoSuchFieldError, which is swallowed,
 * and the other entries still fill.
 */
package com.belretec.messenger.support;

public abstract class ConnectionStateSwitchMap {
    /**
     * Sized by nm.values().length, and any slot that is never assigned stays 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$nm = new int[nm.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.PENDING_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.CLOSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.RELEASING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$nm[nm.RELEASED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
