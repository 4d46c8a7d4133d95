/*
 * Binds the thank-you survey sheet's layout, exposing its root and its next button.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

// The view binding of fragment_bottomsheet_subscription_thank_you_survey, written by hand (no binding
// generator here) with the view that SubscriptionThankYouSurveyFragment reads; bind fails with the
// name of the view missing.
public final class FragmentBottomsheetSubscriptionThankYouSurveyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button nextBtn;

    private FragmentBottomsheetSubscriptionThankYouSurveyBinding(ConstraintLayout rootView, Button nextBtn) {
        this.rootView = rootView;
        this.nextBtn = nextBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The button is looked up among rootView's descendants; rootView itself must be a
     * ConstraintLayout, or the cast below throws ClassCastException.
     */
    public static FragmentBottomsheetSubscriptionThankYouSurveyBinding bind(View rootView) {
        int id = R.id.nextBtn;
        Button nextBtn = ViewBindings.findChildViewById(rootView, id);
        if (nextBtn != null) {
            return new FragmentBottomsheetSubscriptionThankYouSurveyBinding((ConstraintLayout) rootView, nextBtn);
        }
        // When the button is absent, the id's full resource name, in the form package:id/nextBtn,
        // goes into the NullPointerException message to show which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
