/*
 * Declares an abstract factory whose single create method returns a MessageModel.
 */
package com.belretec.messenger.support;

public abstract class ScreenFactory {
    public abstract MessageModel create();
}
