package com.belretec.messenger.support;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView;

/**
 * Written: the variant of NamesignDesignItemBinding (a binding of many unrelated layouts whose other
 * variants need classes not in the build) that PartnerDealDetailsFragment builds for
 * fragment_partner_deals_details, in its constructor's order, with the names the deal's loader
 * (ContinuationRouter case 11) reads: tv_title is the headline, tv_description the text,
 * tv_paragraph_header and tv_paragraph the "about" part, btn_learn_more the action button.
 */
public final class PartnerDealDetailsBinding {
    public final LinearLayout root;
    public final Button actionButton;
    public final ImageRowBinding gallery;
    public final ImageView headerImage;
    public final ShapeableImageView logoImage;
    public final NorrifenProgress progress;
    public final LilToolbar toolbar;
    public final TextView description;
    public final TextView aboutText;
    public final TextView aboutHeadline;
    public final TextView headline;
    public final NorrifenCopyView copyView;

    public PartnerDealDetailsBinding(LinearLayout root, Button actionButton, ImageRowBinding gallery, ImageView headerImage,
            ShapeableImageView logoImage, NorrifenProgress progress, LilToolbar toolbar, TextView description,
            TextView aboutText, TextView aboutHeadline, TextView headline, NorrifenCopyView copyView) {
        this.root = root;
        this.actionButton = actionButton;
        this.gallery = gallery;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.progress = progress;
        this.toolbar = toolbar;
        this.description = description;
        this.aboutText = aboutText;
        this.aboutHeadline = aboutHeadline;
        this.headline = headline;
        this.copyView = copyView;
    }
}
