/*
 * Builds a ResourceDecoder from a FragmentStore.
 */
package com.belretec.messenger.support;

public interface ModelLoaderFactory {
    ResourceDecoder build2(FragmentStore fragmentStore);
}
