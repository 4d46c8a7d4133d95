/*
 * Acts as a zero-argument Kotlin function that returns either the ViewModelStore or the
 * CreationExtras of a ViewModelStoreOwner held inside a LazyValue, with the integer type chosen at
 * construction deciding which. Nothing is resolved when the selector is built; each invoke call
 * reads the lazy value afresh and casts it to ViewModelStoreOwner. Cases come in pairs that differ
 * only in their code: 0 and 1, 2 and 3, up to 28 and 29 give the store and the extras
 * respectively. Every code above 28 or below 0 lands in the default extras branch, so the even/odd
 * rule holds only from 0 to 29.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Kotlin's Lambda with arity 0 lets instances go wherever a Function0 is expected, for
 * example as a lazy supplier.
 */
public final class ViewModelSelector extends Lambda implements Function0 {
    /**
     * Branch selector; 0 through 28 each match a case label, and every other value, including
     * negatives and 30, takes the default branch.
     */
    public final int type;
    /**
     * Always a LazyValue, since the only constructor stores its LazyValue argument here; each case
     * casts it back before calling getValue.
     */
    public final Object lazyOwner;

    /**
     * Only records the lazy owner and the branch code; the owner itself is not read until invoke
     * runs.
     */
    public ViewModelSelector(LazyValue yh, int i) {
        // Arity 0 matches the no-argument invoke that Function0 declares.
        super(0);
        this.type = i;
        this.lazyOwner = yh;
    }

