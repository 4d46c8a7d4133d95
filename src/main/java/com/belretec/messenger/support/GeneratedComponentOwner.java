package com.belretec.messenger.support;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the graph's classes use: an owner of a
 * generated component (the application, an activity, their component managers). Hilt's
 * EntryPoints.get accepts it.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
