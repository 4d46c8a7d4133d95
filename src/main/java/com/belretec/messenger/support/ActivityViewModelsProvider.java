/*
 * Zero-argument function that returns one of three view-model objects belonging to the fragment's
 * host activity, chosen by the variant given at construction: 0 gives the ViewModelStore, 1 the
 * default CreationExtras, and any other value the default ViewModelProvider factory.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelsProvider extends Lambda implements SupplierFunction {
    public final int variant;
    public final EditAdditionalProductsFragment fragment;

    public ActivityViewModelsProvider(EditAdditionalProductsFragment editAdditionalProductsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = editAdditionalProductsFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must only run while it
        // is; each null check throws, naming the expression, instead of returning null.
        switch (this.variant) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
