/*
 * Holds the views of one of three layouts in a single shape: each constructor fills the same
 * fields from its own layout's widgets and fixes layoutType to 0, 1 or 2. Fields are typed View or
 * ViewGroup because the same field holds different widget kinds in different layouts. getView uses
 * layoutType to return the top-level view of whichever layout was bound.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.PriceRowItemView;

public final class ViewBindingHolder implements ViewProvider {
    /**
     * RecyclerView in layouts 0 and 1, TextInputLayout in layout 2.
     */
    public final ViewGroup list;
    public final View secondList;
    /**
     * TextView in layout 0, RecyclerView in 1, RelativeLayout in 2.
     */
    public final View detailsView;
    public final View extraView;
    public final View titleView;
    public final View subtitleView;
    public final View header;
    public final View footer;
    /**
     * ConstraintLayout in layout 0, Button in 1, TextInputEditText in 2.
     */
    public final View contentContainer;
    public final ImageView icon;
    /**
     * ImageView in layouts 0 and 1, CheckBox in layout 2.
     */
    public final View checkbox;
    /**
     * PriceRowItemView in layout 0, ImageView in 1, RelativeLayout in 2.
     */
    public final View primaryPrice;
    public final View secondaryPrice;
    public final Button actionButton;
    /**
     * NorrifenProgress in layout 0, SwipeRefreshLayout in 1, NestedScrollView in 2.
     */
    public final ViewGroup progressView;
    public final View toolbarView;
    /**
     * TextView in layout 0, LilButtonSelector in 1, CardView in 2.
     */
    public final View selectorView;
    public final View badgeView;
    /**
     * ConstraintLayout in layout 0, SwipeRefreshLayout in 1 and TextInputEditText in 2. The casts
     * in getView hold because only the matching constructor can set this final field.
     */
    public final View root;
    /**
     * NestedScrollView in all three layouts, and the top-level view for layout 2.
     */
    public final NestedScrollView scrollView;

    /**
     * Set only by the constructors, to 0, 1 or 2.
     */
    public final int layoutType;

    @Override
    public final View getView() {
        // Layout 1 returns root as a SwipeRefreshLayout. Layout 2 returns the scroll view, since
        // its root is a TextInputEditText. Layout 0 returns root as a ConstraintLayout.
        switch (layoutType) {
            case 1: return (SwipeRefreshLayout) root;
            case 2: return scrollView;
            default: return (ConstraintLayout) root;
        }
    }

    /**
     * Layout 0: root is a ConstraintLayout and both list fields are RecyclerViews.
     */
    public ViewBindingHolder(ConstraintLayout root, RecyclerView list, Button actionButton, PriceRowItemView primaryPrice, PriceRowItemView secondaryPrice, View header, ImageView icon, ImageView checkbox, NestedScrollView scrollView, TextView titleView, TextView subtitleView, TextView detailsView, NorrifenProgress progressView, ConstraintLayout contentContainer, TextView extraView, RecyclerView secondList, TextView selectorView, LilToolbar toolbarView, PriceRowItemView footer, LinearLayout badgeView) {
        this.layoutType = 0;
        this.root = root;
        this.list = list;
        this.actionButton = actionButton;
        this.primaryPrice = primaryPrice;
        this.secondaryPrice = secondaryPrice;
        this.header = header;
        this.icon = icon;
        this.checkbox = checkbox;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailsView = detailsView;
        this.progressView = progressView;
        this.contentContainer = contentContainer;
        this.extraView = extraView;
        this.secondList = secondList;
        this.selectorView = selectorView;
        this.toolbarView = toolbarView;
        this.footer = footer;
        this.badgeView = badgeView;
    }

    /**
     * Layout 1: root is a SwipeRefreshLayout, and list, secondList and detailsView are all
     * RecyclerViews.
     */
    public ViewBindingHolder(SwipeRefreshLayout root, Button actionButton, ImageView icon, Button contentContainer, ImageView checkbox, ImageView primaryPrice, ImageView secondaryPrice, RelativeLayout footer, ImageView header, NestedScrollView scrollView, RelativeLayout titleView, RelativeLayout subtitleView, RecyclerView list, RecyclerView secondList, RecyclerView detailsView, RelativeLayout extraView, LilButtonSelector selectorView, SwipeRefreshLayout progressView, RelativeLayout toolbarView, ImageView badgeView) {
        this.layoutType = 1;
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.contentContainer = contentContainer;
        this.checkbox = checkbox;
        this.primaryPrice = primaryPrice;
        this.secondaryPrice = secondaryPrice;
        this.footer = footer;
        this.header = header;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.list = list;
        this.secondList = secondList;
        this.detailsView = detailsView;
        this.extraView = extraView;
        this.selectorView = selectorView;
        this.progressView = progressView;
        this.toolbarView = toolbarView;
        this.badgeView = badgeView;
    }

    /**
     * Layout 2: a form layout whose top view is the scroll view, with input fields in root,
     * contentContainer, secondList and footer.
     */
    public ViewBindingHolder(NestedScrollView scrollView, TextInputEditText root, TextView titleView, LinearLayout badgeView, TextInputEditText contentContainer, TextView subtitleView, TextInputLayout list, TextInputEditText secondList, RelativeLayout primaryPrice, RelativeLayout secondaryPrice, ImageView icon, TextInputEditText footer, CheckBox checkbox, RelativeLayout detailsView, CardView extraView, View header, CardView selectorView, Button actionButton, NestedScrollView progressView, View toolbarView) {
        this.layoutType = 2;
        this.scrollView = scrollView;
        this.root = root;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.contentContainer = contentContainer;
        this.subtitleView = subtitleView;
        this.list = list;
        this.secondList = secondList;
        this.primaryPrice = primaryPrice;
        this.secondaryPrice = secondaryPrice;
        this.icon = icon;
        this.footer = footer;
        this.checkbox = checkbox;
        this.detailsView = detailsView;
        this.extraView = extraView;
        this.header = header;
        this.selectorView = selectorView;
        this.actionButton = actionButton;
        this.progressView = progressView;
        this.toolbarView = toolbarView;
    }
}
