/*
 * Holds the views of one inflated layout, for three different layouts that share the same field
 * names. Each constructor sets layoutKind to a fixed value and stores its arguments, so the widget
 * behind a field depends on which constructor built the object. For example, buttonSelector is a
 * LilButtonSelector for kind 0 but a TextInputEditText for kind 1. Callers must cast fields to the
 * types of the layout they inflated, and getView returns root as that layout's root type.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class LayoutBinding implements ViewProvider {
    /**
     * 0 for the Button and slider layout, 1 for the RelativeLayout root, and 2 for the
     * ConstraintLayout root built mostly from image and text views; getView switches on it.
     */
    public final int layoutKind;
    public final View actionButton;
    public final View buttonSelector;
    /**
     * A LinearLayout in all three constructors, so it can carry that narrower type.
     */
    public final LinearLayout contentContainer;
    public final View firstLabel;
    /**
     * TextInputEditText is a TextView, so this field is a TextView in every layout; recyclerView
     * is likewise a RecyclerView in all three.
     */
    public final TextView inputView;
    public final View maxRangeSlider;
    public final View minRangeSlider;
    public final View progressBar;
    public final RecyclerView recyclerView;
    /**
     * A ConstraintLayout for kinds 0 and 2, and a RelativeLayout for kind 1.
     */
    public final ViewGroup root;
    public final View secondLabel;
    public final View subtitleView;
    public final View summaryView;
    public final View switchToggle;
    public final View titleView;
    public final View toolbar;
    public final View valueSlider;

    /**
     * Kind 2: field names do not match widget types here. actionButton is a ConstraintLayout,
     * progressBar and valueSlider are RelativeLayouts, minRangeSlider, maxRangeSlider and
     * switchToggle are ImageViews, and toolbar is a plain View.
     */
    public LayoutBinding(ConstraintLayout root, ConstraintLayout actionButton, TextView titleView, View buttonSelector, RelativeLayout progressBar, ImageView minRangeSlider, TextView subtitleView, ImageView maxRangeSlider, RelativeLayout valueSlider, LinearLayout contentContainer, TextView summaryView, RecyclerView recyclerView, ImageView switchToggle, TextView firstLabel, TextView secondLabel, TextView inputView, View toolbar) {
        this.layoutKind = 2;
        this.root = root;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.buttonSelector = buttonSelector;
        this.progressBar = progressBar;
        this.minRangeSlider = minRangeSlider;
        this.subtitleView = subtitleView;
        this.maxRangeSlider = maxRangeSlider;
        this.valueSlider = valueSlider;
        this.contentContainer = contentContainer;
        this.summaryView = summaryView;
        this.recyclerView = recyclerView;
        this.switchToggle = switchToggle;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.inputView = inputView;
        this.toolbar = toolbar;
    }

    /**
     * Kind 0: each field holds the widget its name suggests, such as RangeSliders for min and max,
     * a Slider for the value and a SwitchCompat toggle.
     */
    public LayoutBinding(ConstraintLayout root, Button actionButton, RecyclerView recyclerView, LinearLayout contentContainer, LilButtonSelector buttonSelector, NorrifenProgress progressBar, RangeSlider minRangeSlider, RangeSlider maxRangeSlider, Slider valueSlider, SwitchCompat switchToggle, LilToolbar toolbar, TextView titleView, TextView subtitleView, TextView summaryView, TextView firstLabel, TextView secondLabel, TextView inputView) {
        this.layoutKind = 0;
        this.root = root;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.buttonSelector = buttonSelector;
        this.progressBar = progressBar;
        this.minRangeSlider = minRangeSlider;
        this.maxRangeSlider = maxRangeSlider;
        this.valueSlider = valueSlider;
        this.switchToggle = switchToggle;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.inputView = inputView;
    }

    /**
     * Kind 1: buttonSelector, progressBar, valueSlider and inputView are TextInputEditTexts.
     * switchToggle is a second RecyclerView, maxRangeSlider a LinearLayout, and toolbar and
     * titleView are RelativeLayouts.
     */
    public LayoutBinding(RelativeLayout root, TextInputEditText buttonSelector, TextInputEditText progressBar, ImageView minRangeSlider, LinearLayout contentContainer, RecyclerView recyclerView, LinearLayout maxRangeSlider, TextInputEditText valueSlider, RecyclerView switchToggle, RelativeLayout toolbar, RelativeLayout titleView, Button actionButton, View subtitleView, View summaryView, View firstLabel, View secondLabel, TextInputEditText inputView) {
        this.layoutKind = 1;
        this.root = root;
        this.buttonSelector = buttonSelector;
        this.progressBar = progressBar;
        this.minRangeSlider = minRangeSlider;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.maxRangeSlider = maxRangeSlider;
        this.valueSlider = valueSlider;
        this.switchToggle = switchToggle;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.inputView = inputView;
    }

    /**
     * The cast always matches, because layoutKind is final and each constructor pairs its value
     * with a root of that type; kind 2 reaches the default branch and gets its ConstraintLayout.
     */
    @Override
    public final View getView() {
        switch(this.layoutKind) {
            case 0: {
                return (ConstraintLayout) this.root;
            }
            case 1: {
                return (RelativeLayout) this.root;
            }
            default: {
                return (ConstraintLayout) this.root;
            }
        }
    }
}
