/*
 * Descriptor that keeps a fully qualified name beside the resolver, type table and source handed
 * to DescriptorBase; getFqName returns the stored name.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class FqNameDescriptor extends DescriptorBase {

	public final FqName fqName;

	public FqNameDescriptor(FqName fqName2, NameResolver name_resolver, ComponentWrapper name_resolver2, ClassSource sourceElement) {

			super(name_resolver, name_resolver2, sourceElement);
			// These null checks run only after super has already received the same arguments.
			Intrinsics.checkNotNullParameter((Object) fqName2, "fqName");
			Intrinsics.checkNotNullParameter((Object) name_resolver, "nameResolver");
			Intrinsics.checkNotNullParameter((Object) name_resolver2, "typeTable");
			this.fqName = fqName2;
	}

	@Override
	public FqName getFqName() {
		return this.fqName;
	}
}
