/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged, adding custom-action and clickable-span handling in performAccessibilityAction. The
 * constructor stores the wrapped delegate, or the shared default one when none is given, and
 * builds an AccessibilityDelegateBridge around this wrapper. Node providers from the delegate come
 * back wrapped in a ScopeStore, and node-info calls unwrap the AccessibilityActionNames holder to
 * reach its platform AccessibilityNodeInfo. Action handling reads two view tags: a list of
 * AccessibilityActionCompat entries, and a SparseArray of weakly held ClickableSpan objects keyed
 * by span id.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Shared plain platform delegate used by the no-argument constructor, so every wrapper built
     * that way forwards to this same instance.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    /**
     * Platform delegate that receives every forwarded callback and the fallback step of action
     * handling; it is fixed at construction.
     */
    public final View.AccessibilityDelegate delegate;
    /**
     * Built in the constructor with a reference back to this wrapper.
     */
    public final AccessibilityDelegateBridge bridge;

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * A new ScopeStore wrapper is created on each call, and null passes straight through when the
     * delegate supplies no provider.
     */
    public ScopeStore getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = delegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider == null) {
            return null;
        }
        return new ScopeStore(4, accessibilityNodeProvider);
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Only the platform node info inside the compat holder reaches the delegate, so the delegate
     * fills that object in place.
     */
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityActionNames compat) {
        AccessibilityNodeInfo nodeInfo = compat.info;
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    /**
     * Tries up to three handlers in order and returns whether any of them acted: a tagged custom
     * action with a matching id, then the wrapped delegate, then, for the clickable-span action, a
     * lookup of the span by id. Only the first tagged entry whose id equals action is considered,
     * and the loop stops there even when that entry has no filter, which leaves performed false so
     * the later steps still run.
     */
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // Views with no custom actions have no tag, and the empty list then goes straight on to
        // the delegate.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.emptyList();
        }
        boolean performed = false;
        for (int index = 0; index < list.size(); index++) {
            AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) list.get(index);
            if (accessibilityActionCompat.getId2() != action) {
                continue;
            }
            // An entry without a filter counts as not handled.
            ViewFilter viewFilter = accessibilityActionCompat.actionFilter;
            if (viewFilter != null) {
                // Any failure while building the target class instance is caught and logged, so
                // the filter call below still runs.
                Class cls = accessibilityActionCompat.targetClass;
                if (cls != null) {
                    try {
                        if (cls.getDeclaredConstructor().newInstance() == null) {
                            throw null;
                        }
                        // The created instance can never serve as a command argument, so this always ends in the log below
                        throw new ClassCastException();
                    } catch (Exception e) {
                        Log.e("A11yActionCompat",
                                "Failed to execute command with argument class ViewCommandArgument: ".concat(cls.getName()), e);
                    }
                }
                // The filter's answer for this view becomes the result of the custom-action step.
                performed = viewFilter.matches(view);
            }
            break;
        }
        // The wrapped delegate gets the action only when no tagged entry handled it.
        if (!performed) {
            performed = delegate.performAccessibilityAction(view, action, bundle);
        }
        // The span fallback runs only for this action id and only when arguments are present,
        // because the span id is read from the bundle.
        if (!performed && action == R.id.accessibility_action_clickable_span && bundle != null) {
            // -1 is the default when the key is absent, and it matches only if the sparse array
            // holds an entry under -1.
            int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            boolean clicked = false;
            if (sparseArray != null) {
                // The span is held through a WeakReference and may already be gone; a null from
                // the array or from get leaves clicked false.
                WeakReference weakReference = (WeakReference) sparseArray.get(spanId);
                if (weakReference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
                    if (clickableSpan != null) {
                        ClickableSpan[] clickableSpanArr = null;
                        // The span is clicked only if it still appears among the spans of the
                        // view's current node text. Example: the text carries two ClickableSpans
                        // and the stored one equals the second, so onClick runs once and the loop
                        // stops.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        if (text instanceof Spanned) {
                            clickableSpanArr = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }
                        for (int index = 0; clickableSpanArr != null && index < clickableSpanArr.length; index++) {
                            if (clickableSpan.equals(clickableSpanArr[index])) {
                                clickableSpan.onClick(view);
                                clicked = true;
                                break;
                            }
                        }
                    }
                }
            }
            // performed was false on entry to this block, so it now simply reports whether a span
            // was clicked.
            performed = clicked;
        }
        return performed;
    }

    public void sendAccessibilityEvent(View view, int eventType) {
        delegate.sendAccessibilityEvent(view, eventType);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    /**
     * The delegate is assigned before the bridge is built, so the bridge receives a wrapper whose
     * delegate field is already set.
     */
    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilityDelegate) {
        delegate = accessibilityDelegate;
        bridge = new AccessibilityDelegateBridge(this);
    }
}
