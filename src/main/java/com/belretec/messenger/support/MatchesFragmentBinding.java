/*
 * Binding for a matches screen that holds direct references to its views: icons, a loading
 * animation, title and subtitle text, an error screen, three lists, an empty-state container, a
 * pull-to-refresh container and a toolbar. The constructor only stores the views it receives. The
 * view model is the one mutable field, and binding it to the views is left to subclasses, since
 * this class is abstract.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

public abstract class MatchesFragmentBinding extends ViewDataBinding {
    public static final int INITIAL_FLAGS = 0;

    public final ImageView closeIcon;
    public final CustomErrorScreen errorScreen;
    public final LinearLayout emptyContainer;
    public final LilToolbar toolbar;
    public final ImageView fullscreenIcon;
    public final ImageView infoIcon;
    public final LottieAnimationView loadingAnimation;
    /**
     * The only non-final field; the constructor does not set it, so it stays null until a caller
     * assigns it.
     */
    public MatchesViewModel matchesViewModel;
    public final RecyclerView matchesList;
    public final ImageView menuIcon;
    public final ImageView playIcon;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView resultsList;
    public final ImageView shareIcon;
    public final TextView subtitleText;
    public final RecyclerView teamsList;
    public final TextView titleText;

    /**
     * Parameters are positional, and their order differs from the field layout. The second
     * ImageView becomes playIcon, the fifth becomes menuIcon and the sixth becomes infoIcon. The
     * three RecyclerViews map to matchesList, teamsList and resultsList in that order, so swapping
     * arguments silently wires the wrong views.
     */
    public MatchesFragmentBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LottieAnimationView lottieAnimationView, TextView textView, CustomErrorScreen customErrorScreen, ImageView imageView5, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, LilToolbar lilToolbar, ImageView imageView6, TextView textView2) {
        // Passes no binding component, the root view, and 10 as the number of local observable
        // fields that ViewDataBinding tracks.
        super(null, view, 10);
        this.closeIcon = imageView;
        this.playIcon = imageView2;
        this.shareIcon = imageView3;
        this.fullscreenIcon = imageView4;
        this.loadingAnimation = lottieAnimationView;
        this.titleText = textView;
        this.errorScreen = customErrorScreen;
        this.menuIcon = imageView5;
        this.matchesList = recyclerView;
        this.teamsList = recyclerView2;
        this.resultsList = recyclerView3;
        this.emptyContainer = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = lilToolbar;
        this.infoIcon = imageView6;
        this.subtitleText = textView2;
    }
}
