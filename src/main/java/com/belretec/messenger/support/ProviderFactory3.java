/*
 * Concrete provider that passes its host and image loader factory straight to AbstractProvider2
 * and adds nothing.
 */
package com.belretec.messenger.support;

public final class ProviderFactory3 extends AbstractProvider2 {
    public ProviderFactory3(ProviderHost host, ImageLoaderFactory avatarLoaderFactory) {
        super(host, avatarLoaderFactory);
    }
}
