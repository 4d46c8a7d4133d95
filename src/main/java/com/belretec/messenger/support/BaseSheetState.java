/*
 * Abstract base that passes null and 0 to RemoteInterfaceStub while implementing
 * BarcodeDetectorCreator.
 */
package com.belretec.messenger.support;

public abstract class BaseSheetState extends RemoteInterfaceStub implements BarcodeDetectorCreator {
    public static final int flags = 0;

    protected BaseSheetState() {
        super(null, 0);
    }
}
