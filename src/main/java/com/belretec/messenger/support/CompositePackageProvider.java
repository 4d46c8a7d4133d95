/*
 * Merges a list of package-fragment providers into one ItemCollector, so that each lookup by
 * qualified name is sent to every provider in list order and the results are combined.
 * getPackageFragments and collectItems both go through HelperUtils.addFragments. The first
 * collects into a fresh list and returns it as a list, and the second appends to the caller's
 * list. getSubPackagesOf unions the providers' answers in a set. The debug name is only used by
 * toString.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompositePackageProvider implements ItemCollector {

    public final List providers;
    public final String debugName;

    public CompositePackageProvider(List providers, String debugName) {
        Intrinsics.checkNotNullParameter(debugName, "debugName");
        this.providers = providers;
        this.debugName = debugName;
        providers.size();
        CollectionsUtil.toSet((Iterable) providers).size();
    }

    /**
     * Returns true for an empty provider list, and otherwise only if HelperUtils.hasNoFragments
     * holds for every provider; the first provider that fails it ends the loop with false.
     */
    @Override
    public final boolean shouldAccept(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterable<PackageFragmentProvider> iterable = this.providers;
        // The Collection check lets an empty list skip iteration and fall straight through to
        // true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!HelperUtils.hasNoFragments((PackageFragmentProvider) it.next(), fqName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final List getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList arrayList = new ArrayList();
        for (PackageFragmentProvider packageFragmentProvider : (List<PackageFragmentProvider>) this.providers) {
            HelperUtils.addFragments(packageFragmentProvider, fqName, arrayList);
        }
        return CollectionsUtil.toList(arrayList);
    }

    /**
     * Appends to the caller's list instead of building a new one, so calling it twice with the
     * same list adds each provider's fragments twice.
     */
    @Override
    public final void collectItems(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        for (PackageFragmentProvider packageFragmentProvider : (List<PackageFragmentProvider>) this.providers) {
            HelperUtils.addFragments(packageFragmentProvider, fqName, arrayList);
        }
    }

    @Override
    public final Collection getSubPackagesOf(FqName fqName, Function1 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // A HashSet returns a sub-package reported by several providers once, but its iteration
        // order is not the providers' order.
        HashSet hashSet = new HashSet();
        for (PackageFragmentProvider packageFragmentProvider : (List<PackageFragmentProvider>) this.providers) {
            hashSet.addAll(packageFragmentProvider.getSubPackagesOf(fqName, nameFilter));
        }
        return hashSet;
    }

    @Override
    public final String toString() {
        return this.debugName;
    }
}
