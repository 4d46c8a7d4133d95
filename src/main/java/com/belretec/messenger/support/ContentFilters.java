/*
 * Builds a public list of FilterRule entries once, when the class loads, and keeps them in the
 * order written. Each rule pairs a single name, a collection of names or a name pattern with an
 * ordered array of checks. A rule may also take an extra MultiCaseFunction or validator. The
 * checks combine kind, result, leading and trailing parameter, count, prefix and suffix
 * conditions.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ContentFilters extends CheckRegistry {
    public static final List filters;

    static {
        // The pattern is read first because the last rule matches names by this pattern instead of
        // by a fixed name.
        NamePattern pattern = Names.pattern;
        b90.f(pattern, "regex");
        // All rules start with KindCheck.PRIMARY except secondaryKind, which uses
        // KindCheck.SECONDARY together with KIND_ONLY_CHECK. The receiver rule covers two names
        // through a collection. The final rule passes null for its name and third argument
        // alongside the pattern and PATTERN_CHECK. Arrays.copyOf with length 2 keeps both of its
        // checks unchanged.
        filters = ListUtils.listOf(new FilterRule[]{
                new FilterRule(Names.unary, new SelectableItem[]{KindCheck.PRIMARY, new CountCheck(1)}),
                new FilterRule(Names.binary, new SelectableItem[]{KindCheck.PRIMARY, new CountCheck(2)}, MultiCaseFunction.LAST_PARAMETER_CHECK),
                new FilterRule(Names.boundedBinary, new SelectableItem[]{KindCheck.PRIMARY, ParameterCheck.LEADING, new CountCheck(2), ParameterCheck.TRAILING}),
                new FilterRule(Names.boundedTernary, new SelectableItem[]{KindCheck.PRIMARY, ParameterCheck.LEADING, new CountCheck(3), ParameterCheck.TRAILING}),
                new FilterRule(Names.boundedVariadic, new SelectableItem[]{KindCheck.PRIMARY, ParameterCheck.LEADING, new CountCheck(), ParameterCheck.TRAILING}),
                new FilterRule(Names.simple, new SelectableItem[]{KindCheck.PRIMARY}),
                new FilterRule(Names.suffixed, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.PRIMARY, ParameterCheck.LEADING, SuffixCheck.INSTANCE}),
                new FilterRule(Names.secondaryResult, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.SECONDARY}),
                new FilterRule(Names.secondaryResultAlt, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.SECONDARY}),
                new FilterRule(Names.secondaryResultSuffixed, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.SECONDARY, SuffixCheck.INSTANCE}),
                new FilterRule(Names.primaryResult, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.PRIMARY, ParameterCheck.LEADING}),
                new FilterRule(Names.primaryResultAlt, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.PRIMARY, ParameterCheck.LEADING}),
                new FilterRule(Names.secondaryKind, new SelectableItem[]{KindCheck.SECONDARY}, MultiCaseFunction.KIND_ONLY_CHECK),
                new FilterRule(Names.prefixed, new SelectableItem[]{KindCheck.PRIMARY, PrefixCheck.INSTANCE, ResultCheck.PRIMARY, ParameterCheck.LEADING}),
                new FilterRule(Names.primaryResultSet, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.PRIMARY, ParameterCheck.LEADING}),
                new FilterRule(Names.secondaryResultSet, new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.SECONDARY}),
                new FilterRule((Collection) ListUtils.listOf(new SymbolName[]{Names.receiverFirst, Names.receiverSecond}), new SelectableItem[]{KindCheck.PRIMARY}, MultiCaseFunction.RECEIVER_CHECK),
                new FilterRule(Names.alternatePrefixedSet, new SelectableItem[]{KindCheck.PRIMARY, AlternatePrefixCheck.INSTANCE, ResultCheck.PRIMARY, ParameterCheck.LEADING}),
                new FilterRule(null, pattern, null, Validators.PATTERN_CHECK, Arrays.copyOf(new SelectableItem[]{KindCheck.PRIMARY, ResultCheck.SECONDARY}, 2))
        });
    }
}
