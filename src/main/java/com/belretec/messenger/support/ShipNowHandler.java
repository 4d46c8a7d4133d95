/*
 * Observer function for a ship-now dialog, chosen by kind. Kind 0 drives the progress spinner from
 * an event's value. Any other kind, when the event yields unhandled error content, shows an error
 * snackbar and then posts a true event to the secondary view model.
 */
package com.belretec.messenger.support;

import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShipNowHandler extends Lambda implements Function1 {
    public final int kind;
    public final ShipNowDialogFragment fragment;

    public ShipNowHandler(ShipNowDialogFragment shipNowDialogFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = shipNowDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Reads value directly rather than through getContentIfNotHandled, so a
                // redelivered event sets the spinner again; a null value would fail on unboxing.
                OneShot oneShot = (OneShot) obj;
                ((NorrifenProgress) this.fragment.getBinding().imageView).setSpinning(((Boolean) oneShot.value).booleanValue());
                return Unit.INSTANCE;
            default:
                // Only a non-null result from getContentIfNotHandled triggers the snackbar and the
                // follow-up event.
                if ((ErrorMessage) ((OneShot) obj).getContentIfNotHandled() != null) {
                    ShipNowDialogFragment shipNowDialogFragment = this.fragment;
                    HostActivity activity = shipNowDialogFragment.q0();
                    FrameLayout frameLayout = (FrameLayout) shipNowDialogFragment.getBinding().actionView;
                    Intrinsics.e(frameLayout, "root");
                    SnackbarHelper.showMessage(activity, frameLayout, null, shipNowDialogFragment.s0().getString(R.string.norrifen_app_contentwall_ship_now_fail), MessageType.ERROR, null, 64);
                    shipNowDialogFragment.getSecondaryViewModel().getEvents().post(new OneShot(Boolean.TRUE));
                }
                return Unit.INSTANCE;
        }
    }
}
