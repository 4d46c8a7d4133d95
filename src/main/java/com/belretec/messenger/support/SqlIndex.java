/*
 * Describes an index by name, uniqueness, column list and per-column sort orders. When no orders
 * are given, the constructor fills them in. equals and hashCode treat every name starting with
 * "index_" as equivalent, so indexes that differ only in such a name compare equal. The
 * two-argument constructor builds a non-unique index with default orders.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SqlIndex {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public SqlIndex(String str, boolean z, List columns, List orders) {

        Intrinsics.checkNotNullParameter(columns, "columns");

        this.name = str;
        this.unique = z;
        this.columns = columns;
        this.orders = orders;
        // Without explicit orders every column is sorted ascending
        if (orders.isEmpty()) {
            List<String> arrayList = new ArrayList<>(columns.size());
            for (int i = 0; i < columns.size(); i++) {
                arrayList.add(IndexOrder.ASC.name());
            }
            this.orders = arrayList;
        }
    }

    public SqlIndex(String str, List<String> columns) {
        this(str, false, columns, new ArrayList<>());
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SqlIndex)) {
            return false;
        }
        if (this.unique != ((SqlIndex) obj).unique) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columns, ((SqlIndex) obj).columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, ((SqlIndex) obj).orders)) {
            return false;
        }
        String str = ((SqlIndex) obj).name;
        String str2 = this.name;
        // Generated "index_" names only need to match by prefix
        return StringUtils2.startsWith(str2, "index_", false) ? StringUtils2.startsWith(str, "index_", false) : str2.equals(str);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Every prefixed name hashes to one constant, which keeps hashCode consistent with the
        // prefix rule in equals.
        int iHashCode = ((StringUtils2.startsWith(str, "index_", false) ? -1184239155 : str.hashCode()) * 31 + (this.unique ? 1 : 0)) * 31;
        return this.orders.hashCode() + Strings.combineHash(iHashCode, 31, this.columns);
    }

    @Override
    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + ", orders=" + this.orders + "'}";
    }

}
