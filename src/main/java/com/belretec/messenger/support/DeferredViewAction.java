/*
 * Runnable that applies one stored float later, with the stored type choosing the action. Type 0
 * sets a row view's right padding; any other type sends the value to every listener of a
 * notifier's source.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredViewAction implements Runnable {
    public final int type;
    public final Object target;
    public final float value;

    public DeferredViewAction(Object obj, float f, int i) {
        this.type = i;
        this.target = obj;
        this.value = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float value = this.value;
        Object target = this.target;
        // The type decides how target is cast, so a target of the wrong class fails with
        // ClassCastException when run.
        switch (this.type) {
            case 0: {
                int i = NavRowItemView.initialFlag;
                View navRowItemView = (NavRowItemView) target;
                Intrinsics.checkNotNullParameter(navRowItemView, "this$0");
                ViewGroup.LayoutParams layoutParams = navRowItemView.getLayoutParams();
                // Padding changes only when the row's layout params are ContentLayoutParams; with
                // other or null params the run does nothing.
                ContentLayoutParams contentLayoutParams = layoutParams instanceof ContentLayoutParams ? (ContentLayoutParams) layoutParams : null;
                if (contentLayoutParams != null) {
                    // The float is truncated toward zero, so 12.7 becomes 12 pixels of right
                    // padding.
                    navRowItemView.setPadding(0, 0, (int) value, 0);
                    navRowItemView.setLayoutParams(contentLayoutParams);
                }
                return;
            }
            default: {
                ValueNotifier valueNotifier = (ValueNotifier) target;
                Intrinsics.checkNotNullParameter(valueNotifier, "this$0");
                ListenerSource source = valueNotifier.source;
                for (ValueListener listener : source.getListeners()) {
                    // Each listener receives the source's current instance along with the value.
                    listener.onValue(source.getInstance(), value);
                }
                return;
            }
        }
    }
}
