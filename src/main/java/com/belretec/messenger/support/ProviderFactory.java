/*
 * Wrapper spec whose input and output primitive classes are both TargetPrimitive; wrap adapts a
 * HandlerHolder into a PrimitiveSetAdapter.
 */
package com.belretec.messenger.support;

import java.util.logging.Logger;

public final class ProviderFactory implements PrimitiveWrapperSpec {
    public static final Logger LOGGER = Logger.getLogger(ProviderFactory.class.getName());

    @Override
    public final Class getPrimitiveClass() {
        return TargetPrimitive.class;
    }

    @Override
    public final Object wrap(HandlerHolder handlerHolder) {
        return new PrimitiveSetAdapter(handlerHolder);
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return TargetPrimitive.class;
    }
}
