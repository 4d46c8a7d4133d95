/*
 * Callback that shows error snackbars for a subscription details fragment, anchored at the
 * binding's emptyLayout. kind is fixed at construction and picks the case. Kind 1 shows a fixed
 * cancellation-failed string with an empty title. Every other kind shows the title and message of
 * an ErrorMessage.
 */
package com.belretec.messenger.support;

import android.widget.RelativeLayout;

import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.iW;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class SnackbarErrorHandler extends Oh0 implements iW {
    public final int kind;
    public final SubscriptionDetailsFragment fragment;
    public final ConfigScreenBinding binding;

    public SnackbarErrorHandler(SubscriptionDetailsFragment subscriptionDetailsFragment, ConfigScreenBinding configScreenBinding, int i) {
        super(1);
        this.kind = i;
        this.fragment = subscriptionDetailsFragment;
        this.binding = configScreenBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case acts only when take() returns non-null; for example, kind 2 falls to default
        // and behaves like kind 0.
        switch (this.kind) {
            case 0:
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    // requireHostActivity is called only after a message is present, so an empty
                    // value triggers no host lookup.
                    HostActivity hostActivity = this.fragment.requireHostActivity();
                    RelativeLayout relativeLayout = this.binding.emptyLayout;
                    b90.e(relativeLayout, "root");
                    // All three cases pass MessageType.ERROR and the same trailing arguments.
                    SnackbarHelper.show(hostActivity, relativeLayout, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return Wh1.a;
            case 1:
                // Any non-null Boolean, true or false, shows the message; the value itself is not
                // read.
                if (((Boolean) ((OneShot) obj).take()) != null) {
                    SubscriptionDetailsFragment subscriptionDetailsFragment = this.fragment;
                    HostActivity hostActivity2 = subscriptionDetailsFragment.requireHostActivity();
                    RelativeLayout relativeLayout2 = this.binding.emptyLayout;
                    b90.e(relativeLayout2, "root");
                    SnackbarHelper.show(hostActivity2, relativeLayout2, "", subscriptionDetailsFragment.H().getString(R.string.norrifen_app_configurator_subscription_details_cancelation_popup_failed_message), MessageType.ERROR, null, 64);
                }
                return Wh1.a;
            default:
                ErrorMessage errorMessage2 = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage2 != null) {
                    HostActivity hostActivity3 = this.fragment.requireHostActivity();
                    RelativeLayout relativeLayout3 = this.binding.emptyLayout;
                    b90.e(relativeLayout3, "root");
                    SnackbarHelper.show(hostActivity3, relativeLayout3, errorMessage2.title, errorMessage2.message, MessageType.ERROR, null, 64);
                }
                return Wh1.a;
        }
    }
}
