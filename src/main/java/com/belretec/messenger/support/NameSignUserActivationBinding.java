package com.belretec.messenger.support;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Written: the view binding of fragment_name_sign_user_activation (the ads dialog),
 * missing from the tree: the views its fragment binds, in the order the fragment passes them.
 */
public final class NameSignUserActivationBinding implements ViewProvider {
    public final FrameLayout root;
    public final View btnCancel;
    public final View btnNext;
    public final View copyHolder;
    public final View couponCode;
    public final View ivAds;
    public final FrameLayout mainView;
    public final View tvDescription;
    public final View tvHint;
    public final View tvTitle;

    public NameSignUserActivationBinding(FrameLayout root, View btnCancel, View btnNext, View copyHolder, View couponCode, View ivAds, FrameLayout mainView, View tvDescription, View tvHint, View tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.copyHolder = copyHolder;
        this.couponCode = couponCode;
        this.ivAds = ivAds;
        this.mainView = mainView;
        this.tvDescription = tvDescription;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getView() {
        return root;
    }
}
