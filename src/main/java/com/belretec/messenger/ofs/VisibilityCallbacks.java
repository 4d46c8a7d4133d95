/*
 * Implementers supply both onShown and onHidden, neither taking arguments.
 */
package com.belretec.messenger.ofs;

public interface VisibilityCallbacks {
    void onShown();

    void onHidden();
}
