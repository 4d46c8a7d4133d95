/*
 * Implements Ny with the fixed context eL.a; e clears cont and keeps the value it receives in
 * result, and function is held only as a field.
 */
package com.belretec.messenger.support;

public final class SuspendResumer implements Ny {
    public Bc0 function;
    public Ny cont;
    public Object result;

    @Override
    public final hz getContext() {
        return eL.a;
    }

    @Override
    public final void e(Object obj) {
        this.cont = null;
        this.result = obj;
    }
}
