/*
 * Checked exception whose Status constructor joins Status field b, ": ", and field c, using an
 * empty string when c is null.
 */
package com.belretec.messenger.support;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        super(status.b + ": " + (status.c != null ? status.c : ""));
    }

    public StatusException() {
    }

    public StatusException(String str) {
        super(str);
    }

    public StatusException(String str, Throwable th) {
        super(str, th);
    }

    public StatusException(Throwable th) {
        super(th);
    }
}
