/*
 * Exposes one accessor for the ViewBehavior an implementing object supplies.
 */
package com.belretec.messenger.support;

public interface BehaviorProvider {
    ViewBehavior getBehavior();
}
