/*
 * Runs once just before the next draw to reapply the expandable behavior's state to a child view,
 * but only if the behavior's state still equals the one captured when the listener was registered.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View child;
    public final int expectedState;
    public final ExpandableTarget dependency;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior behavior, View child, int expectedState, ExpandableTarget dependency) {
        this.behavior = behavior;
        this.child = child;
        this.expectedState = expectedState;
        this.dependency = dependency;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removing itself first makes this a single-frame hook even when the state no longer
        // matches.
        this.child.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Only apply the state if it has not changed since the listener was registered
        if (expandableBehavior.a == this.expectedState) {
            // The dependency must be a FloatingActionButton, or this cast throws
            // ClassCastException.
            expandableBehavior.s((View) this.dependency, this.child, ((FloatingActionButton) this.dependency).y.b, false);
        }
        // By the ViewTreeObserver contract, returning false cancels the current draw pass, so the
        // frame is drawn again with the new state applied.
        return false;
    }
}
