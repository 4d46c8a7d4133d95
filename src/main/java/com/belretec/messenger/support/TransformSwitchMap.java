/*
 * Maps each MergePathsMode ordinal to a fixed case number from 1 to 5, so switches over the enum
 * keep their cases even if its constant order changes. Each entry sits in its own try block, so a
 * constant missing at run time only leaves 0 in its slot instead of failing class loading.
 */
package com.belretec.messenger.support;

public abstract class TransformSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$MergePathsMode = new int[MergePathsMode.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$support$MergePathsMode[MergePathsMode.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MergePathsMode[MergePathsMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MergePathsMode[MergePathsMode.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MergePathsMode[MergePathsMode.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$MergePathsMode[MergePathsMode.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
