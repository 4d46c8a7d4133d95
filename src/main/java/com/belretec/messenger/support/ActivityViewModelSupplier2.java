/*
 * Zero-argument supplier that returns parts of the fragment's host activity's view-model
 * machinery, so lookups made through it resolve against the activity instead of the fragment. Mode
 * 0 yields the ViewModelStore, mode 1 the default CreationExtras, and any other mode the default
 * factory.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier2 extends Lambda implements SupplierFunction {
    public final int mode;
    public final ShopifyEditAdditionalProductsFragment fragment;

    public ActivityViewModelSupplier2(ShopifyEditAdditionalProductsFragment editAdditionalProductsFragment2, int i) {
        super(0);
        this.mode = i;
        this.fragment = editAdditionalProductsFragment2;
    }

    @Override
    public final Object invoke() {
        // Each branch calls requireActivity, which throws IllegalStateException while the fragment
        // is not attached, so invoke must run only after attachment.
        switch (this.mode) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                BaseHolder.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                BaseHolder.checkExpressionValueIsNotNull(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProviderFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                BaseHolder.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
