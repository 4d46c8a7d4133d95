/*
 * Collects flows for the subscription postponement dialog, with caseId choosing the behaviour.
 * Case 0 shows the delivery-date error snackbar whenever a non-null Boolean arrives. Any other
 * value handles a successful update. Success shows a confirmation snackbar, posts a one-shot true
 * to the shared feedback view model, and then dismisses the dialog.
 */
package com.belretec.messenger.support;

import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class PostponeDateCallback implements FlowCollector {
    public final int caseId;
    public final PostponeSubscriptionDialogFragment fragment;

    public PostponeDateCallback(PostponeSubscriptionDialogFragment postponeSubscriptionDialogFragment, int i) {
        this.caseId = i;
        this.fragment = postponeSubscriptionDialogFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                // Only nullness is tested, so false shows the error just as true does.
                if (((Boolean) obj) != null) {
                    PostponeSubscriptionDialogFragment postponeSubscriptionDialogFragment = this.fragment;
                    HostActivity hostActivity = postponeSubscriptionDialogFragment.getHostActivity();
                    FrameLayout frameLayout = (FrameLayout) postponeSubscriptionDialogFragment.getBinding().root;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "root");
                    // The snackbar is anchored to the dialog's root FrameLayout. Its text comes
                    // through requireContext, which throws if the fragment is not attached.
                    SnackbarHelper.showSnackbarWithFlags(hostActivity, frameLayout, "", postponeSubscriptionDialogFragment.requireContext().getResources().getString(R.string.delivery_date_must_be_at_least_6_days_in_future), MessageType.ERROR, null, 64);
                }
                return Unit.INSTANCE;
            default:
                Unit unit = (Unit) obj;
                PostponeSubscriptionDialogFragment postponeSubscriptionDialogFragment2 = this.fragment;
                HostActivity hostActivity2 = postponeSubscriptionDialogFragment2.getHostActivity();
                FrameLayout frameLayout2 = (FrameLayout) postponeSubscriptionDialogFragment2.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "root");
                SnackbarHelper.showSnackbarWithFlags(hostActivity2, frameLayout2, "", postponeSubscriptionDialogFragment2.requireContext().getResources().getString(R.string.delivery_date_has_been_updated_successfully), MessageType.SUCCESS, null, 64);
                ((FeedbackViewModel) postponeSubscriptionDialogFragment2.sharedViewModel.getValue()).updated.post(new OneShot(Boolean.TRUE));
                // Dismissing comes last, so the snackbar and the shared-model post both run while
                // the fragment is still attached.
                postponeSubscriptionDialogFragment2.dismissDialog(false, false);
                return Unit.INSTANCE;
        }
    }
}
