/*
 * Android IInterface offering a version query and one event callback carrying a time, extras, a
 * name and an origin.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    int getInterfaceVersion();

    void notifyEvent(long timestamp, Bundle extras, String name, String origin);
}
