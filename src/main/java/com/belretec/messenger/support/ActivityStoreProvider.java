/*
 * Returns, on each invoke, one object taken from the activity that hosts the given fragment: its
 * ViewModelStore when kind is 0, its default CreationExtras when kind is 1, and its default
 * ViewModelProviderFactory for any other kind. The activity is looked up through requireActivity
 * on every call, so invoking before the fragment is attached throws instead of returning a stale
 * value.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final CwGenderOnboardingFragment fragment;

    public ActivityStoreProvider(CwGenderOnboardingFragment cwGenderOnboardingFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = cwGenderOnboardingFragment;
    }

    @Override
    public final Object invoke() {
        // The kind fixed at construction picks the result. Any value other than 0 or 1, such as 2
        // or -1, falls to the factory branch.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProviderFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
