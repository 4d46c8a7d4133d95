/*
 * Package fragment provider that can test an FqName and append the items for it to a list.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public interface ItemCollector extends PackageFragmentProvider {
    void collectItems(FqName fqName, ArrayList arrayList);

    boolean shouldAccept(FqName fqName);
}
