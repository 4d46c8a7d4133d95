/*
 * Abstract BaseState subtype that carries one mutable StateEntry field, which starts out null.
 */
package com.belretec.messenger.support;

public abstract class BaseFragmentState extends BaseState {
    public StateEntry state = null;
}
