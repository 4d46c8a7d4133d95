/*
 * Provides two separate StrategyBase instances that add no behavior and differ only by identity.
 */
package com.belretec.messenger.support;

public final class EmptyStrategies extends StrategyBase {

    public static final EmptyStrategies DEFAULT = new EmptyStrategies();

    public static final EmptyStrategies EMPTY = new EmptyStrategies();
}
