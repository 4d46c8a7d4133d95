/*
 * No-argument function whose result depends on the kind passed at construction. Kind 0 builds a
 * two-element list of primary and secondary descriptors for the config's container. Any other kind
 * gives an optional descriptor only when the config enables it.
 */
package com.belretec.messenger.support;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigLambda extends Lambda implements Function0 {
    public final int kind;
    public final MemberScopeConfig config;

    public ConfigLambda(MemberScopeConfig memberScopeConfig, int i) {
        super(0);
        this.kind = i;
        this.config = memberScopeConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MemberDescriptor[] descriptors = new MemberDescriptor[2];
                MemberScopeConfig current = this.config;
                descriptors[0] = DescriptorFactory.createPrimary(current.container);
                descriptors[1] = DescriptorFactory.createSecondary(current.container);
                return ListUtils.listOf(descriptors);
            default:
                MemberScopeConfig currentConfig = this.config;
                // Returns a one-item list when includeOptional is set and the shared empty list
                // otherwise, so callers always get a list and never null.
                return currentConfig.includeOptional ? ListUtils.singleItemList(DescriptorFactory.createOptional(currentConfig.container)) : EmptyList.INSTANCE;
        }
    }
}
