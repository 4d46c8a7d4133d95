/*
 * Zero-argument function that, each time it is invoked, combines one key set of a RegistryMaps
 * with the matching keys of a KeyProvider through DispatcherProvider.plus. Nothing is cached, so
 * every call recomputes the result.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyKeySet extends Lambda implements Function0 {

    public final int index;
    public final RegistryMaps source;
    public final KeyProvider target;

    public LazyKeySet(RegistryMaps maps, KeyProvider provider, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = i;
        this.source = maps;
        this.target = provider;
    }

    @Override
    public final Object invoke() {
        // index 0 combines the first key sets, any other index the second ones
        switch (this.index) {
            case 0:
                return DispatcherProvider.plus(this.source.first.keySet(), this.target.firstKeys());
            default:
                return DispatcherProvider.plus(this.source.second.keySet(), this.target.secondKeys());
        }
    }
}
