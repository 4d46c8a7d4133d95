/*
 * Packs many zero-argument Kotlin lambdas into one class, chosen by the kind number given at
 * construction. Most kinds read a ViewModelStoreOwner from the captured LazyValue and return
 * either its ViewModelStore or its default CreationExtras, falling back to DefaultHolder.INSTANCE
 * when none are available. Kind 22 alone returns the captured object unchanged. Callers must pair
 * each kind with a captured object of the matching type, because invoke casts without checking.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * As a Function0 it can be handed wherever a zero-argument supplier of the store or extras is
 * expected.
 */
public final class ViewModelLambda extends Lambda implements Function0 {

    /**
     * Fixed at construction; values 0 to 28 have their own case, and any other value, negative
     * ones included, falls to the default store branch.
     */
    public final int kind;
    /**
     * Must be a LazyValue whose value is a ViewModelStoreOwner for every kind except 22, or invoke
     * fails with ClassCastException.
     */
    public final Object captured;

    public ViewModelLambda(int i, Object obj) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // Even kinds 0 to 20 return the store and odd kinds 1 to 21 the extras; after 22 the
        // parity flips, so odd 23 to 27 give the store and even 24 to 28 the extras.
        switch (this.kind) {
            case 0: {
                // The owner is read from the LazyValue on every call, not cached here, so each
                // call sees whatever getValue returns at that moment.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                // Owners without a default factory are treated the same as owners that return null
                // extras.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                // Example: an owner that does not implement HasDefaultViewModelProviderFactory
                // yields DefaultHolder.INSTANCE; one returning non-null extras yields those
                // extras.
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 2: {
                // Same store lookup as kind 0; kinds 2 and 3 form another store and extras pair.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 3: {
                // Same fallback rule as kind 1, read through the owner captured for this pair.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 4: {
                // Kinds 4 and 5 repeat the pairing, both reading one captured LazyValue.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 5: {
                // A null from getDefaultViewModelCreationExtras never escapes; the fallback
                // replaces it.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 6: {
                // Kinds 6 and 7 form the next pair with the same store then extras split.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 8: {
                // Kind 8 returns the store, keeping the even-store rule below 22.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 9: {
                // Kind 9 is the extras half of the 8 and 9 pair.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 10: {
                // Kinds 10 through 21 continue the same even-store and odd-extras alternation.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 12: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 14: {
                // Kind 14 is the store half of the 14 and 15 pair.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 16: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 18: {
                // Kind 18 returns the store, like every even kind from 0 to 20.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 20: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 21: {
                // Kind 21 is the last odd kind returning extras before the parity flips at 22.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 22:
                // No cast is made, so here captured may be any object, and null is returned as is.
                return this.captured;
            case 23: {
                // From here the store branches use odd kinds, starting at 23.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 24: {
                // Kind 24 returns extras, the first even kind to do so.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 25: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 26: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            case 27: {
                // Kind 27 is the last explicit store branch.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 28: {
                // Kind 28 is the last explicit extras branch; later values fall to the default
                // branch.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((LazyValue) this.captured).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras;
                return (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? DefaultHolder.INSTANCE : extras;
            }
            default: {
                // Kinds above 28 or below 0 return the store, with the same cast requirement as
                // kind 0.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.captured).getValue()).getViewModelStore();
                Intrinsics.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }
    }
}
