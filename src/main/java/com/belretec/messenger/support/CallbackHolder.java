/*
 * Groups one holder's callback state: a listener container, a pending list, a handler built with
 * this holder, a dirty flag and a class-wide ThreadLocal.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class CallbackHolder {
    public static final ThreadLocal localState = new ThreadLocal();
    public final RemoteMessageData listeners = new RemoteMessageData();
    public final ArrayList pending = new ArrayList();
    public final MultiAdapter handler = new MultiAdapter(7, this);
    public ContextLifecycle current;
    public boolean dirty = false;
}
