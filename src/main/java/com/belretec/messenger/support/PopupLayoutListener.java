/*
 * Global-layout listener that re-shows or dismisses a popup after a layout pass. The kind code
 * given at construction picks the handling and the type the target is cast to. Kind 0 targets a
 * spinner and removes itself after one pass. Kinds 1 and 2 and all other values stay registered,
 * re-showing their popup while the anchor stays visible and dismissing it otherwise.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public PopupLayoutListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        Object obj = this.target;
        // The target must match the kind; a mismatched pair fails with ClassCastException on the
        // first layout pass.
        switch (this.kind) {
            case 0:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) obj;
                // The spinner's text direction and alignment are passed on only while the internal
                // popup's check returns false.
                if (!appCompatSpinner.getInternalPopup().a()) {
                    int textDirection = ViewTextCompat.getTextDirection(appCompatSpinner);
                    int textAlignment = ViewTextCompat.getTextAlignment(appCompatSpinner);
                    appCompatSpinner.f.l(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                // Removing the listener after one pass makes this a one-shot; when the observer is
                // null, removal is skipped.
                if (viewTreeObserver != null) {
                    ViewTreeObserverCompat.removeOnGlobalLayoutListener(viewTreeObserver, this);
                }
                return;
            case 1:
                SpinnerDropdownPopup dropdownPopup = (SpinnerDropdownPopup) obj;
                View anchorView = dropdownPopup.anchorView;
                // Reading the field forces the cache class to initialise.
                WeakHashMap viewMap = ViewCompatCache.viewMap;
                // The visible-rect call also fills the popup's visibleRect. Only an attached
                // anchor with some visible area leads to a width recompute and re-show; otherwise
                // the dropdown is dismissed.
                if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                } else {
                    dropdownPopup.dismiss();
                }
                return;
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) obj;
                if (cascadingPopup.isShowing()) {
                    ArrayList arrayList = cascadingPopup.showingMenus;
                    // Acts only when at least one menu is showing and the first menu's window is
                    // not modal; modal cascades are left alone on layout.
                    if (arrayList.size() > 0 && !((CascadingPopupInfo) arrayList.get(0)).window.modal) {
                        View view2 = cascadingPopup.shownAnchorView;
                        if (view2 != null && view2.isShown()) {
                            for (CascadingPopupInfo info : (ArrayList<CascadingPopupInfo>) arrayList) {
                                info.window.show();
                            }
                        } else {
                            cascadingPopup.dismiss();
                        }
                    }
                }
                return;
            default:
                // Every kind value other than 0, 1 or 2 is treated as a single-menu popup.
                SingleMenuPopup singleMenuPopup = (SingleMenuPopup) obj;
                if (singleMenuPopup.isShowing()) {
                    MenuPopupList popup = singleMenuPopup.popup;
                    // Same rule as the cascading case for one window: a non-modal popup follows a
                    // shown anchor and is dismissed when the anchor is gone or hidden.
                    if (!popup.modal) {
                        View view = singleMenuPopup.shownAnchorView;
                        if (view != null && view.isShown()) {
                            popup.show();
                        } else {
                            singleMenuPopup.dismiss();
                        }
                    }
                }
                return;
        }
    }
}
