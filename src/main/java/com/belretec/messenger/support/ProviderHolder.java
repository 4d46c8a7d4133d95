/*
 * Serializable holder for one ValueProvider, fixed at construction.
 */
package com.belretec.messenger.support;

public final class ProviderHolder extends SerializableBase {
    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
