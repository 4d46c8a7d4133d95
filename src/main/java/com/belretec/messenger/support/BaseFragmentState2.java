/*
 * Abstract base that passes null and 0 to RemoteInterfaceStub while marking itself a
 * FragmentMarker.
 */
package com.belretec.messenger.support;

public abstract class BaseFragmentState2 extends RemoteInterfaceStub implements FragmentMarker {
    public static final int flags = 0;

    protected BaseFragmentState2() {
        super(null, 0);
    }
}
