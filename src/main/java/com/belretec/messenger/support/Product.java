/*
 * Holds product details read from serialized data, with a companion that gives access to its
 * serializer. The constructor takes a presence mask and sets each field from its argument only
 * when that field's bit is set, so absent fields become null. equals, hashCode and toString each
 * cover all six fields and treat null as an ordinary value.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Product {
    public static final ProductCompanion Companion = new ProductCompanion();
    public final String id;
    public final String title;
    public final String type;
    public final String untranslatedTitle;
    public final String url;
    public final String vendor;

    // The bit mask tells which of the fields were present
    public Product(int i, String str, String str2, String str3, String str4, String str5, String str6) {
        // Bits by field are 1 id, 2 title, 4 type, 8 untranslatedTitle, 16 url and 32 vendor. For
        // example, mask 5 (1|4) keeps id and type and nulls the other four, whatever strings were
        // passed.
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = str;
        }
        if ((i & 2) == 0) {
            this.title = null;
        } else {
            this.title = str2;
        }
        if ((i & 4) == 0) {
            this.type = null;
        } else {
            this.type = str3;
        }
        if ((i & 8) == 0) {
            this.untranslatedTitle = null;
        } else {
            this.untranslatedTitle = str4;
        }
        if ((i & 16) == 0) {
            this.url = null;
        } else {
            this.url = str5;
        }
        if ((i & 32) == 0) {
            this.vendor = null;
        } else {
            this.vendor = str6;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product product = (Product) obj;
        // Compares field by field with a null-tolerant check, so two products whose matching
        // fields are both null are equal.
        return Intrinsics.areEqual((Object) this.id, (Object) product.id) && Intrinsics.areEqual((Object) this.title, (Object) product.title) && Intrinsics.areEqual((Object) this.type, (Object) product.type) && Intrinsics.areEqual((Object) this.untranslatedTitle, (Object) product.untranslatedTitle) && Intrinsics.areEqual((Object) this.url, (Object) product.url) && Intrinsics.areEqual((Object) this.vendor, (Object) product.vendor);
    }

    public final int hashCode() {
        String str = this.id;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, counting null as 0, so a
        // product with all fields null hashes to 0. Change it together with equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.type;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.untranslatedTitle;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.url;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.vendor;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Product(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", untranslatedTitle=");
        sb.append(this.untranslatedTitle);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", vendor=");
        return StringHelper.appendClosing(sb, this.vendor, ')');
    }
}
