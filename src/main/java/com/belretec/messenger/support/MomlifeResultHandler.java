/*
 * Callback shared by several asynchronous results of the mom-life view model. The constructor's
 * mode selects how the incoming value is cast and which view-model events receive it. Each
 * published value is wrapped in a new OneShot.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife.MomlifeViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MomlifeResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final MomlifeViewModel viewModel;

    public MomlifeResultHandler(MomlifeViewModel momlifeViewModel, int mode) {
        super(1);
        this.mode = mode;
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
                // Loading is set to false before the result is published, in that order.
                momlifeViewModel.loadingEvent.updateValue(new OneShot(bool));
                momlifeViewModel.shippingAddressEvent.updateValue(new OneShot(shippingAddress));
                break;
            case 1:
                // In mode 1 the Throwable is not used, so no error event is sent.
                Throwable th = (Throwable) obj;
                momlifeViewModel.loadingEvent.updateValue(new OneShot(bool));
                break;
            case 2:
                GeneralResponse generalResponse = (GeneralResponse) obj;
                momlifeViewModel.loadingEvent.updateValue(new OneShot(bool));
                momlifeViewModel.generalResponseEvent.updateValue(new OneShot(generalResponse));
                break;
            // Any mode other than 0, 1 and 2 lands here, for example 3, and expects a non-null
            // Throwable.
            default:
                Throwable th2 = (Throwable) obj;
                momlifeViewModel.loadingEvent.updateValue(new OneShot(bool));
                // A null value throws here, after loading was cleared but before any error event
                // is published.
                Intrinsics.checkNotNull(th2);
                ErrorMessage errorInfo = ErrorMapper.INSTANCE.fromThrowable(th2);
                momlifeViewModel.errorEvent.updateValue(new OneShot(errorInfo));
                break;
        }
        return unit;
    }
}
