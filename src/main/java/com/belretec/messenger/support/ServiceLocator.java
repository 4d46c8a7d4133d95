/*
 * Looks up a Service by class, or checks whether one is available.
 */
package com.belretec.messenger.support;

public interface ServiceLocator {
    Service getService(Class arg1);

    boolean hasService(Class arg1);
}
