/*
 * Ties an owner registry to a scope factory and builds the owner-module scope as a
 * ModuleScopeHolder2 over the given storage source. The static block fills PROPERTIES with one
 * property reference, for scopeForOwnerModule, before any instance exists.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference;

public final class ModuleScopeHolder {
    public static final KotlinProperty[] PROPERTIES;
    public static final UnitHolder Companion;
    public final KoinRegistry owner;
    public final Object scopeFactory;
    public final ModuleScopeHolder2 scopeForOwnerModule;

    static {
        ReflectionSupport factory = ClassRefs.factory;
        KotlinProperty[] properties = new KotlinProperty[1];
        properties[0] = factory.property(new PropertyReference(factory.classOf(ModuleScopeHolder.class), "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"));
        PROPERTIES = properties;
        Companion = new UnitHolder();
    }

    /**
     * The storage argument must also be a ScopeSource, or the cast throws. The getClass() call
     * makes a null source fail here with a NullPointerException. The initializer receives this and
     * is created after owner and scopeFactory are assigned.
     */
    public ModuleScopeHolder(KoinRegistry owner, SchedulerRef storageManager, Function1 scopeFactory) {
        this.owner = owner;
        this.scopeFactory = scopeFactory;
        ScopeInitializer initializer = new ScopeInitializer(4, this);
        ScopeSource scopeSource = (ScopeSource) storageManager;
        scopeSource.getClass();
        this.scopeForOwnerModule = new ModuleScopeHolder2(scopeSource, initializer, 0);
    }
}
