/*
 * Scroll listener shared by two screens, with kind choosing the behavior and target holding the
 * screen. Kind 0 watches a configurator activity and sends one analytics event the first time each
 * of its design, products and interval sections scrolls into view. Any other kind ties a bottom
 * sheet's dragging to the scroll position of the sheet fragment's web view.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements View.OnScrollChangeListener {

    /**
     * 0 selects the configurator branch; every other value takes the default branch and expects
     * target to be a SheetFragment.
     */
    public final int kind;

    /**
     * Cast to the screen type in onScrollChange, so it must match kind or the cast throws a
     * ClassCastException.
     */
    public final Object target;

    public ScrollChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i6 = this.kind;
        Object obj = this.target;
        switch (i6) {
            case 0:
                int initMarker = ShopifyConfiguratorActivity.initMarker;
                ShopifyConfiguratorActivity this$0 = (ShopifyConfiguratorActivity) obj;
                Intrinsics.f(this$0, "this$0");
                // Sections are checked in the order design, products, interval, and each branch
                // returns after tracking, so at most one event is sent per callback. If design and
                // products both become visible in one scroll, design is tracked now and products
                // on the next scroll callback.
                if (!this$0.getState().designVisibleTracked) {
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding = this$0.binding;
                    // A missing binding goes to Intrinsics.n, and the throw null after it ends
                    // this branch with an exception in any case.
                    if (subscriptionConfiguratorBinding == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    NestedScrollView scrollView = subscriptionConfiguratorBinding.scrollView;
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding2 = this$0.binding;
                    if (subscriptionConfiguratorBinding2 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    if (ShopifyConfiguratorActivity.isViewVisible(subscriptionConfiguratorBinding2.designItemsView, scrollView)) {
                        TrackerHolder trackerHolder = this$0.tracker;
                        // Calling getClass on the tracker throws a NullPointerException if it is
                        // null, before any event is sent.
                        trackerHolder.getClass();
                        EventTracker.trackEvent("did_enter_configurator_v2_design_visible", "rr5938", EventTracker.getUserParams());
                        // The flag lives in the activity's state object, so this event fires once
                        // for as long as that state is kept, not once per scroll.
                        this$0.getState().designVisibleTracked = true;
                        return;
                    }
                }
                // Reached when design is already tracked or not yet visible; a section that is not
                // in view is simply checked again on the next scroll.
                if (!this$0.getState().productsVisibleTracked) {
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding3 = this$0.binding;
                    if (subscriptionConfiguratorBinding3 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    NestedScrollView scrollView2 = subscriptionConfiguratorBinding3.scrollView;
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding4 = this$0.binding;
                    if (subscriptionConfiguratorBinding4 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    if (ShopifyConfiguratorActivity.isViewVisible(subscriptionConfiguratorBinding4.additionalItemsView, scrollView2)) {
                        TrackerHolder trackerHolder2 = this$0.tracker;
                        trackerHolder2.getClass();
                        EventTracker.trackEvent("did_enter_configurator_v2_products_visible", "zf9ebq", EventTracker.getUserParams());
                        this$0.getState().productsVisibleTracked = true;
                        return;
                    }
                }
                if (!this$0.getState().intervalVisibleTracked) {
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding5 = this$0.binding;
                    if (subscriptionConfiguratorBinding5 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    NestedScrollView scrollView3 = subscriptionConfiguratorBinding5.scrollView;
                    SubscriptionConfiguratorBinding subscriptionConfiguratorBinding6 = this$0.binding;
                    if (subscriptionConfiguratorBinding6 == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    if (ShopifyConfiguratorActivity.isViewVisible(subscriptionConfiguratorBinding6.intervalItemsView, scrollView3)) {
                        TrackerHolder trackerHolder3 = this$0.tracker;
                        trackerHolder3.getClass();
                        EventTracker.trackEvent("did_enter_configurator_v2_interval_visible", "ho8tgg", EventTracker.getUserParams());
                        this$0.getState().intervalVisibleTracked = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                SheetFragment this$02 = (SheetFragment) obj;
                Intrinsics.f(this$02, "this$0");
                // Only a parent that is a BaseBottomSheetDialogFragment with a behavior is
                // affected; with any other parent this listener does nothing.
                Fragment fragment = this$02.parent;
                BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = fragment instanceof BaseBottomSheetDialogFragment ? (BaseBottomSheetDialogFragment) fragment : null;
                BottomSheetBehavior bottomSheetBehavior = baseBottomSheetDialogFragment != null ? baseBottomSheetDialogFragment.getBottomSheetBehavior() : null;
                if (bottomSheetBehavior != null) {
                    ExpandedItemBinding expandedItemBinding = this$02.binding;
                    if (expandedItemBinding == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    // The binding's scrollView is cast to WebView, so this branch needs a layout
                    // where that view is a web view.
                    WebView webView = (WebView) expandedItemBinding.scrollView;
                    // the sheet may only be dragged while the web view is scrolled to its top
                    bottomSheetBehavior.I = !webView.canScrollVertically(-1);
                    return;
                }
                return;
        }
    }
}
