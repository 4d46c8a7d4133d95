/*
 * A callback for a postpone-subscription dialog fragment, in which the branch number given at
 * construction selects the behaviour. Branch 0 sets the dialog's progress spinner from a OneShot's
 * Boolean value. Any other branch takes an ErrorMessage from a OneShot and, when one is present,
 * shows an error snackbar with a fixed failure string from resources. Both branches read the
 * fragment's binding at call time and return Wh1.a.
 */
package com.belretec.messenger.support;

import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment;

public final class PostponeFragmentCallbacks extends Oh0 implements iW {

    public final PostponeSubscriptionDialogFragment fragment;

    public final int branch;

    public PostponeFragmentCallbacks(PostponeSubscriptionDialogFragment subscriptionDialogFragment, int i) {
        super(1);
        this.fragment = subscriptionDialogFragment;
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                OneShot oneShot = (OneShot) obj;
                PostponeDialogBinding layoutBinding = this.fragment.getBinding();
                // Reads oneShot.value directly rather than through take and unboxes it, so the
                // value must be a non-null Boolean or a NullPointerException follows.
                boolean isLoading = ((Boolean) oneShot.value).booleanValue();
                ((NorrifenProgress) layoutBinding.bodyView).setSpinning(isLoading);
                return Wh1.a;
            default:
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    PostponeSubscriptionDialogFragment subscriptionDialogFragment3 = fragment;
                    IU activity = subscriptionDialogFragment3.q0();
                    FrameLayout frameLayout = (FrameLayout) subscriptionDialogFragment3.getBinding().root;
                    b90.e(frameLayout, "root");
                    // The ErrorMessage content is not passed on: the third argument is null, and
                    // the fourth is the resource string fetched through s0().getString, anchored
                    // on the dialog's root FrameLayout.
                    SnackbarHelper.showSnackbar(activity, frameLayout, null, subscriptionDialogFragment3.s0().getString(R.string.norrifen_app_contentwall_ship_now_fail), MessageType.ERROR, null, 64);
                }
                return Wh1.a;
        }
    }
}
