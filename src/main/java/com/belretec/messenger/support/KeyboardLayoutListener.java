/*
 * One global-layout listener class serves three screens, chosen by kind. Kind 0 toggles a keyboard
 * toolbar on the feedback fragment, kind 1 fits a bitmap into a pan-zoom image view, and any other
 * value resizes the store finder's scroll view. Each branch casts owner to its own screen's type,
 * so kind and owner must be paired correctly at construction. The listener runs on every layout
 * pass of the tree it is registered with, so each branch recomputes from the current view sizes.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * Declared as Fragment but cast in each branch; if kind does not match the owner's type, the
     * first layout pass fails with ClassCastException.
     */
    public final Fragment owner;

    public KeyboardLayoutListener(int i, Fragment fragment) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                InnovationClubFeedbackFragment innovationClubFeedbackFragment = (InnovationClubFeedbackFragment) this.owner;
                Intrinsics.f(innovationClubFeedbackFragment, "this$0");
                // The visible display frame leaves out the area covered by the keyboard, so the
                // root height minus the visible height estimates the keyboard's height.
                Rect rect = new Rect();
                InnovationClubFeedbackBinding innovationClubFeedbackBinding = innovationClubFeedbackFragment.binding;
                if (innovationClubFeedbackBinding != null) {
                    innovationClubFeedbackBinding.root.getWindowVisibleDisplayFrame(rect);
                    InnovationClubFeedbackBinding innovationClubFeedbackBinding2 = innovationClubFeedbackFragment.binding;
                    if (innovationClubFeedbackBinding2 != null) {
                        // A height difference above 200px means the soft keyboard is showing.
                        if (innovationClubFeedbackBinding2.root.getHeight() - (rect.bottom - rect.top) > 200) {
                            // permissionRequested serves here as a keyboard-shown flag, so the
                            // toolbar is shown only on the transition rather than on every layout
                            // pass. For example, a root height of 2000 and a visible frame 1200
                            // tall give 800, which is over 200, so the toolbar becomes visible.
                            if (!innovationClubFeedbackFragment.permissionRequested) {
                                innovationClubFeedbackFragment.permissionRequested = true;
                                InnovationClubFeedbackBinding innovationClubFeedbackBinding3 = innovationClubFeedbackFragment.binding;
                                if (innovationClubFeedbackBinding3 != null) {
                                    innovationClubFeedbackBinding3.keyboardToolbar.setVisibility(0);
                                } else {
                                    Intrinsics.n("binding");
                                    throw null;
                                }
                            }
                        } else if (innovationClubFeedbackFragment.permissionRequested) {
                            // When the keyboard is gone and the flag is still set, the flag is
                            // cleared and the toolbar is hidden with GONE (8).
                            innovationClubFeedbackFragment.permissionRequested = false;
                            InnovationClubFeedbackBinding innovationClubFeedbackBinding4 = innovationClubFeedbackFragment.binding;
                            if (innovationClubFeedbackBinding4 != null) {
                                innovationClubFeedbackBinding4.keyboardToolbar.setVisibility(8);
                            } else {
                                Intrinsics.n("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.n("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.n("binding");
                    throw null;
                }
                return;
            case 1:
                PanZoomHelper panZoomHelper = (PanZoomHelper) this.owner;
                Intrinsics.f(panZoomHelper, "this$0");
                ExpandedItemBinding expandedItemBinding = panZoomHelper.binding;
                if (expandedItemBinding != null) {
                    // The image view is read from the closeButton binding field; if that view or
                    // the bitmap is missing, nothing is scaled.
                    ImageView imageView = (ImageView) expandedItemBinding.closeButton;
                    if (imageView != null && panZoomHelper.bitmap != null) {
                        // Scale the bitmap so it covers the view in both dimensions.
                        float width = (float) imageView.getWidth();
                        Bitmap bitmap = panZoomHelper.bitmap;
                        Intrinsics.c(bitmap);
                        // Starts by fitting the width. For example, with a 1080x1920 view and a
                        // 540x800 bitmap the scale is 2, but 800x2=1600 is under 1920, so the
                        // scale becomes 1920/800 = 2.4 and the width overflows instead.
                        float width2 = width / ((float) bitmap.getWidth());
                        panZoomHelper.scale = width2;
                        Bitmap bitmap2 = panZoomHelper.bitmap;
                        Intrinsics.c(bitmap2);
                        if (((float) bitmap2.getHeight()) * width2 < ((float) imageView.getHeight())) {
                            float height = (float) imageView.getHeight();
                            Bitmap bitmap3 = panZoomHelper.bitmap;
                            Intrinsics.c(bitmap3);
                            panZoomHelper.scale = height / ((float) bitmap3.getHeight());
                        }
                        Matrix matrix = new Matrix();
                        // The new matrix starts from the view's own transform and is scaled about
                        // the origin; the result is also copied into imageMatrix.
                        matrix.set(imageView.getMatrix());
                        float f = panZoomHelper.scale;
                        matrix.postScale(f, f);
                        imageView.setImageMatrix(matrix);
                        panZoomHelper.imageMatrix.set(matrix);
                        return;
                    }
                    return;
                }
                Intrinsics.n("binding");
                throw null;
            default:
                StoreFinderFragment storeFinderFragment = (StoreFinderFragment) this.owner;
                Intrinsics.f(storeFinderFragment, "this$0");
                Rect rect2 = new Rect();
                ((NestedScrollView) storeFinderFragment.getBinding().scrollView).getWindowVisibleDisplayFrame(rect2);
                // The keyboard height is estimated as the content height minus the visible frame's
                // bottom. For example, a content height of 2000 and a bottom of 1200 give 800,
                // which is above 300 (15% of 2000), so the scroll view is fixed at 1200.
                int height2 = ((LinearLayout) storeFinderFragment.getBinding().contentLayout).getHeight();
                int i = height2 - rect2.bottom;
                // Shrink the scroll view while the keyboard covers more than 15% of the layout.
                if (((double) i) > ((double) height2) * 0.15d) {
                    ViewGroup.LayoutParams layoutParams = ((NestedScrollView) storeFinderFragment.getBinding().scrollView).getLayoutParams();
                    layoutParams.height = height2 - i;
                    ((NestedScrollView) storeFinderFragment.getBinding().scrollView).setLayoutParams(layoutParams);
                    return;
                }
                ViewGroup.LayoutParams layoutParams2 = ((NestedScrollView) storeFinderFragment.getBinding().scrollView).getLayoutParams();
                // -1 is MATCH_PARENT, which restores full height once the keyboard is down or
                // small.
                layoutParams2.height = -1;
                ((NestedScrollView) storeFinderFragment.getBinding().scrollView).setLayoutParams(layoutParams2);
        }
    }
}
