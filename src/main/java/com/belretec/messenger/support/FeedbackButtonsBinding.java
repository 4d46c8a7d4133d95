/*
 * One view-binding holder shared by many layouts. variant records which layout built it, and the
 * five View fields hold different views for each variant. bind resolves the card layout's children
 * by id, requires every one of them, and builds variant 3. Each other constructor either fixes its
 * own variant number or takes one from the caller. getView returns the root for the variant, read
 * from container for most variants and from finalImage for the ConstraintLayout-rooted ones (8, 9,
 * 10, 12, 14, 16, 17, 20).
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class FeedbackButtonsBinding implements ViewProvider {
    /**
     * Holds different views per variant: the card root in 3, a CoordinatorLayout in 0, a Button in
     * 2 and 16, an ImageView in 12 and a RecyclerView in 14.
     */
    public final View card;
    /**
     * The root for every variant whose getView case reads container; in 12, 14 and 16 it instead
     * holds a FrameLayout, a ConstraintLayout and a Button.
     */
    public final View container;
    /**
     * The expand-card RelativeLayout in variant 3; elsewhere a BottomNavigationView (0), a Button
     * (2, 16), a TextView (12) or a LilToolbar (14).
     */
    public final View expandButton;
    /**
     * The final ImageView in variant 3. It is the root for the ConstraintLayout variants, and
     * holds a ConstraintLayout in 0 and a FrameLayout in 2.
     */
    public final View finalImage;
    /**
     * Chooses the getView case. Any value outside 0 to 20 falls to the default, which casts
     * container to MaterialCardView.
     */
    public final int variant;
    /**
     * The super-liked ImageView in variant 3, a NorrifenProgress in 0, 2, 12 and 14, and the
     * second TextView in 16.
     */
    public final View superLikedIcon;

    /**
     * Constructor for ViewGroup-rooted layouts: the root goes into container and the caller
     * supplies the variant number.
     */
    public FeedbackButtonsBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int variant) {
        this.variant = variant;
        this.container = viewGroup;
        this.card = view;
        this.expandButton = view2;
        this.finalImage = view3;
        this.superLikedIcon = view4;
    }

    /**
     * Before each lookup, id is set to the id being searched, so the first missing child stops the
     * chain and the throw names exactly that id. For example, a layout without nameText fails with
     * R.id.nameText even though later ids are never checked.
     */
    public static FeedbackButtonsBinding bind(View view) {
        int id = R.id.ageAndDistanceText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ageAndDistanceText);
        if (textView != null) {
            // The root is cast to CardView and later fills both container and card; a differently
            // typed root throws ClassCastException here.
            CardView cardView = (CardView) view;
            id = R.id.childHolderBackgroundHolder;
            View findViewInChildren = ViewBindings.findChildViewById(view, R.id.childHolderBackgroundHolder);
            if (findViewInChildren != null) {
                id = R.id.childList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.childList);
                if (recyclerView != null) {
                    id = R.id.childListHolder;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.childListHolder);
                    if (relativeLayout != null) {
                        id = R.id.contentHolder;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentHolder);
                        if (linearLayout != null) {
                            id = R.id.expandCardButton;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.expandCardButton);
                            if (relativeLayout2 != null) {
                                id = R.id.finalImage;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.finalImage);
                                if (imageView != null) {
                                    id = R.id.iv_super_liked;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_super_liked);
                                    if (imageView2 != null) {
                                        id = R.id.lyt_name;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyt_name);
                                        if (linearLayout2 != null) {
                                            id = R.id.nameText;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.nameText);
                                            if (textView2 != null) {
                                                id = R.id.pregnantIcon;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pregnantIcon);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.profileProgress;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.profileProgress);
                                                    if (progressBar != null) {
                                                        id = R.id.reactionColor;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.reactionColor);
                                                        if (imageView3 != null) {
                                                            // Only the expand button, final image and
                                                            // super-liked icon are kept beyond the root. The
                                                            // other children are checked for presence and then
                                                            // dropped.
                                                            return new FeedbackButtonsBinding(cardView, cardView, relativeLayout2, imageView, imageView2, 3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getView() {
        // Each case casts the stored root to that variant's layout type. A constructor that stores
        // another type in the field read here makes getView throw ClassCastException, so a new
        // variant needs a matching case.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.container;
            case 1:
                return (RelativeLayout) this.container;
            case 2:
                return (FrameLayout) this.container;
            case 3:
                return (CardView) this.container;
            case 4:
                return (RelativeLayout) this.container;
            case 5:
                return (RelativeLayout) this.container;
            case 6:
                return (LinearLayout) this.container;
            case 7:
                return (RelativeLayout) this.container;
            case 8:
                // From variant 8 on, the ConstraintLayout cases read finalImage, because the
                // ConstraintLayout constructors put the root there.
                return (ConstraintLayout) this.finalImage;
            case 9:
                return (ConstraintLayout) this.finalImage;
            case 10:
                return (ConstraintLayout) this.finalImage;
            case 11:
                return (ScrollView) this.container;
            case 12:
                return (ConstraintLayout) this.finalImage;
            case 13:
                return (LinearLayout) this.container;
            case 14:
                return (ConstraintLayout) this.finalImage;
            case 15:
                return (LinearLayout) this.container;
            case 16:
                return (ConstraintLayout) this.finalImage;
            case 17:
                return (ConstraintLayout) this.finalImage;
            case 18:
                return (MaterialCardView) this.container;
            case 19:
                return (LinearLayout) this.container;
            case 20:
                return (ConstraintLayout) this.finalImage;
            default:
                return (MaterialCardView) this.container;
        }
    }

    /**
     * Constructor for ConstraintLayout-rooted variants whose number the caller supplies; the root
     * goes into finalImage, to match the getView cases that read it.
     */
    public FeedbackButtonsBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, int variant) {
        this.variant = variant;
        this.finalImage = constraintLayout;
        this.container = view;
        this.card = view2;
        this.expandButton = view3;
        this.superLikedIcon = view4;
    }

    /**
     * Variant 0: the CoordinatorLayout root goes in container, bottom navigation in expandButton,
     * the progress view in superLikedIcon and a second CoordinatorLayout in card.
     */
    public FeedbackButtonsBinding(CoordinatorLayout coordinatorLayout, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout, NorrifenProgress norrifenProgress, CoordinatorLayout coordinatorLayout2) {
        this.variant = 0;
        this.container = coordinatorLayout;
        this.expandButton = bottomNavigationView;
        this.finalImage = constraintLayout;
        this.superLikedIcon = norrifenProgress;
        this.card = coordinatorLayout2;
    }

    /**
     * Variant 2: FrameLayout root in container, the two Buttons in card and expandButton, the
     * progress in superLikedIcon, and a second FrameLayout in finalImage.
     */
    public FeedbackButtonsBinding(FrameLayout frameLayout, Button button, Button button2, NorrifenProgress norrifenProgress, FrameLayout frameLayout2) {
        this.variant = 2;
        this.container = frameLayout;
        this.card = button;
        this.expandButton = button2;
        this.superLikedIcon = norrifenProgress;
        this.finalImage = frameLayout2;
    }

    /**
     * Variant 12: ConstraintLayout root in finalImage, a FrameLayout in container, an ImageView in
     * card, the progress view in superLikedIcon and a TextView in expandButton.
     */
    public FeedbackButtonsBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, NorrifenProgress norrifenProgress, TextView textView) {
        this.variant = 12;
        this.finalImage = constraintLayout;
        this.container = frameLayout;
        this.card = imageView;
        this.superLikedIcon = norrifenProgress;
        this.expandButton = textView;
    }

    /**
     * Variant 14: ConstraintLayout root in finalImage, an inner ConstraintLayout in container, a
     * RecyclerView in card and the toolbar in expandButton.
     */
    public FeedbackButtonsBinding(ConstraintLayout constraintLayout, NorrifenProgress norrifenProgress, ConstraintLayout constraintLayout2, RecyclerView recyclerView, LilToolbar lilToolbar) {
        this.variant = 14;
        this.finalImage = constraintLayout;
        this.superLikedIcon = norrifenProgress;
        this.container = constraintLayout2;
        this.card = recyclerView;
        this.expandButton = lilToolbar;
    }

    /**
     * Variant 16: ConstraintLayout root in finalImage, the three Buttons in container, card and
     * expandButton, and the second TextView in superLikedIcon.
     */
    public FeedbackButtonsBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, TextView textView, TextView textView2) {
        this.variant = 16;
        this.finalImage = constraintLayout;
        this.container = button;
        this.card = button2;
        this.expandButton = button3;
        this.superLikedIcon = textView2;
    }
}
