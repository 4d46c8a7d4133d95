/*
 * Zero-argument callback whose invoke runs one of several fragment actions, chosen by the code
 * passed at construction, so one class can serve several handlers. Codes 0 and 1 act on the host
 * activity, and code 2 shows a payment method request dialog. Any other code returns the fragment
 * itself instead of Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionPaymentAction extends Lambda implements Function0 {
    public final int action;
    public final SubscriptionDetailsFragment fragment;

    public SubscriptionPaymentAction(SubscriptionDetailsFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity and requireContext throw IllegalStateException when the fragment is
        // detached, and the casts expect the host to be a BaseNavigationActivity.
        switch (action) {
            case 0:
                ((BaseNavigationActivity) this.fragment.requireActivity()).startSupportActivity();
                return Unit.INSTANCE;
            case 1:
                ((BaseNavigationActivity) this.fragment.requireActivity()).onBackPressed();
                return Unit.INSTANCE;
            case 2:
                // The four strings come from the title, message, button and close resources, in
                // that order. They are followed by ActionCallback(0), a fragment click listener
                // with code 7, and null.
                DialogHelper.showDialog(this.fragment.requireContext(),
                        this.fragment.requireContext().getResources().getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_title),
                        this.fragment.requireContext().getResources().getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_message),
                        this.fragment.requireContext().getResources().getString(R.string.norrifen_app_subscription_details_payment_method_request_popup_button),
                        this.fragment.requireContext().getResources().getString(R.string.close),
                        new ActionCallback(0),
                        new FragmentClickListener2(fragment, 7),
                        null
                );
                return Unit.INSTANCE;
            default:
                return this.fragment;
        }
    }
}
