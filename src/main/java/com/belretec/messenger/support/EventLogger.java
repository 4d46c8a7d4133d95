/*
 * Declares one callback taking a timestamp, parameter bundle, origin and event name.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(long timestamp, Bundle params, String origin, String name);
}
