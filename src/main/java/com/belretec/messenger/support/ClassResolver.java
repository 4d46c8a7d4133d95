/*
 * Resolves class descriptors by id through a memoized function taken from the components' storage,
 * so requests with equal keys can be answered from its cache.
 */
package com.belretec.messenger.support;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ClassResolver {
    public final Components components;

    public final MemoizedFunction resolver;
    public static final Set<Member2> ROOT_CLASS_IDS;
    static {
        // The set holds a single id, the top-level id built from FqNames.rootEntry.
        ROOT_CLASS_IDS = DispatcherProvider.setOf(Member2.topLevel(FqNames.rootEntry.toFqName()));
    }
    public ClassResolver(final Components components) {
		Intrinsics.checkNotNullParameter(components, "components");
		this.components = components;
		final LambdaDispatch d1 = new LambdaDispatch(21, this);
		resolver = ((LockedStorage)components.storage).createMemoizedFunction(d1);
    }

    /**
     * dataSource is not null-checked. It is bundled with classId into the ClassKey that the
     * memoized function is keyed on.
     */
    public final ClassDescriptor resolve(final Member2 classId, final ClassDataSource dataSource) {
		Intrinsics.checkNotNullParameter(classId, "classId");
		return (ClassDescriptor)resolver.invoke(new ClassKey(classId, dataSource));
    }
}
