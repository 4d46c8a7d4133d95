/*
 * Looks up a package's signatures through PackageManager.getPackageInfo with GET_SIGNATURES. A
 * package that is not installed raises NameNotFoundException to the caller.
 */
package com.belretec.messenger.support;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends SharedValue {
    /**
     * The int is passed to SharedValue unchanged.
     */
    public SignatureFetcher(int i) {
        super(i);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures;
    }
}
