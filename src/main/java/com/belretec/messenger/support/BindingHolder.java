/*
 * Holds up to four views of one inflated layout plus an integer type code, and getView uses that
 * code to choose which held view to hand back as the layout root. The generic constructors take
 * the code as an argument. The typed ones fix it to 1, 2, 3, 7, 12 or 23 and place their arguments
 * so that getView's cast for that code finds a matching view. All fields are final and set only in
 * constructors, so the choice is fixed once the holder is built.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

public final class BindingHolder implements ViewProvider {
    // Selects which of the held views is the root for the bound layout
    public final int layoutType;
    public final View rootView;
    /**
     * Object rather than View because the constructor taking an Object stores it here; getView
     * only casts it, to FrameLayout, for codes 7 and 12.
     */
    public final Object containerView;
    public final View contentView;
    public final View footerView;

    public BindingHolder(ViewGroup viewGroup, View view, View view2, View view3, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = viewGroup;
        this.containerView = view;
        this.contentView = view2;
        this.footerView = view3;
    }

    /**
     * Each branch casts, so a stored view of another type throws ClassCastException. Types 1, 2,
     * 5, 9, 13, 14, 18, 22 and 28 return contentView, and types 7 and 12 return containerView.
     * Every other listed type returns rootView. Any value outside 0 to 28, including a negative
     * one, returns rootView as it is.
     */
    public final View getView() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (RelativeLayout) this.contentView;
            case 2:
                return (RelativeLayout) this.contentView;
            case 3:
                return (CoordinatorLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (RelativeLayout) this.contentView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (FrameLayout) this.containerView;
            case 8:
                return (LinearLayout) this.rootView;
            case 9:
                return (RelativeLayout) this.contentView;
            case 10:
                return (NestedScrollView) this.rootView;
            case 11:
                return (ScrollView) this.rootView;
            case 12:
                return (FrameLayout) this.containerView;
            case 13:
                return (RelativeLayout) this.contentView;
            case 14:
                return (RelativeLayout) this.contentView;
            case 15:
                return (ConstraintLayout) this.rootView;
            case 16:
                return (LinearLayout) this.rootView;
            case 17:
                return (ConstraintLayout) this.rootView;
            case 18:
                return (RelativeLayout) this.contentView;
            case 19:
                return (LinearLayout) this.rootView;
            case 20:
                return (ConstraintLayout) this.rootView;
            case 21:
                return (LinearLayout) this.rootView;
            case 22:
                return (RelativeLayout) this.contentView;
            case 23:
                return (CoordinatorLayout) this.rootView;
            case 24:
                return (ConstraintLayout) this.rootView;
            case 25:
                return (MaterialCardView) this.rootView;
            case 26:
                return (MaterialCardView) this.rootView;
            case 27:
                return (ConstraintLayout) this.rootView;
            case 28:
                return (RelativeLayout) this.contentView;
            default:
                // The countdown timer view's own binding (no such view in the tree).
                return this.rootView;
        }
    }

    /**
     * Arguments land in fields in a different order from the first constructor: the first
     * RelativeLayout becomes contentView and the second becomes footerView.
     */
    public BindingHolder(RelativeLayout relativeLayout, View view, RelativeLayout relativeLayout2, View view2, int layoutType) {
        this.layoutType = layoutType;
        this.contentView = relativeLayout;
        this.rootView = view;
        this.footerView = relativeLayout2;
        this.containerView = view2;
    }

    /**
     * Same slots as the previous constructor, except that containerView may be any object; getView
     * only reads it when the code is 7 or 12.
     */
    public BindingHolder(RelativeLayout relativeLayout, View view, Object obj, View view2, int layoutType) {
        this.layoutType = layoutType;
        this.contentView = relativeLayout;
        this.rootView = view;
        this.containerView = obj;
        this.footerView = view2;
    }

    /**
     * Code 1 makes getView return the first argument, held in contentView; the last argument only
     * fills rootView.
     */
    public BindingHolder(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout, RelativeLayout relativeLayout3) {
        this.layoutType = 1;
        this.contentView = relativeLayout;
        this.footerView = relativeLayout2;
        this.containerView = frameLayout;
        this.rootView = relativeLayout3;
    }

    /**
     * Code 2 also returns the first argument through contentView; rootView here holds an
     * ImageView, which getView does not return for this code.
     */
    public BindingHolder(RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
        this.layoutType = 2;
        this.contentView = relativeLayout;
        this.containerView = frameLayout;
        this.rootView = imageView;
        this.footerView = relativeLayout2;
    }

    /**
     * Code 3 returns rootView cast to CoordinatorLayout, which is the first argument.
     */
    public BindingHolder(CoordinatorLayout coordinatorLayout, ImageView imageView, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        this.layoutType = 3;
        this.rootView = coordinatorLayout;
        this.footerView = imageView;
        this.containerView = frameLayout;
        this.contentView = relativeLayout;
    }

    /**
     * Code 7 returns containerView, so the first FrameLayout is the root; the two buttons and the
     * text view fill the other slots.
     */
    public BindingHolder(FrameLayout frameLayout, Button button, Button button2, FrameLayout frameLayout2, TextView textView) {
        this.layoutType = 7;
        this.containerView = frameLayout;
        this.rootView = button;
        this.contentView = button2;
        this.footerView = textView;
    }

    /**
     * Code 12 likewise returns the first FrameLayout through containerView, with the button, image
     * and second FrameLayout in the remaining slots.
     */
    public BindingHolder(FrameLayout frameLayout, Button button, ImageView imageView, FrameLayout frameLayout2) {
        this.layoutType = 12;
        this.containerView = frameLayout;
        this.rootView = button;
        this.contentView = imageView;
        this.footerView = frameLayout2;
    }

    /**
     * Code 23 returns the first CoordinatorLayout from rootView; containerView holds a Button,
     * which getView does not cast for this code.
     */
    public BindingHolder(CoordinatorLayout coordinatorLayout, Button button, CoordinatorLayout coordinatorLayout2, LilToolbar lilToolbar, TextView textView) {
        this.layoutType = 23;
        this.rootView = coordinatorLayout;
        this.containerView = button;
        this.contentView = lilToolbar;
        this.footerView = textView;
    }
}
