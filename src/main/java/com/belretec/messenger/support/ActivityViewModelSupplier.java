/*
 * A zero-argument supplier that reads the object returned by fragment.q0(). Its result depends on
 * classId: 0 gives that object's ViewModelStore, 1 gives its default CreationExtras, and any other
 * value gives its default view-model factory. Each result is null-checked before it is returned,
 * so a null from q0's getters throws instead of being passed on.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements SupplierFunction {
    /**
     * Selects which of the three values invoke returns. It is fixed at construction.
     */
    public final int classId;
    public final ConfiguratorShopifyFragment2 fragment;

    public ActivityViewModelSupplier(ConfiguratorShopifyFragment2 fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.q0().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.q0().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelFactory defaultViewModelProviderFactory = this.fragment.q0().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
