/*
 * Holds a money amount, a currency code and a percentage, any of which may be null. Equality and
 * hashing use all three values.
 */
package com.belretec.messenger.support;

public final class MoneyValue {
    public static final MoneyValueCompanion Companion = new MoneyValueCompanion();
    public final Double amount;
    public final String currencyCode;
    public final Double percentage;

    // Fields whose bit is missing from the mask were absent and stay null.
    public MoneyValue(int seenMask, Double amount, String currencyCode, Double percentage) {
        // Example: mask 5 (bits 1 and 4) keeps amount and percentage, while currencyCode becomes
        // null even if one was passed.
        if ((seenMask & 1) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        if ((seenMask & 2) == 0) {
            this.currencyCode = null;
        } else {
            this.currencyCode = currencyCode;
        }
        if ((seenMask & 4) == 0) {
            this.percentage = null;
        } else {
            this.percentage = percentage;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoneyValue)) {
            return false;
        }
        MoneyValue moneyValue = (MoneyValue) obj;
        return NullChecks.areEqual(this.amount, moneyValue.amount) && NullChecks.areEqual(this.currencyCode, moneyValue.currencyCode) && NullChecks.areEqual(this.percentage, moneyValue.percentage);
    }

    @Override
    public final int hashCode() {
        Double d = this.amount;
        int i = 0;
        // Combines the three hash codes with factor 31 and counts a null field as 0, so objects
        // equal under equals give equal hashes.
        int hashCode = (d == null ? 0 : d.hashCode()) * 31;
        String str = this.currencyCode;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Double d2 = this.percentage;
        if (d2 != null) {
            i = d2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "Value(amount=" + this.amount + ", currencyCode=" + this.currencyCode + ", percentage=" + this.percentage + ")";
    }
}
