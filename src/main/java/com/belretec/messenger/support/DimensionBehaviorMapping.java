/*
 * Maps each DimensionBehaviour constant's ordinal to a case number for switch statements: FIXED 1,
 * WRAP_CONTENT 2, MATCH_PARENT 3, MATCH_CONSTRAINT 4.
 */
package com.belretec.messenger.support;

public abstract class DimensionBehaviorMapping {
    /**
     * Sized by the enum's runtime constant count; an entry stays 0 when its constant is absent,
     * since NoSuchFieldError is caught and ignored.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$DimensionBehaviour = new int[DimensionBehaviour.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$ofs$DimensionBehaviour[DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$DimensionBehaviour[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$DimensionBehaviour[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$DimensionBehaviour[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
