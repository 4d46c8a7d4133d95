/*
 * Accessibility delegate for a RecyclerView that forwards events, node info and actions to the
 * view's layout manager. Each override first lets the base delegate do its part. It then calls the
 * layout manager only when recyclerView.O() is false and a layout manager is attached; otherwise
 * the base result stands. A separate ItemAccessibilityDelegate is created holding a reference back
 * to this object.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView recyclerView;
    public final ItemAccessibilityDelegate accessibilityDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Passing this gives the item delegate access to the RecyclerView held here.
        this.accessibilityDelegate = new ItemAccessibilityDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // When the host is not a RecyclerView, event population is left entirely to the base call.
        if ((host instanceof RecyclerView) && !this.recyclerView.O()) {
            RecyclerView recyclerView = (RecyclerView) host;
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().g0(event);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityActionNames info) {
        // Node info goes to the wrapped delegate through info.nodeInfo rather than through super.
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.O() && recyclerView.getLayoutManager() != null) {
            androidx.recyclerview.widget.e layoutManager = recyclerView.getLayoutManager();
            // The recycler arguments come from layoutManager.b, not from host or the recyclerView
            // field.
            RecyclerView layoutRecyclerView = layoutManager.b;
            layoutManager.h0(layoutRecyclerView.b, layoutRecyclerView.S0, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // An action consumed by the base delegate returns true at once and never reaches the
        // layout manager.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.O() && recyclerView.getLayoutManager() != null) {
            androidx.recyclerview.widget.e layoutManager = recyclerView.getLayoutManager();
            RecyclerView layoutRecyclerView = layoutManager.b;
            return layoutManager.v0(layoutRecyclerView.b, layoutRecyclerView.S0, action, args);
        }
        // Reached when the guard fails, reporting the action as not handled.
        return false;
    }
}
