/*
 * Returns a client from the shared clients list for a given string. It throws
 * GeneralSecurityException when none matches, including when the list is empty.
 */
package com.belretec.messenger.support;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static O5 getClient(String str) throws GeneralSecurityException {
        for (O5 client : (CopyOnWriteArrayList<O5>) clients) {
            boolean supported;
            synchronized (client) {
                supported = str.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return client;
            }
        }
        throw new GeneralSecurityException(CodeHelpers.concatTwo("No KMS client does support: ", str));
    }
}
