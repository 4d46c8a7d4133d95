/*
 * Lookup table from ComparisonOperator constants to fixed case numbers 1 to 8, filled once when
 * the class loads. Switches over the enum can then use stable numbers whatever the constants'
 * ordinals are.
 */
package com.belretec.messenger.support;

// Maps ComparisonOperator ordinals to switch case indices.
public abstract class ComparisonSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not listed keeps the default value 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$support$ComparisonOperator = new int[ComparisonOperator.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError) skips
        // only that entry. For example, EQUALS maps to 1 and NOT_EQUALS maps to 8.
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.EQUALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.GREATER_THAN_EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.IDENTITY_EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.IDENTITY_NOT_EQUALS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.LESS_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.LESS_THAN_EQUALS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ComparisonOperator[ComparisonOperator.NOT_EQUALS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
