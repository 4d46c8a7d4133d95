/*
 * Value holder for one discount application, with six optional fields. A mask-driven constructor
 * decides which arguments are kept, and equals, hashCode and toString are built over all six
 * fields in declaration order. Every field is final, so an instance does not change after
 * construction.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountApplication {
    /**
     * Shared companion instance, created once when the class is loaded.
     */
    public static final DiscountApplicationCompanion Companion = new DiscountApplicationCompanion();
    public final String allocationMethod;
    public final String targetSelection;
    public final String targetType;
    public final String title;
    public final String type;
    public final MoneyValue value;

    /**
     * Each bit of i keeps one argument: 1 allocationMethod, 2 targetSelection, 4 targetType, 8
     * title, 16 type, 32 value. A field whose bit is clear is null whatever was passed. For
     * example, i = 9 (1 | 8) keeps str and str4 and leaves the other four null, and i = 63 keeps
     * all six. Bits above 32 have no effect.
     */
    public DiscountApplication(int i, String str, String str2, String str3, String str4, String str5, MoneyValue moneyValue) {
        if ((i & 1) == 0) {
            this.allocationMethod = null;
        } else {
            this.allocationMethod = str;
        }
        if ((i & 2) == 0) {
            this.targetSelection = null;
        } else {
            this.targetSelection = str2;
        }
        if ((i & 4) == 0) {
            this.targetType = null;
        } else {
            this.targetType = str3;
        }
        if ((i & 8) == 0) {
            this.title = null;
        } else {
            this.title = str4;
        }
        if ((i & 16) == 0) {
            this.type = null;
        } else {
            this.type = str5;
        }
        if ((i & 32) == 0) {
            this.value = null;
        } else {
            this.value = moneyValue;
        }
    }

    /**
     * Two instances are equal when all six fields match pairwise, with null equal to null; the
     * first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountApplication)) {
            return false;
        }
        DiscountApplication discountApplication = (DiscountApplication) obj;
        String str = discountApplication.allocationMethod;
        String str2 = this.allocationMethod;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetSelection, discountApplication.targetSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetType, discountApplication.targetType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, discountApplication.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, discountApplication.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, discountApplication.value)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, counting each null as 0, so equal instances hash alike.
     * With every field null the result is 0, and with only value set it is value.hashCode().
     */
    public final int hashCode() {
        String str = this.allocationMethod;
        int i = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.targetSelection;
        int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.targetType;
        int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int i4 = (i3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.type;
        int i5 = (i4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        MoneyValue moneyValue = this.value;
        return i5 + (moneyValue != null ? moneyValue.hashCode() : 0);
    }

    /**
     * Renders as DiscountApplication(allocationMethod=..., ..., value=...), and a null field
     * prints as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscountApplication(allocationMethod=");
        sb.append(this.allocationMethod);
        sb.append(", targetSelection=");
        sb.append(this.targetSelection);
        sb.append(", targetType=");
        sb.append(this.targetType);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
