/*
 * Wraps an Android AccessibilityNodeInfo.AccessibilityAction together with an integer action type,
 * an optional ViewFilter and a class, and predefines a fixed set of these in a static initializer.
 * Instances built from a bare integer get a new platform action that uses that integer as its id
 * and has no label. The SDK-specific entries reuse the framework's own action constants. Equality
 * and hashing look only at the wrapped platform action, and toString names the action through
 * AccessibilityActionNames, falling back to the platform label.
 */
package com.belretec.messenger.support;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    /**
     * Action id as given to the constructor; for the bare-integer instances it is also the id of
     * the created platform action, and it is the key toString passes to AccessibilityActionNames.
     */
    public final int actionType;
    public final ViewFilter actionFilter;
    /**
     * Declared as Object, but getId2 and toString cast it to
     * AccessibilityNodeInfo.AccessibilityAction, so any other object passed to the five-argument
     * constructor makes them throw ClassCastException.
     */
    public final Object platformAction;
    public final Class targetClass;

    static {
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        // Bit-flag ids through the one-argument constructor: 16 yields a platform action with id
        // 16 and a null label, and the same holds for each power of two in this block.
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, LayoutBase.class);
        new AccessibilityActionCompat(512, LayoutBase.class);
        new AccessibilityActionCompat(1024, HtmlNavigationAction.class);
        new AccessibilityActionCompat(2048, HtmlNavigationAction.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, ShadowDrawerBase.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, BaseScreen.class);
        // SDK level is read once. Each gated entry below passes the framework constant only when
        // the running SDK has it, and otherwise passes null, so the constructor builds an
        // equivalent action from the android.R.id value with no label.
        int i = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, BaseComposite.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, CheckoutBase.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, AbstractDelegate.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Below SDK 34 this falls back, like the other gated entries, to a new action built from
        // the scroll-in-direction id.
        new AccessibilityActionCompat(i >= 34 ? AccessibilityNodeInfoUtils.getScrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Shortcut for an action with no platform object, label, filter or class; the id becomes both
     * actionType and the platform action's id.
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    /**
     * Takes the id from the wrapped platform action, not from actionType, and shares the cast
     * requirement noted on platformAction.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        // Only the platform actions are compared, so two wrappers that differ in actionType,
        // filter or class still count as equal when those match; a null platform action equals
        // only another null.
        Object obj2 = ((AccessibilityActionCompat) obj).platformAction;
        Object obj3 = this.platformAction;
        return obj3 == null ? obj2 == null : obj3.equals(obj2);
    }

    public final int hashCode() {
        Object obj = this.platformAction;
        // Consistent with equals: hashes the platform action alone and uses 0 when it is null.
        return obj != null ? obj.hashCode() : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String nameOf = AccessibilityActionNames.nameOf(this.actionType);
        // Custom actions fall back to their label
        if (nameOf.equals("ACTION_UNKNOWN")) {
            // A custom action whose label is null keeps the text ACTION_UNKNOWN.
            if (((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
                nameOf = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
            }
        }
        sb.append(nameOf);
        return sb.toString();
    }

    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * When obj is null, the id i and the label str build a new platform action, e.g. (null, 4096,
     * null, null, null) gives ACTION_SCROLL_FORWARD a platform action with id 4096; a non-null obj
     * is stored as is, and str is then ignored.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, ViewFilter viewFilter, Class cls) {
        this.actionType = i;
        this.actionFilter = viewFilter;
        if (obj == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.platformAction = obj;
        }
        this.targetClass = cls;
    }
}
