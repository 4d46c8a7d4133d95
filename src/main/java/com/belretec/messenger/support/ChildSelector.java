/*
 * Selector whose nested selectors are reached by integer index through getChild.
 */
package com.belretec.messenger.support;

public interface ChildSelector extends Selector {
    Selector getChild(int i);
}
