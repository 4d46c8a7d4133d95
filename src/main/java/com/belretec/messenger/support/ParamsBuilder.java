/*
 * Rebuilds the stored state through a caller-supplied action that receives a scope carrying the
 * chosen type flags and the current state.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;

public final class ParamsBuilder {
    public ContextLifecycle state;

    public static void update(ParamsBuilder paramsBuilder,
                              boolean useNetwork,
                              boolean hasNetwork,
                              boolean useGnss,
                              Function1 builderAction,
                              int paramCount) {

        // Set bits mark arguments left at their default value
        useNetwork = (paramCount & 1) != 0 ? false : useNetwork;
        hasNetwork = (paramCount & 2) != 0 ? false : hasNetwork;
        useGnss = (paramCount & 4) != 0 ? false : useGnss;

        // Throws NullPointerException for a null builder before any work.
        paramsBuilder.getClass();
        int bitSet = JsonCodecKt.buildFlags(useNetwork, hasNetwork, useGnss,
                false, false, false, false, false);

        // Fails unless the flags end up non-zero, and the stored state is then left unchanged.
        if (bitSet == 0) throw new IllegalArgumentException("A type is required");

        ParamsScope builder = new ParamsScope(bitSet, paramsBuilder.state);
        builderAction.invoke(builder);
        // Whatever the action left in the scope replaces the stored state.
        paramsBuilder.state = builder.state;
    }
}
