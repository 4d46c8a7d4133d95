/*
 * Final DelegatingType that just passes a ReferenceRouter to its superclass constructor.
 */
package com.belretec.messenger.support;

public final class DelegatingWrapper extends DelegatingType {
    public DelegatingWrapper(ReferenceRouter referenceRouter) {
        super(referenceRouter);
    }
}
