/*
 * Creates a PrimaryDelegate when variant is 0 and a SecondaryDelegate for any other value, passing
 * itself to each; the superclass always receives 2.
 */
package com.belretec.messenger.support;

public final class DelegateFactory extends BaseFragmentDelegate {
    public final int variant;

    public DelegateFactory(int i) {
        super(2);
        this.variant = i;
    }

    @Override
    public final Delegate createDelegate() {
        switch (this.variant) {
            case 0:
                return new PrimaryDelegate(this);
            default:
                return new SecondaryDelegate(this);
        }
    }
}
