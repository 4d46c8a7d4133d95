/*
 * Holds direct references to the views of one screen: a RelativeLayout root plus 29 child views,
 * each final and set once in the constructor. getView returns only the root, and the children are
 * read straight from the public fields. Nothing here creates, finds or checks a view, so whoever
 * builds the binding decides which view goes into which field.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.horizontalselector.LilHorizontalSelector;

public final class ScreenBinding implements ViewProvider {

    /**
     * getView also returns this field, so the field and getView always give the same object.
     */
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final LilHorizontalSelector horizontalSelector;
    /**
     * Four TextInputEditText fields, first to fourth input, share one type and differ only by
     * name.
     */
    public final TextInputEditText firstInput;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout firstContainer;
    public final RelativeLayout firstLayout;
    public final TextInputEditText secondInput;
    /**
     * Five LilButtonSelector fields share one type. The same holds for the five LinearLayout
     * containers, the four RelativeLayouts counting the root, and the three plain View fields.
     */
    public final LilButtonSelector firstSelector;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final CheckBox checkBox;
    public final TextInputEditText thirdInput;
    public final LilButtonSelector secondSelector;
    public final View firstView;
    public final LinearLayout fourthContainer;
    public final LilButtonSelector thirdSelector;
    public final LilButtonSelector fourthSelector;
    public final NorrifenProgress firstProgress;
    public final RelativeLayout secondLayout;
    public final NorrifenProgress secondProgress;
    public final RelativeLayout thirdLayout;
    public final Button button;
    public final View secondView;
    public final View thirdView;
    public final LinearLayout fifthContainer;
    public final TextInputEditText fourthInput;
    public final LilButtonSelector fifthSelector;
    public final LilToolbar toolbar;

    /**
     * The constructor takes thirty parameters, many of the same type. The compiler cannot catch
     * two same-typed arguments passed in swapped order, which would bind the wrong view to a
     * field.
     */
    public ScreenBinding(RelativeLayout rootView, RecyclerView recyclerView, LilHorizontalSelector horizontalSelector,
            TextInputEditText firstInput, TextView firstText, TextView secondText, LinearLayout firstContainer,
            RelativeLayout firstLayout, TextInputEditText secondInput, LilButtonSelector firstSelector,
            LinearLayout secondContainer, LinearLayout thirdContainer, CheckBox checkBox, TextInputEditText thirdInput,
            LilButtonSelector secondSelector, View firstView, LinearLayout fourthContainer,
            LilButtonSelector thirdSelector, LilButtonSelector fourthSelector, NorrifenProgress firstProgress,
            RelativeLayout secondLayout, NorrifenProgress secondProgress, RelativeLayout thirdLayout, Button button,
            View secondView, View thirdView, LinearLayout fifthContainer, TextInputEditText fourthInput,
            LilButtonSelector fifthSelector, LilToolbar toolbar) {
        // Parameters are copied unchanged in declaration order with no null checks, so a null
        // argument shows up only where that field is later used.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.horizontalSelector = horizontalSelector;
        this.firstInput = firstInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstContainer = firstContainer;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.firstSelector = firstSelector;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.checkBox = checkBox;
        this.thirdInput = thirdInput;
        this.secondSelector = secondSelector;
        this.firstView = firstView;
        this.fourthContainer = fourthContainer;
        this.thirdSelector = thirdSelector;
        this.fourthSelector = fourthSelector;
        this.firstProgress = firstProgress;
        this.secondLayout = secondLayout;
        this.secondProgress = secondProgress;
        this.thirdLayout = thirdLayout;
        this.button = button;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fifthContainer = fifthContainer;
        this.fourthInput = fourthInput;
        this.fifthSelector = fifthSelector;
        this.toolbar = toolbar;
    }

    @Override
    public final View getView() {
        // Returns the stored root as is; nothing is inflated or searched.
        return this.rootView;
    }
}
