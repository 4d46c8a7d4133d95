package com.belretec.messenger.support;

public final class SimpleTypeDelegate extends DelegatingType {
    /**
     * Adds nothing; all behavior comes from DelegatingType.
     */
    public SimpleTypeDelegate(FlexibleDelegate flexibleDelegate) {
        super(flexibleDelegate);
    }
}
