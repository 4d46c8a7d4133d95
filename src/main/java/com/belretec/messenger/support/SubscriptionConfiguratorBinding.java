/*
 * Holds the views of a subscription configurator screen, all passed in through the constructor and
 * never reassigned, and hands the root layout out through getView. Two fields, header and footer,
 * hold ItemBinding and BindingView objects rather than plain views.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigDesignItemListView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigIntervalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class SubscriptionConfiguratorBinding implements ViewProvider {
    /**
     * Returned by getView as this binding's view.
     */
    public final ConstraintLayout root;
    public final LinearLayout actionsContainer;
    public final ConfigAdditionalItemsView additionalItemsView;
    /**
     * A second ConstraintLayout, separate from root; the constructor takes it as its ninth
     * argument.
     */
    public final ConstraintLayout bottomBar;
    public final Button confirmButton;
    public final LinearLayout contentContainer;
    public final ConfigDesignItemListView designItemsView;
    public final FrameLayout frameContainer;
    public final BindingView footer;
    public final ItemBinding header;
    public final ImageView icon;
    public final ConfigIntervalItemsView intervalItemsView;
    public final NorrifenProgress progress;
    public final NestedScrollView scrollView;
    /**
     * Same type as designItemsView: this one comes from the last constructor argument, the other
     * from the third-to-last.
     */
    public final ConfigDesignItemListView secondDesignItemsView;
    public final ConfigSizesView sizesView;
    public final TextView titleText;
    public final LilToolbar toolbar;

    /**
     * Arguments arrive in a different order from the field declarations, and several share a type:
     * the first ConstraintLayout becomes root and the ninth becomes bottomBar, while the third
     * argument becomes contentContainer and the fifteenth actionsContainer. Swapping two arguments
     * of the same type still compiles, so callers must keep this order exactly.
     */
    public SubscriptionConfiguratorBinding(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, ItemBinding itemBinding, ImageView imageView, BindingView bindingView, NestedScrollView nestedScrollView, NorrifenProgress norrifenProgress, ConstraintLayout constraintLayout2, FrameLayout frameLayout, ConfigSizesView configSizesView, LilToolbar lilToolbar, TextView textView, ConfigAdditionalItemsView configAdditionalItemsView, LinearLayout linearLayout2, ConfigDesignItemListView configDesignItemListView, ConfigIntervalItemsView configIntervalItemsView, ConfigDesignItemListView configDesignItemListView2) {
        this.root = constraintLayout;
        this.confirmButton = button;
        this.contentContainer = linearLayout;
        this.header = itemBinding;
        this.icon = imageView;
        this.footer = bindingView;
        this.scrollView = nestedScrollView;
        this.progress = norrifenProgress;
        this.bottomBar = constraintLayout2;
        this.frameContainer = frameLayout;
        this.sizesView = configSizesView;
        this.toolbar = lilToolbar;
        this.titleText = textView;
        this.additionalItemsView = configAdditionalItemsView;
        this.actionsContainer = linearLayout2;
        this.designItemsView = configDesignItemListView;
        this.intervalItemsView = configIntervalItemsView;
        this.secondDesignItemsView = configDesignItemListView2;
    }

    /**
     * Returns the root layout itself, not a child view.
     */
    @Override
    public final View getView() {
        return this.root;
    }
}
