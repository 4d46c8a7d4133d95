/*
 * Bundles an executor, scheduler, backend, event store and guard as final fields set once in the
 * constructor, plus a shared logger named after the transport factory class.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportDispatcher implements Dispatcher {
    public static final Logger logger = Logger.getLogger(TransportFactory.class.getName());
    public final Backend backend;
    public final Executor executor;
    public final Guard guard;
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public TransportDispatcher(Executor executor, Scheduler scheduler, Backend backend, EventStore eventStore, Guard synchronizationGuard) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.backend = backend;
        this.eventStore = eventStore;
        this.guard = synchronizationGuard;
    }
}
