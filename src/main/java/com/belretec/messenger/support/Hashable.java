/*
 * Contract for objects that write their identity into a MessageDigest, with a shared UTF-8 charset
 * for encoding text.
 */
package com.belretec.messenger.support;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Hashable {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
