/*
 * Holds the root view group and thirteen child views of one screen, and returns the root through
 * getView. Three constructors fill the same fields from different layouts: one takes every view
 * and the layout type from the caller, one takes a relative-layout root with an error screen and a
 * toolbar, and one takes a linear-layout root with several lists, two nav rows and a swipe-refresh
 * view. The layoutType set at construction decides which class getView casts the root to.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

public final class LayoutBindings implements ViewProvider {
    /**
     * Each constructor fills every field, but which view class ends up in a slot differs per
     * constructor, so cast a slot with the constructor that filled it in mind.
     */
    public final ViewGroup root;
    public final View header;
    public final ViewGroup content;
    public final View preview;
    public final View overlay;
    public final View cropFrame;
    public final View footer;
    public final View navRow;
    public final View errorScreen;
    public final View recyclerList;
    public final View toolbarContainer;
    public final View button;
    public final View bottomBar;
    public final View titleBar;

    // Selects which root view type getView() casts to.
    public final int layoutType;

    @Override // com.belretec.messenger.support.ViewProvider
    public final View getView() {
        // 0 casts to ConstraintLayout, 2 to RelativeLayout, and 1, 3 or any other value to
        // LinearLayout; a root of any other class throws ClassCastException here, not at
        // construction.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (RelativeLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * The caller chooses layoutType, and it must match the root's real class, or getView fails;
     * for example, 0 with a LinearLayout root throws ClassCastException.
     */
    public LayoutBindings(ViewGroup viewGroup, View view, ViewGroup viewGroup2, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, int n2) {
        this.layoutType = n2;
        this.root = viewGroup;
        this.header = view;
        this.content = viewGroup2;
        this.preview = view2;
        this.overlay = view3;
        this.cropFrame = view4;
        this.footer = view5;
        this.navRow = view6;
        this.errorScreen = view7;
        this.recyclerList = view8;
        this.toolbarContainer = view9;
        this.button = view10;
        this.bottomBar = view11;
        this.titleBar = view12;
    }

    public LayoutBindings(RelativeLayout relativeLayout, TextView textView, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, CustomErrorScreen customErrorScreen, ImageView imageView2, RecyclerView recyclerView, RelativeLayout relativeLayout4, ImageView imageView3, Button button, ImageView imageView4, RelativeLayout relativeLayout5, LilToolbar lilToolbar) {
        // Type 2 makes getView cast the RelativeLayout root to RelativeLayout.
        this.layoutType = 2;
        this.root = relativeLayout;
        this.header = textView;
        this.preview = imageView;
        this.content = relativeLayout2;
        this.navRow = relativeLayout3;
        this.errorScreen = customErrorScreen;
        this.overlay = imageView2;
        this.recyclerList = recyclerView;
        this.toolbarContainer = relativeLayout4;
        this.cropFrame = imageView3;
        this.button = button;
        this.footer = imageView4;
        this.bottomBar = relativeLayout5;
        this.titleBar = lilToolbar;
    }

    public LayoutBindings(LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView3, NavRowItemView navRowItemView, NavRowItemView navRowItemView2, RecyclerView recyclerView4, LinearLayout linearLayout2, SwipeRefreshLayout swipeRefreshLayout, LilToolbar lilToolbar, TextView textView2) {
        // Type 3 falls to getView's default branch, which casts to LinearLayout and so matches
        // this root; here header holds a RecyclerView and button a SwipeRefreshLayout, so the
        // field names do not tell the view class.
        this.layoutType = 3;
        this.root = linearLayout;
        this.header = recyclerView;
        this.content = recyclerView2;
        this.overlay = textView;
        this.cropFrame = frameLayout;
        this.preview = imageView;
        this.footer = recyclerView3;
        this.navRow = navRowItemView;
        this.errorScreen = navRowItemView2;
        this.recyclerList = recyclerView4;
        this.toolbarContainer = linearLayout2;
        this.button = swipeRefreshLayout;
        this.bottomBar = lilToolbar;
        this.titleBar = textView2;
    }
}
