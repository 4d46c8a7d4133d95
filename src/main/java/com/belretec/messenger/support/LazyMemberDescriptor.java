/*
 * Property descriptor whose member is built on the first getMember call and then reused. Creation
 * goes through a FactoryDispatcher in PUBLICATION mode, so concurrent first callers may each run
 * it, but all of them see the single published result.
 */
package com.belretec.messenger.support;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class LazyMemberDescriptor extends BaseProperty implements MutableProperty {

    public final Object lazyMember = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new FactoryDispatcher(26, this));

    public LazyMemberDescriptor(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public final DescriptorMember getMember() {
        return (DescriptorMemberImpl) ((LazyValue) this.lazyMember).getValue();
    }

}
