/*
 * Answers service lookups by asking an ordered array of locators in turn and delegating to the
 * first one that has the type.
 */
package com.belretec.messenger.support;

public final class CompositeFactory implements ServiceLocator {

    public ServiceLocator[] factories;

    @Override
    public final ServiceInstance getService(Class messageType) {
        // Array order sets priority: the first match wins even when later factories also support
        // the type. If none match, the method throws.
        for (ServiceLocator factory : this.factories) {
            if (factory.hasService(messageType)) {
                return factory.getService(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }

    @Override
    public final boolean hasService(Class messageType) {
        for (ServiceLocator factory : this.factories) {
            if (factory.hasService(messageType)) {
                return true;
            }
        }
        return false;
    }
}
