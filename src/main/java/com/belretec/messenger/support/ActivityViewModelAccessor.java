/*
 * Returns one of three values read from the object that fragment.q0() yields, chosen by the tag
 * fixed at construction: getViewModelStore(), getDefaultViewModelCreationExtras() or
 * getDefaultViewModelProviderFactory(). The constructor only stores the tag and the fragment. Each
 * invoke() call runs its getter again, so nothing is cached between calls. Every result is passed
 * to b90.e with a label string before it is returned.
 */
package com.belretec.messenger.support;

// The tag selects which activity-scoped value of the fragment is returned.
public final class ActivityViewModelAccessor extends Oh0 implements hW {
    /**
     * Read on every invoke(). Any int is accepted, because values outside the listed cases fall
     * through to the default branch instead of failing.
     */
    public final int tag;
    /**
     * Used lazily: q0() is called on it inside invoke(), not in the constructor, so the object it
     * returns is looked up at call time.
     */
    public final Ve fragment;

    /**
     * Takes the fragment first and the tag second, the reverse of the field order. super(0) passes
     * the same constant to Oh0 for every instance.
     */
    public ActivityViewModelAccessor(Ve ve, int i) {
        super(0);
        this.tag = i;
        this.fragment = ve;
    }

    /**
     * The 23 cases plus default reduce to three getters. Tags 0, 3, 6, 9, 10, 13, 18 and 21 give
     * the store. Tags 1, 4, 7, 11, 14, 16, 19 and 22 give the creation extras. Tags 2, 5, 8, 12,
     * 15, 17, 20 and every other value give the provider factory.
     */
    @Override
    public final Object invoke() {
        // Past tag 8 the grouping does not follow tag modulo 3. Tag 10 has 10 % 3 = 1, yet it
        // returns the store, and tag 14 has 14 % 3 = 2, yet it returns the extras. To add a tag,
        // read its case; the arithmetic will not predict it.
        switch (this.tag) {
            case 0:
                // Each branch makes its own q0() call, so a throw or null from q0() surfaces here
                // at invoke time rather than at construction.
                kl1 viewModelStore = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                TA defaultViewModelCreationExtras = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                il1 defaultViewModelProviderFactory = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 3:
                kl1 viewModelStore2 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 4:
                TA defaultViewModelCreationExtras2 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras2, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras2;
            case 5:
                il1 defaultViewModelProviderFactory2 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 6:
                kl1 viewModelStore3 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore3, "requireActivity().viewModelStore");
                return viewModelStore3;
            case 7:
                TA defaultViewModelCreationExtras3 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras3, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras3;
            case 8:
                il1 defaultViewModelProviderFactory3 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory3, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            // Tags 9 and 10 both return the store, which breaks the store, extras, factory cycle
            // that tags 0 to 8 follow.
            case 9:
                kl1 viewModelStore4 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore4, "requireActivity().viewModelStore");
                return viewModelStore4;
            case 10:
                kl1 viewModelStore5 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore5, "requireActivity().viewModelStore");
                return viewModelStore5;
            case 11:
                TA defaultViewModelCreationExtras4 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras4, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras4;
            case 12:
                il1 defaultViewModelProviderFactory4 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory4, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            case 13:
                kl1 viewModelStore6 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore6, "requireActivity().viewModelStore");
                return viewModelStore6;
            case 14:
                TA defaultViewModelCreationExtras5 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras5, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras5;
            case 15:
                il1 defaultViewModelProviderFactory5 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory5, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            // Tags 14 and 16 both return the creation extras, with the factory of tag 15 between
            // them.
            case 16:
                TA defaultViewModelCreationExtras6 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras6, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras6;
            case 17:
                il1 defaultViewModelProviderFactory6 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory6, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
            case 18:
                kl1 viewModelStore7 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore7, "requireActivity().viewModelStore");
                return viewModelStore7;
            case 19:
                TA defaultViewModelCreationExtras7 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras7, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras7;
            case 20:
                il1 defaultViewModelProviderFactory7 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory7, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory7;
            case 21:
                kl1 viewModelStore8 = this.fragment.q0().getViewModelStore();
                b90.e(viewModelStore8, "requireActivity().viewModelStore");
                return viewModelStore8;
            case 22:
                TA defaultViewModelCreationExtras8 = this.fragment.q0().getDefaultViewModelCreationExtras();
                b90.e(defaultViewModelCreationExtras8, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras8;
            // Reached for tag 23 and above and for negative tags such as -1, which therefore also
            // yield the provider factory.
            default:
                il1 defaultViewModelProviderFactory8 = this.fragment.q0().getDefaultViewModelProviderFactory();
                b90.e(defaultViewModelProviderFactory8, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory8;
        }
    }
}
