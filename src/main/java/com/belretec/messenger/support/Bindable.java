/*
 * Exposes a MessageStatus controller and whether the implementer is currently active.
 */
package com.belretec.messenger.support;

public interface Bindable {
    MessageStatus getController();

    boolean isActive();
}
