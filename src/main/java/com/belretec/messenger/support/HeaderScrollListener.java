/*
 * Sets the alpha of the design item's three photos and two name labels on each scroll, from where
 * the design name sits relative to the fragment's header in window coordinates. scrollAmount is
 * how far the name's bottom edge lies below the header's bottom edge. The fragment's savedScrollY
 * keeps the largest amount seen, and opacity is the current amount over that maximum, floored at
 * 0.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

public final class HeaderScrollListener implements View.OnScrollChangeListener {

    public final FrontPageFragment fragment;
    public final NamesignDesignItemBinding binding;

    public HeaderScrollListener(FrontPageFragment fragment, NamesignDesignItemBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final FrontPageFragment f = this.fragment;
        final NamesignDesignItemBinding k2 = this.binding;
        View constraintLayout = (ConstraintLayout) f.getBinding().header.container;
        int[] arr2 = new int[2];
        int[] arr3 = new int[2];
        View view = (TextView) k2.designName;
        view.getLocationInWindow(arr2);
        constraintLayout.getLocationInWindow(arr3);
        int height = constraintLayout.getHeight();
        // Example: header at y 0 with height 200 and name at y 260 with height 40 gives 260 + 40 -
        // 200 = 100; with a stored maximum of 400 the opacity is 0.25.
        int scrollAmount = view.getHeight() + arr2[1] - (arr3[1] + height);
        // Raising the maximum first means that, once it is positive, opacity never exceeds 1.
        if (scrollAmount > f.savedScrollY) {
            f.savedScrollY = scrollAmount;
        }
        float opacity = (float) scrollAmount / f.savedScrollY;
        if (opacity < 0.0f) {
            opacity = 0.0f;
        }
        ((AgentPhotoView) k2.secondPhotoView).setAlpha(opacity);
        ((AgentPhotoView) k2.photoView).setAlpha(opacity);
        ((AgentPhotoView) k2.thirdPhotoView).setAlpha(opacity);
        ((TextView) k2.firstName).setAlpha(opacity);
        view.setAlpha(opacity);
    }
}
