/*
 * Holds an Intent beside a ListenerRegistry made anew for each holder, so two holders never share
 * listeners.
 */
package com.belretec.messenger.support;

import android.content.Intent;

public final class IntentHolder {
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
}
