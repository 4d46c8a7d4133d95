/*
 * Combines four interfaces and adds a readiness flag and an untyped item list.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface PixelEventBatch extends ClassifierDescriptor, Dispatchable, SignalSource, RequestFactory {
    boolean isReady();

    List getItems();
}