    // Even types return the owner's ViewModelStore, odd types its default CreationExtras
    @Override
    public final Object invoke() {
        // Every case first calls getValue on the lazy owner, so the owner is read once per invoke
        // and never cached in this object.
        switch (this.type) {
            // Store branch: the lazy value must be a ViewModelStoreOwner or the cast throws; a
            // null value passes the cast but then fails on getViewModelStore with a
            // NullPointerException.
            case 0:
                // The store is returned as received from the owner, with no check for null.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore;
            // Extras branch: the owner does not need to implement HasDefaultCreationExtras,
            // because the instanceof test below handles that case.
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                // instanceof is false for null, so a null lazy value takes the fallback here
                // instead of throwing as it would in the store branch.
                HasDefaultCreationExtras hasDefaultCreationExtras = viewModelStoreOwner instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner : null;
                // Two ways lead to null here: an owner without HasDefaultCreationExtras, or one
                // whose getDefaultViewModelCreationExtras returns null.
                CreationExtras defaultViewModelCreationExtras = hasDefaultCreationExtras != null ? hasDefaultCreationExtras.getDefaultViewModelCreationExtras() : null;
                // Trace: an owner that only implements ViewModelStoreOwner gives null in both
                // steps above, so DefaultHolder.INSTANCE is returned; an owner with real extras
                // gets those extras back unchanged.
                return defaultViewModelCreationExtras == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras;
            // Type 2 runs exactly the steps of type 0; the code alone tells them apart.
            case 2:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore2;
            // Type 3 repeats the type 1 fallback chain step for step.
            case 3:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras2 = viewModelStoreOwner2 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner2 : null;
                CreationExtras defaultViewModelCreationExtras2 = hasDefaultCreationExtras2 != null ? hasDefaultCreationExtras2.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras2 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras2;
            // Type 4 returns the store of whatever owner the lazy holds, just as types 0 and 2 do.
            case 4:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore3;
            // Type 5: same three steps, owner check, extras lookup, then DefaultHolder fallback on
            // null.
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras3 = viewModelStoreOwner3 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner3 : null;
                CreationExtras defaultViewModelCreationExtras3 = hasDefaultCreationExtras3 != null ? hasDefaultCreationExtras3.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras3 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras3;
            // Type 6 follows the store pattern; a lazy value that is not a ViewModelStoreOwner
            // throws ClassCastException here as in every case.
            case 6:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore4;
            // Type 7 follows the extras pattern; an owner returning non-null extras makes the
            // ternary return them directly.
            case 7:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras4 = viewModelStoreOwner4 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner4 : null;
                CreationExtras defaultViewModelCreationExtras4 = hasDefaultCreationExtras4 != null ? hasDefaultCreationExtras4.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras4 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras4;
            // Type 8 trace: getValue yields the owner, getViewModelStore yields its store, and
            // that store is the result.
            case 8:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore5;
            // Type 9 trace: owner lacks HasDefaultCreationExtras, the cast result is null, the
            // extras are null, and DefaultHolder.INSTANCE is returned.
            case 9:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras5 = viewModelStoreOwner5 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner5 : null;
                CreationExtras defaultViewModelCreationExtras5 = hasDefaultCreationExtras5 != null ? hasDefaultCreationExtras5.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras5 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras5;
            // Type 10 is another store branch; reads of the lazy happen here at call time, not at
            // construction.
            case 10:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore6;
            // Type 11 is another extras branch with the same null-safe chain.
            case 11:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras6 = viewModelStoreOwner6 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner6 : null;
                CreationExtras defaultViewModelCreationExtras6 = hasDefaultCreationExtras6 != null ? hasDefaultCreationExtras6.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras6 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras6;
            // Type 12 returns the owner's store exactly as type 0 does.
            case 12:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore7;
            // Type 13 yields the owner's default extras or DefaultHolder.INSTANCE when none are
            // available.
            case 13:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras7 = viewModelStoreOwner7 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner7 : null;
                CreationExtras defaultViewModelCreationExtras7 = hasDefaultCreationExtras7 != null ? hasDefaultCreationExtras7.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras7 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras7;
            // Type 14 is a store branch; it never consults HasDefaultCreationExtras.
            case 14:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore8;
            // Type 15 is an extras branch; it never touches the owner's ViewModelStore.
            case 15:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras8 = viewModelStoreOwner8 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner8 : null;
                CreationExtras defaultViewModelCreationExtras8 = hasDefaultCreationExtras8 != null ? hasDefaultCreationExtras8.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras8 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras8;
            // Type 16 is a store branch, identical to the other even codes from 0 to 28.
            case 16:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore9;
            // Type 17 is an extras branch, identical to the other odd codes below 29.
            case 17:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras9 = viewModelStoreOwner9 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner9 : null;
                CreationExtras defaultViewModelCreationExtras9 = hasDefaultCreationExtras9 != null ? hasDefaultCreationExtras9.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras9 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras9;
            // Type 18 store branch; calling invoke twice reads the lazy twice and asks the owner
            // for its store twice.
            case 18:
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore10;
            // Type 19 extras branch; a second invoke repeats the instanceof check on a freshly
            // read owner.
            case 19:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras10 = viewModelStoreOwner10 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner10 : null;
                CreationExtras defaultViewModelCreationExtras10 = hasDefaultCreationExtras10 != null ? hasDefaultCreationExtras10.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras10 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras10;
            // Type 20 store branch with the same cast and lookup.
            case 20:
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore11;
            // Type 21 extras branch with the same fallback to DefaultHolder.INSTANCE.
            case 21:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras11 = viewModelStoreOwner11 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner11 : null;
                CreationExtras defaultViewModelCreationExtras11 = hasDefaultCreationExtras11 != null ? hasDefaultCreationExtras11.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras11 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras11;
            // Type 22 store branch.
            case 22:
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore12;
            // Type 23 extras branch.
            case 23:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras12 = viewModelStoreOwner12 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner12 : null;
                CreationExtras defaultViewModelCreationExtras12 = hasDefaultCreationExtras12 != null ? hasDefaultCreationExtras12.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras12 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras12;
            // Type 24 store branch.
            case 24:
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore13;
            // Type 25 extras branch.
            case 25:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras13 = viewModelStoreOwner13 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner13 : null;
                CreationExtras defaultViewModelCreationExtras13 = hasDefaultCreationExtras13 != null ? hasDefaultCreationExtras13.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras13 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras13;
            // Type 26 store branch.
            case 26:
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore14;
            // Type 27 extras branch.
            case 27:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras14 = viewModelStoreOwner14 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner14 : null;
                CreationExtras defaultViewModelCreationExtras14 = hasDefaultCreationExtras14 != null ? hasDefaultCreationExtras14.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras14 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras14;
            // Type 28 is the highest code that returns a store; 30 would take the default branch
            // and return extras instead.
            case 28:
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue()).getViewModelStore();
                return viewModelStore15;
            // Reached for 29 and for every code outside 0 to 28; for example, type -1 or 40 both
            // return the owner's default extras or DefaultHolder.INSTANCE.
            default:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) ((LazyValue) this.lazyOwner).getValue();
                HasDefaultCreationExtras hasDefaultCreationExtras15 = viewModelStoreOwner15 instanceof HasDefaultCreationExtras ? (HasDefaultCreationExtras) viewModelStoreOwner15 : null;
                CreationExtras defaultViewModelCreationExtras15 = hasDefaultCreationExtras15 != null ? hasDefaultCreationExtras15.getDefaultViewModelCreationExtras() : null;
                // Result for all default codes: the owner's own extras when present, otherwise
                // DefaultHolder.INSTANCE.
                return defaultViewModelCreationExtras15 == null ? DefaultHolder.INSTANCE : defaultViewModelCreationExtras15;
        }
    }
}
