/*
 * Mode subclass that provides a shared INHERITED instance named "inherited" with its flag set to
 * false.
 */
package com.belretec.messenger.support;

public final class InheritedMode extends ModeBase {
    public static final InheritedMode INHERITED = new InheritedMode("inherited", false);

    public InheritedMode(String str, boolean z) {
        super(str, z);
    }
}
