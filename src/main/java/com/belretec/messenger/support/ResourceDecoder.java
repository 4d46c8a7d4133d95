/*
 * Contract for decoders that check whether they accept a source object and convert it into a
 * DecodedResource.
 */
package com.belretec.messenger.support;

public interface ResourceDecoder {
    DecodedResource decode(Object obj, int i, int i2, Options options);

    boolean handles(Object obj);
}
