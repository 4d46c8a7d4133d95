/*
 * When a transition ends, removes that transition from the list that map stores under holder.b,
 * then calls transition.w with this listener.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class TransitionEndRemover extends Qe1 {
    public final a9 map;
    public final Se1 holder;

    public TransitionEndRemover(Se1 holder, a9 map) {
        this.holder = holder;
        this.map = map;
    }

    @Override
    public final void onTransitionEnd(Oe1 transition) {
        ((ArrayList) this.map.getOrDefault(this.holder.b, null)).remove(transition);
        transition.w(this);
    }
}
