/*
 * A FlowSource that can create another FlowSource from a context, a capacity and an overflow
 * policy.
 */
package com.belretec.messenger.support;

public interface ScopeFactory extends FlowSource {
    FlowSource createScope(ExecutionContext context, int capacity, OverflowPolicy overflow);
}
