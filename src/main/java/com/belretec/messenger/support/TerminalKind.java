/*
 * Two-value enum whose labels equal the constant names; copyValues returns a cloned array rather
 * than a shared one.
 */
package com.belretec.messenger.support;

public enum TerminalKind {
    NON_TERMINAL("NON_TERMINAL"),
    TERMINAL("TERMINAL");

    private final String label;

    TerminalKind(String label) {
        this.label = label;
    }

    public static TerminalKind[] copyValues() {
        return values().clone();
    }

    public final String getLabel() {
        return this.label;
    }
}
