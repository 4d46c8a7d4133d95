/*
 * Coroutine block that takes emitted product details and sets them as the view model's product
 * state. create makes a fresh instance bound to the same view model and stores its argument in
 * details. invoke builds such an instance and runs it at once, and invokeSuspend sets the value in
 * one step with no suspension point.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.Continuation;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.productinfo.ProductInfoViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ProductDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProductDetailsSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object details;
    public final ProductInfoViewModel viewModel;

    public ProductDetailsSaveContinuation(ProductInfoViewModel productInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = productInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProductDetailsSaveContinuation productDetailsSaveContinuation = new ProductDetailsSaveContinuation(this.viewModel, continuation);
        // details has to be set here before invokeSuspend reads it; an instance made through the
        // constructor alone leaves it null.
        productDetailsSaveContinuation.details = obj;
        return productDetailsSaveContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((ProductDetailsSaveContinuation) create((Object) ((ProductDetails) obj), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure result; otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        ProductDetails productDetails = (ProductDetails) this.details;
        // The cast expects the argument given to create to be a ProductDetails or null.
        this.viewModel.getProductState().setValue(productDetails);
        return Unit.INSTANCE;
    }
}
