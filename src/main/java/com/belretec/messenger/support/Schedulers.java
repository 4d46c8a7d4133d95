package com.belretec.messenger.support;

/**
 * Two shared scheduler instances, each created once when the class is first used.
 */
public final class Schedulers {
    public static final ComputationScheduler computation = new ComputationScheduler(1);
    public static final IoScheduler io = new IoScheduler(1);
}
