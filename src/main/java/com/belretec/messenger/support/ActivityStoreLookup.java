/*
 * Supplies one of three ViewModel-related objects from the host activity of an onboarding fragment
 * each time it is invoked, with the kind fixed at construction choosing which. Kind 0 returns the
 * activity's ViewModelStore, 1 its default CreationExtras, and any other value its default
 * ViewModel factory. One class can therefore back the store, extras and factory lambdas of an
 * activity-scoped ViewModel lookup.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreLookup extends Lambda implements Function0 {
    /**
     * Branch selector for invoke: 0 gives the store, 1 the extras, and anything else the factory.
     */
    public final int kind;
    public final OnboardingHolderFragment fragment;

    public ActivityStoreLookup(OnboardingHolderFragment onboardingHolderFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = onboardingHolderFragment;
    }

    @Override
    public final Object invoke() {
        Object viewModelStore;
        // requireActivity runs on every call rather than at construction, so invoke must only be
        // called while the fragment is attached; otherwise requireActivity throws.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                // Each branch rejects a null result with a check that names the expression, so
                // callers always get a non-null value.
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                viewModelStore = viewModelStore2;
                break;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                viewModelStore = defaultViewModelCreationExtras;
                break;
            default:
                ViewModelFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                viewModelStore = defaultViewModelProviderFactory;
                break;
        }
        return viewModelStore;
    }
}
