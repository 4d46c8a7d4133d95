/*
 * Supplies view-model plumbing from a lazily held owner and reads the lazy value on each call.
 * Kind 1 returns the owner's view-model store and requires it to be non-null. Kind 0 and any other
 * kind return the owner's default creation extras when it offers them, and fall back to
 * DefaultHolder.INSTANCE otherwise.
 */
package com.belretec.messenger.support;

public final class OwnerViewModelLazy extends LambdaBase implements SupplierFunction {
    public final int kind;
    public final Object owner;

    public OwnerViewModelLazy(LazyValue lazyValue, int i) {
        super(0);
        this.kind = i;
        this.owner = lazyValue;
    }

    @Override
    public final Object invoke() {
        ViewModelExtras defaultViewModelCreationExtras;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ViewModelOwner viewModelStoreOwner = (ViewModelOwner) ((LazyValue) obj).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras = null;
                // An owner without default extras and one that returns null for them both end in
                // the DefaultHolder fallback, so this branch never returns null.
                if (viewModelStoreOwner instanceof HasDefaultCreationExtras) {
                    hasDefaultCreationExtras = (HasDefaultCreationExtras) viewModelStoreOwner;
                }
                if (hasDefaultCreationExtras != null) {
                    defaultViewModelCreationExtras = hasDefaultCreationExtras.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                if (defaultViewModelCreationExtras == null) {
                    return DefaultHolder.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            case 1:
                ViewModelContainer viewModelStore = ((ViewModelOwner) ((LazyValue) obj).getValue()).getViewModelStore();
                // A null store throws here instead of reaching the caller.
                Checks.valueNotNull(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            default:
                // Same steps as kind 0; any kind other than 0 and 1 lands here.
                ViewModelOwner viewModelStoreOwner2 = (ViewModelOwner) ((LazyValue) obj).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras2 = null;
                if (viewModelStoreOwner2 instanceof HasDefaultCreationExtras) {
                    hasDefaultCreationExtras2 = (HasDefaultCreationExtras) viewModelStoreOwner2;
                }
                if (hasDefaultCreationExtras2 != null) {
                    defaultViewModelCreationExtras = hasDefaultCreationExtras2.getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                if (defaultViewModelCreationExtras == null) {
                    return DefaultHolder.INSTANCE;
                }
                return defaultViewModelCreationExtras;
        }
    }
}
