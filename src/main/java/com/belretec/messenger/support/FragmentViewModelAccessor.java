/*
 * Zero-argument callback whose action is chosen by kind. Kind 0 dismisses the dialog fragment and
 * returns Unit. Kinds 1, 2 and any other value return the host activity's ViewModelStore, default
 * creation extras or default provider factory, respectively. Those cases read from the activity,
 * so view models created through them are scoped to the activity rather than to the fragment.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelAccessor extends Lambda implements SupplierFunction {
    public final int kind;
    public final MidnightMadnessDialogFragment fragment;


    public FragmentViewModelAccessor(MidnightMadnessDialogFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity. The non-null checks
     * fail at once if the activity returns null.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                fragment.dismissInternal(false, false);
                return Unit.INSTANCE;
            case 1:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 2:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProviderFactory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
