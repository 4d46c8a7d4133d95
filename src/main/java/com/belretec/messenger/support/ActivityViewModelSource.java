/*
 * Returns one of three view-model objects taken from whatever the fragment's q0() returns, chosen
 * by the id given to the constructor. Id 0 gives its ViewModelStore, id 1 its default
 * CreationExtras, and any other id its default view-model provider factory. Each invoke reads the
 * value again, so the fragment's q0() must be usable at call time.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int $r8$classId;
    public final ContentWallOnboardingFragment fragment;

    public ActivityViewModelSource(ContentWallOnboardingFragment contentWallOnboardingFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.fragment = contentWallOnboardingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.q0().getViewModelStore();
                Intrinsics.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.q0().getDefaultViewModelCreationExtras();
                Intrinsics.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            // Any id other than 0 or 1, including negative values, ends up here.
            default:
                il1 defaultViewModelProviderFactory = this.fragment.q0().getDefaultViewModelProviderFactory();
                Intrinsics.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
