/*
 * Supplies, as a no-argument function, one of three view-model pieces from the activity that hosts
 * the given fragment. Variant 0 yields its ViewModelStore, variant 1 its default CreationExtras,
 * and any other value its default ViewModelProvider.Factory. Each call reads the activity again
 * through requireActivity, so invoking it while the fragment is not attached throws instead of
 * returning null.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final int variant;
    public final ConfiguratorShopifyFragment fragment;

    public ActivityViewModelProvider(ConfiguratorShopifyFragment fragment, int variant) {
        // Passing 0 to the superclass declares an arity of zero, which matches the Function0
        // interface this class implements.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 1: {
                CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
                return creationExtras;
            }
            default: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        }
    }
}
