/*
 * Builds a table from PropertyTarget ordinals to switch cases 1 to 3. Each entry sits in its own
 * try block, so a constant absent at run time leaves only its slot at 0. The array is filled in a
 * local and assigned to the static field only when complete.
 */
package com.belretec.messenger.support;

// Maps PropertyTarget constants to switch case indices
public abstract class PropertyTypeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$PropertyTarget;

    static {
        int[] indices = new int[PropertyTarget.values().length];
        try {
            indices[PropertyTarget.PROPERTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PropertyTarget.PROPERTY_GETTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[PropertyTarget.PROPERTY_SETTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$PropertyTarget = indices;
    }
}
