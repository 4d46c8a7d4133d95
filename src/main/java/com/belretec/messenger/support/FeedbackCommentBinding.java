package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

/**
 * Written, missing from the tree: the view binding of the referral description dialog
 * (fragment_referral_description), with the members ReferralDescriptionFragment calls. The other
 * screens that name this class (NPS, interval and product-info sheets) build it through
 * constructors of their own kinds (the store-rating sheet's is written; the others not yet). The match profile binds its expanded card
 * (lyt_extended_card_view) with it too.
 */
public final class FeedbackCommentBinding implements ViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvInfoStep3;
    /** The bound root, which the match profile's expanded card (a ConstraintLayout) clicks on. */
    public final View parentConstraintLayout;
    /**
     * What closes on a tap: the expanded card itself (as the match profile's does), or the
     * store-rating sheet's back button (its kind 5), whose next button is scrollView.
     */
    public final View closeButton;
    public final View scrollView;

    private FeedbackCommentBinding(View root, TextView tvTitle, TextView tvInfoStep3) {
        this(root, tvTitle, tvInfoStep3, root, null);
    }

    private FeedbackCommentBinding(View root, TextView tvTitle, TextView tvInfoStep3, View closeButton, View scrollView) {
        this.root = root;
        this.parentConstraintLayout = root;
        this.tvTitle = tvTitle;
        this.tvInfoStep3 = tvInfoStep3;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
    }

    /** NpsStoreRatingBottomSheet's binding (fragment_bottomsheet_nps_store_rating): its two buttons. */
    public FeedbackCommentBinding(View root, Button backBtn, Button nextBtn, int kind) {
        this(root, null, null, backBtn, nextBtn);
    }

    public static FeedbackCommentBinding bind(View view) {
        int id = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.tv_info_step3;
            TextView step3 = ViewBindings.findChildViewById(view, id);
            if (step3 != null) {
                return new FeedbackCommentBinding(view, title, step3);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
