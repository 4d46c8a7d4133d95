/*
 * Listener that finishes showing or hiding a context view; the kind picks both the type of the
 * target and the behaviour. Kinds 0 and 1 are show animations: start makes the view visible and
 * end restores full opacity. Any other kind is a hide: start does nothing, while end hides the
 * view, dismisses its popup or refreshes the parent's insets, closes the mode, and refreshes the
 * insets of the decor container. Every end path detaches the listener from the holder's fade
 * animation and then drops the reference.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class TransitionAction extends TransitionListener {
    public final int kind;
    public final Object target;

    public TransitionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTransitionEnd() {
        Object object = this.target;
        switch (this.kind) {
            default: {
                KoinRegistry registry = (KoinRegistry) object;
                ((LocaleHolder) registry.holder).contextView.setVisibility(8);
                LocaleHolder holder = (LocaleHolder) registry.holder;
                PopupWindow popupWindow = holder.popupWindow;
                // A view shown in a popup window is closed by dismissing the popup. Otherwise, if
                // the view sits inside a parent view, that parent is asked to reapply window
                // insets.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (holder.contextView.getParent() instanceof View) {
                    View view = (View) holder.contextView.getParent();
                    WeakHashMap weakHashMap = ViewPropertyCache.tags;
                    ViewInsetsHelper.requestInsets(view);
                }
                holder.contextView.closeMode();
                // The listener is detached before the field is cleared, which leaves the holder
                // with no pending animation.
                holder.fadeAnimation.setListener(null);
                holder.fadeAnimation = null;
                ViewGroup viewGroup = holder.decorContainer;
                WeakHashMap weakHashMap = ViewPropertyCache.tags;
                ViewInsetsHelper.requestInsets(viewGroup);
                return;
            }
            // Kind 0 reaches the holder through a popup show task, while kind 1 receives the
            // holder directly. Both end at full opacity with the animation cleared.
            case 0: {
                PopupShowTask popupShowTask = (PopupShowTask) object;
                popupShowTask.popup.contextView.setAlpha(1.0f);
                LocaleHolder holder = popupShowTask.popup;
                holder.fadeAnimation.setListener(null);
                holder.fadeAnimation = null;
                return;
            }
            case 1: {
                LocaleHolder holder = (LocaleHolder) object;
                holder.contextView.setAlpha(1.0f);
                holder.fadeAnimation.setListener(null);
                holder.fadeAnimation = null;
                return;
            }
        }
    }

    @Override
    public void onTransitionStart() {
        Object object = this.target;
        switch (this.kind) {
            case 0:
                ((PopupShowTask) object).popup.contextView.setVisibility(0);
                return;
            case 1: {
                LocaleHolder holder = (LocaleHolder) object;
                holder.contextView.setVisibility(0);
                // Kind 1 also asks the parent view to reapply insets, which kind 0 does not do.
                if (holder.contextView.getParent() instanceof View) {
                    View parentView = (View) holder.contextView.getParent();
                    WeakHashMap weakHashMap = ViewPropertyCache.tags;
                    ViewInsetsHelper.requestInsets(parentView);
                }
                return;
            }
            // Hide kinds need no work when the transition starts.
            default:
                return;
        }
    }
}
