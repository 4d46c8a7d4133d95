/*
 * Supplies one of several activity-scoped objects on demand as a lazily evaluated Function0. The
 * constructor fixes which object through kind, and each invoke reads that object again from the
 * fragment's host activity.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelLambda extends Lambda implements Function0 {
    /**
     * Kind is set at construction and never changes, so one instance always returns the same sort
     * of object.
     */
    public final int kind;
    public final ParentFragment fragment;

    public ActivityViewModelLambda(ParentFragment parentFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = parentFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the activity's ViewModelStore, 1 its default creation extras and 2 its
        // default factory. Any other value, such as 3, returns the fragment itself and does not
        // touch the activity.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                return this.fragment;
        }
    }
}
