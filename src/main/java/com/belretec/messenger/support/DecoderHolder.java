/*
 * Wraps one AbstractProvider2 decoder; both branches of the constructor reject a null decoder
 * through the Kotlin parameter check and store it, so variant never changes the resulting state.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DecoderHolder {
    public final AbstractProvider2 decoder;

    public DecoderHolder(AbstractProvider2 decoder, int variant) {
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                this.decoder = decoder;
                return;
            default:
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                this.decoder = decoder;
                return;
        }
    }
}
