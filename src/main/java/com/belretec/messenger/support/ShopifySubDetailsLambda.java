/*
 * Turns an error message into a one-shot event on ShopifySubDetailsViewModel, acting as a
 * single-argument Kotlin function. The type chosen at construction decides the target: type 0
 * posts TRUE to errorOccurred and drops the message itself, while every other type posts the
 * message to errorMessage.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopifySubDetailsLambda extends Lambda implements Function1 {
    public final int type;
    public final ShopifySubDetailsViewModel viewModel;

    public ShopifySubDetailsLambda(ShopifySubDetailsViewModel shopifySubDetailsViewModel, int i) {
        // Arity 1, matching Function1.
        super(1);
        this.type = i;
        this.viewModel = shopifySubDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The message is only null-checked here; its content never reaches the view model.
                Intrinsics.checkNotNullParameter((ErrorMessage) obj, "it");
                this.viewModel.errorOccurred.c(new OneShot(Boolean.TRUE));
                break;
            case 1: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                // Types 1 to 4 and the default branch all do the same thing: the message is
                // wrapped in a new OneShot and posted.
                this.viewModel.errorMessage.c(new OneShot(errorMessage));
                break;
            }
            case 2: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                this.viewModel.errorMessage.c(new OneShot(errorMessage));
                break;
            }
            case 3: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                this.viewModel.errorMessage.c(new OneShot(errorMessage));
                break;
            }
            case 4: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                this.viewModel.errorMessage.c(new OneShot(errorMessage));
                break;
            }
            default: {
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.checkNotNullParameter(errorMessage, "it");
                this.viewModel.errorMessage.c(new OneShot(errorMessage));
                break;
            }
        }
        // Every branch returns Unit, so callers get no result back.
        return Unit.INSTANCE;
    }
}
