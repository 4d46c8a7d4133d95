package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One callback class serves four handlers, chosen by mode. Every branch writes only to the view
 * model it holds.
 */
public final class MomlifeResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final MomlifeViewModel viewModel;

    /**
     * mode picks the branch in invoke. Any value other than 0, 1 or 2 takes the default branch,
     * which expects a Throwable.
     */
    public MomlifeResultHandler(MomlifeViewModel momlifeViewModel, int i2) {
        super(1);
        this.mode = i2;
        this.viewModel = momlifeViewModel;
    }

    // Every mode clears the loading flag; modes 0 and 2 publish their result, the default mode publishes the mapped error.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Boolean bool = Boolean.FALSE;
        MomlifeViewModel momlifeViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                ShippingAddress shippingAddress = (ShippingAddress) obj;
                // The loading flag is cleared before the result event is sent, so observers never
                // get a result while the flag is still on.
                momlifeViewModel.loadingEvent.c(new OneShot(bool));
                momlifeViewModel.shippingAddressEvent.c(new OneShot(shippingAddress));
                break;
            case 1:
                Throwable th = (Throwable) obj;
                momlifeViewModel.loadingEvent.c(new OneShot(bool));
                break;
            case 2:
                GeneralResponse generalResponse = (GeneralResponse) obj;
                momlifeViewModel.loadingEvent.c(new OneShot(bool));
                momlifeViewModel.generalResponseEvent.c(new OneShot(generalResponse));
                break;
            default:
                Throwable th2 = (Throwable) obj;
                momlifeViewModel.loadingEvent.c(new OneShot(bool));
                // A null error throws here, before any event other than the loading flag is sent.
                Intrinsics.checkNotNull(th2);
                ErrorInfo errorInfo = (ErrorInfo) new TypedWrapper(th2).value;
                momlifeViewModel.errorEvent.c(new OneShot(errorInfo));
                break;
        }
        return unit;
    }
}
