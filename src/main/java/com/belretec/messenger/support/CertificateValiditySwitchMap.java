/*
 * Builds a lookup from each CertificateValidity ordinal to a switch case number from 1 to 4;
 * constants not listed keep 0.
 */
package com.belretec.messenger.support;

public abstract class CertificateValiditySwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$CertificateValidity;

    static {
        int[] iArr = new int[CertificateValidity.values().length];
        // Each catch lets a constant that is missing at run time leave its slot at 0 instead of
        // failing class setup.
        try {
            iArr[CertificateValidity.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CertificateValidity.OVER_6_MONTH_IN_FUTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CertificateValidity.LESS_THAN_6_DAYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CertificateValidity.IN_PAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$support$CertificateValidity = iArr;
    }
}
