/*
 * Holds one DefaultScheduler, created once with argument 1 when the interface loads.
 */
package com.belretec.messenger.support;

public interface Defaults2 {
    public static final DefaultScheduler defaultScheduler = new DefaultScheduler(1);
}
