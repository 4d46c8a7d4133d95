/*
 * Abstract action: subclasses implement perform; setup is an optional no-op hook.
 */
package com.belretec.messenger.support;

public abstract class BaseAction {
    public abstract void perform();

    public void setup() {
    }
}
