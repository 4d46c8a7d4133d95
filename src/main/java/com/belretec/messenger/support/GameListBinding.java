/*
 * Abstract data-binding class that holds direct references to the views of a game list layout: an
 * image, a linear layout, a scroll area, a progress indicator, a root layout, a tab bar with view
 * pager, a toolbar and two text views. The constructor stores each passed view in its matching
 * field.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public abstract class GameListBinding
extends ViewDataBinding {
    public static final int FLAG_NONE;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    public final NorrifenProgress progress;
    public final RelativeLayout rootLayout;
    public final TabLayout tabLayout;
    public final LilToolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    static {
        // FLAG_NONE is a plain zero constant, set once in the static block.
        FLAG_NONE = 0;
    }

    public GameListBinding(View view, ImageView imageView, LinearLayout linearLayout, ScrollView scrollView, NorrifenProgress norrifenProgress, RelativeLayout relativeLayout, TabLayout tabLayout, LilToolbar lilToolbar, TextView textView, TextView textView2, ViewPager viewPager) {
        // ViewDataBinding receives no binding component, the layout's root view, and 0 as its
        // count of observed local fields.
        super(null, view, 0);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.progress = norrifenProgress;
        this.rootLayout = relativeLayout;
        this.tabLayout = tabLayout;
        this.toolbar = lilToolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.viewPager = viewPager;
    }
}
