/*
 * Immutable value holding an optional money amount and four optional descriptive fields of a
 * discount, with field-by-field equality, hashing and text form. Every field may be null, and the
 * constructor decides which ones are kept from a bit mask.
 */
package com.belretec.messenger.support;

public final class Discount {
    public static final DiscountCompanion Companion = new DiscountCompanion();
    public final Money amount;
    public final String applicationType;
    public final String title;
    public final Double value;
    public final String valueType;

    /**
     * Bits of i pick which arguments are kept: 1 amount, 2 applicationType, 4 title, 8 value, 16
     * valueType; a clear bit stores null even when an argument is passed. For example i = 5 keeps
     * money and str2 only.
     */
    public Discount(int i, Money money, String str, String str2, Double d, String str3) {
        if ((i & 1) == 0) {
            this.amount = null;
        } else {
            this.amount = money;
        }
        if ((i & 2) == 0) {
            this.applicationType = null;
        } else {
            this.applicationType = str;
        }
        if ((i & 4) == 0) {
            this.title = null;
        } else {
            this.title = str2;
        }
        if ((i & 8) == 0) {
            this.value = null;
        } else {
            this.value = d;
        }
        if ((i & 16) == 0) {
            this.valueType = null;
        } else {
            this.valueType = str3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Discount)) {
            return false;
        }
        Discount discount = (Discount) obj;
        // All five fields are compared through b90.a, and equality needs every one of them to
        // match.
        if (b90.a(this.amount, discount.amount) && b90.a(this.applicationType, discount.applicationType) && b90.a(this.title, discount.title) && b90.a(this.value, discount.value) && b90.a(this.valueType, discount.valueType)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        Money money = this.amount;
        int i2 = 0;
        if (money == null) {
            i = 0;
        } else {
            i = money.hashCode();
        }
        int i3 = i * 31;
        String str = this.applicationType;
        if (str == null) {
            // Null strings are hashed as an empty string, while a null amount, value or valueType
            // counts as 0; the fields are combined by the usual multiply-by-31 chaining in
            // declaration order.
            str = "";
        }
        int hashCode = (str.hashCode() + i3) * 31;
        String str2 = this.title;
        if (str2 == null) {
            str2 = "";
        }
        int hashCode2 = (str2.hashCode() + hashCode) * 31;
        Double d = this.value;
        int hashCode3 = ((d == null ? 0 : d.hashCode()) + hashCode2) * 31;
        String str3 = this.valueType;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode3 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Discount(amount=");
        sb.append(this.amount);
        sb.append(", applicationType=");
        sb.append(this.applicationType);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", valueType=");
        // The last field and the closing parenthesis are added by CodeHelpers.appendStringChar,
        // whose result is the returned string.
        return CodeHelpers.appendStringChar(sb, this.valueType, ')');
    }
}
