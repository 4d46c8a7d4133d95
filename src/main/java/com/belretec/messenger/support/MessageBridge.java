/*
 * Concrete bridge that adds nothing of its own and passes all six constructor arguments unchanged
 * to BridgeBase.
 */
package com.belretec.messenger.support;

public final class MessageBridge extends BridgeBase {
    public MessageBridge(ClassDescriptor classDescriptor, KTypeAlias kTypeAlias, ItemCollection itemCollection, boolean z, ProcessingContext processingContext, Defaults2 defaults2) {
        super(classDescriptor, kTypeAlias, itemCollection, z, processingContext, defaults2);
    }
}
