/*
 * Abstract builder extending dI1 whose subclasses must implement buildClient, making a K6 from a
 * Context, a Looper, t9 storage, an untyped object and two listeners.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Looper;

import com.belretec.messenger.support.K6;
import com.belretec.messenger.support.dI1;
import com.belretec.messenger.support.fZ;
import com.belretec.messenger.support.gZ;
import com.belretec.messenger.support.t9;

public abstract class ClientBuilder extends dI1 {

    public abstract K6 buildClient(Context context, Looper looper, t9 storage, Object obj, fZ progressListener, gZ connectionListener);
}
