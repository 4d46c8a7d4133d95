/*
 * Bridges panel-menu and window-inset callbacks to one shared host object. onCloseMenu maps a
 * closing menu back to its root, finds the host panel that owns that root and asks the host to
 * close it, while onOpenSubMenu tells the window callback when a root menu opens.
 * onApplyWindowInsets copies the current insets into the margins of the host's action-mode view,
 * creates or resizes a status guard view under the top inset, and may zero the top inset before
 * passing the insets on. The host's scratch rects and status guard are created lazily here and
 * reused on later calls.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ActionBarWindowCallback implements InsetsListener, MenuCallback {

    /**
     * Read and changed by every callback here; the insets pass keeps its scratch rects and status
     * guard on it.
     */
    public final LocaleHolder host;

    public ActionBarWindowCallback(LocaleHolder localeHolder) {
        this.host = localeHolder;
    }

    @Override
    public void onCloseMenu(PanelMenu menu, boolean closeRoot) {
        // A closing submenu is handled as its root menu, because panels are matched against root
        // menus only.
        PanelMenu rootMenu = menu.getRootMenu();
        boolean hasChildMenu = rootMenu != menu;
        if (hasChildMenu)
            menu = rootMenu;

        LocaleHolder host = this.host;

        // A null panel array counts as zero panels and null slots are skipped; if no panel holds
        // the menu, nothing is closed.
        ViewState[] arrayPanel = host.panelStates;
        int totalPanels = arrayPanel != null ? arrayPanel.length : 0;
        ViewState currentPanel = null;

        for (int i = 0; i < totalPanels; i++) {
            ViewState panel = arrayPanel[i];
            if (panel != null) {
                PanelMenu transitionSet = panel.transitionSet;
                if (transitionSet == menu) {
                    currentPanel = panel;
                    break;
                }
            }
        }

        if (currentPanel != null) {
            // For a submenu the host first hears which panel closed, with the root menu, and the
            // panel is then closed with true whatever closeRoot was; a root menu passes closeRoot
            // through unchanged.
            if (hasChildMenu) {
                host.notifyPanelClosed(currentPanel.marginStart, currentPanel, rootMenu);
                host.closePanel(currentPanel, true);
            } else {
                host.closePanel(currentPanel, closeRoot);
            }
        }
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        // Kept to compare with stableTop at the end, so new insets are built only when the top
        // value actually changed.
        int systemWindowInsetTop = insets.getTop();

        LocaleHolder androidActionBarHostVB = this.host;
        // Throws NullPointerException here if host is null, before any field is touched.
        androidActionBarHostVB.getClass();

        int stableTop = insets.getTop();

        View actionBarContextView = androidActionBarHostVB.actionModeView;

        boolean needsLayout = false;
        boolean updateStatusGuard = false;

        // Only an action-mode view with margin layout params takes part; otherwise
        // updateStatusGuard stays false and any status guard is hidden below.
        if (actionBarContextView != null && actionBarContextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) androidActionBarHostVB.actionModeView.getLayoutParams();

            if (androidActionBarHostVB.actionModeView.isShown()) {
                // Both scratch rects are allocated together on the first shown pass and reused
                // afterwards.
                if (androidActionBarHostVB.insetsRect == null) {
                    androidActionBarHostVB.insetsRect = new Rect();
                    androidActionBarHostVB.tempRect = new Rect();
                }

                Rect contentInsets = androidActionBarHostVB.insetsRect;
                Rect temp = androidActionBarHostVB.tempRect;

                contentInsets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());

                ViewGroup contentParent = androidActionBarHostVB.contentRoot;

                // If the reflected method is absent or its call fails, the rect keeps the raw
                // inset values copied above and the failure is only logged.
                Method computeFitSystemWindows = ViewReflection.computeFitSystemWindows;
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(contentParent, contentInsets, temp);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }

                int insetTopWithMargin = contentInsets.top;
                int insetLeft = contentInsets.left;
                int insetRight = contentInsets.right;

                WeakHashMap viewCache = ViewPropertyCache.viewCache;
                WindowInsetsData rootInsets = RootInsetsHelper.getRootInsets(androidActionBarHostVB.contentRoot);
                int leftMargin = rootInsets == null ? 0 : rootInsets.getLeft();
                int rightMargin = rootInsets == null ? 0 : rootInsets.getRight();

                boolean marginChanged = false;

                // Margins are written only when one differs, so needsLayout stays false and no
                // relayout is requested when nothing changed.
                if (marginParams.topMargin != insetTopWithMargin || marginParams.leftMargin != insetLeft || marginParams.rightMargin != insetRight) {
                    marginChanged = true;
                    marginParams.topMargin = insetTopWithMargin;
                    marginParams.leftMargin = insetLeft;
                    marginParams.rightMargin = insetRight;
                }

                Context context = androidActionBarHostVB.context;
                // A guard is created once, only when the top inset is positive; it starts hidden,
                // spans the full width (-1 is MATCH_PARENT) at the top inset's height, and is
                // appended as the last child of the content root with the root's side insets as
                // margins.
                if (insetTopWithMargin > 0 && androidActionBarHostVB.statusGuard == null) {
                    androidActionBarHostVB.statusGuard = new View(context);
                    androidActionBarHostVB.statusGuard.setVisibility(View.GONE);

                    // 51 = Gravity.TOP | Gravity.LEFT
                    FrameLayout.LayoutParams statusGuardParams = new FrameLayout.LayoutParams(-1, marginParams.topMargin, 51);

                    statusGuardParams.leftMargin = leftMargin;
                    statusGuardParams.rightMargin = rightMargin;

                    androidActionBarHostVB.contentRoot.addView(androidActionBarHostVB.statusGuard, -1, statusGuardParams);
                } else {
                    // An existing guard is resized even when the top inset has dropped to zero,
                    // which gives it height 0.
                    View statusGuard = androidActionBarHostVB.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams statusGuardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();

                        if (statusGuardParams.height != marginParams.topMargin || statusGuardParams.leftMargin != leftMargin || statusGuardParams.rightMargin != rightMargin) {
                            statusGuardParams.height = marginParams.topMargin;
                            statusGuardParams.leftMargin = leftMargin;
                            statusGuardParams.rightMargin = rightMargin;

                            androidActionBarHostVB.statusGuard.setLayoutParams(statusGuardParams);
                        }
                    }
                }

                View statusGuard = androidActionBarHostVB.statusGuard;
                boolean applyStableTop = statusGuard != null;

                // The background colour is chosen only while the guard is not yet visible, so it
                // is set before the guard is shown.
                if (applyStableTop && statusGuard.getVisibility() != View.VISIBLE) {
                    int color;
                    if ((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0) {
                        // 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        color = ColorCompat.getColor(context, R.color.abc_decor_view_status_guard_light);
                    } else {
                        color = ColorCompat.getColor(context, R.color.abc_decor_view_status_guard);
                    }

                    statusGuard.setBackgroundColor(color);
                }

                // Outside overlay mode the guard covers the top inset, so it is consumed: with a
                // top inset of 63 and a guard, the insets passed on carry top 0.
                if (!androidActionBarHostVB.overlayActionMode && applyStableTop) {
                    stableTop = 0;
                }

                updateStatusGuard = applyStableTop;
                needsLayout = marginChanged;
            } else if (marginParams.topMargin != 0) {
                marginParams.topMargin = 0;
                needsLayout = true;
            }

            if (needsLayout) {
                androidActionBarHostVB.actionModeView.setLayoutParams(marginParams);
            }
        }

        // Runs on every path: the guard ends up visible only when the shown branch above set
        // updateStatusGuard.
        View statusGuard = androidActionBarHostVB.statusGuard;

        if (statusGuard != null) {
            statusGuard.setVisibility(updateStatusGuard ? View.VISIBLE : View.GONE);
        }

        if (stableTop != systemWindowInsetTop) {
            insets = insets.replaceInsets(insets.getLeft(), stableTop, insets.getRight(), insets.getBottom());
        }

        return ViewPropertyCache.dispatchInsets(view, insets);
    }

    @Override
    public boolean onOpenSubMenu(PanelMenu subMenuBuilder) {
        // Only a root menu reaches the window callback, and only when the host has an action bar
        // and is not destroyed; the method returns true in every case.
        if (subMenuBuilder == subMenuBuilder.getRootMenu()) {
            LocaleHolder vb = this.host;
            if (vb.hasActionBar) {
                Window.Callback windowCallback = vb.window.getCallback();
                if (windowCallback != null && !vb.destroyed)
                    windowCallback.onMenuOpened(108, subMenuBuilder);
            }
        }

        return true;
    }
}
