/*
 * Reacts to one-shot events on a customer-care callback screen, and the case number given at
 * construction picks the reaction in onChanged. Case 0 logs a cancellation event, shows a success
 * message and navigates back. Case 1 turns the activity's progress spinner on or off. Any other
 * case shows an error about a failed cancellation. Each case acts only when take() returns a
 * non-null value.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class CustomerCareObserver implements Observer2 {
    /**
     * Picks the branch in onChanged: 0 and 1 are handled by name, and every other value goes to
     * the default branch.
     */
    public final int caseId;
    public final CallbackOverviewFragment owner;

    public CustomerCareObserver(CallbackOverviewFragment owner2, int i) {
        this.caseId = i;
        this.owner = owner2;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.caseId;
        OneShot oneShot = (OneShot) t;
        switch (i) {
            case 0:
                CallbackOverviewFragment fragment = this.owner;
                NullChecks.checkParameter(fragment, "this$0");
                // The Boolean itself is never read, so any non-null value, true or false, starts
                // the cancellation flow.
                if ((Boolean) oneShot.take() != null) {
                    fragment.dateFormatter.getClass();
                    EventTracker.trackEvent("callback_did_cancel", null, EventTracker.getUserParams());
                    ((SupportActivity) fragment.requireActivity()).showMessage(fragment.requireContext().getString(R.string.norrifen_app_settings_customer_care_callback_canceled_message_title), fragment.requireContext().getString(R.string.norrifen_app_settings_customer_care_callback_cancelled_message), MessageType.SUCCESS);
                    ((SupportActivity) fragment.requireActivity()).navigateBack();
                }
                return;
            case 1:
                BaseFragment fragment2 = this.owner;
                NullChecks.checkParameter(fragment2, "this$0");
                Boolean isLoading = (Boolean) oneShot.take();
                if (isLoading != null) {
                    boolean bool3 = isLoading.booleanValue();
                    SupportBinding binding = ((SupportActivity) fragment2.requireActivity()).binding;
                    // The activity's binding must be set before this event arrives; if it is not,
                    // throwUninitialized is called and the throw null after it still ends the call
                    // with an exception.
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((NorrifenProgress) binding.progressView).setSpinning(bool3);
                    return;
                }
                return;
            default:
                BaseFragment fragment3 = this.owner;
                NullChecks.checkParameter(fragment3, "this$0");
                Boolean bool4 = (Boolean) oneShot.take();
                // As in case 0, any non-null value shows the error, whether it is true or false.
                if (bool4 != null) {
                    ((SupportActivity) fragment3.requireActivity()).showMessage(fragment3.requireContext().getString(R.string.an_error_occurred), fragment3.requireContext().getString(R.string.norrifen_app_settings_customer_care_callback_cancellation_failed_error), MessageType.ERROR);
                    return;
                }
                return;
        }
    }
}
