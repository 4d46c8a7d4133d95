/*
 * Operations over a model of type terms: base terms, heads, arguments, parameters, ranges and
 * wrapped terms. Most methods test a term or head for a property, read one of its parts by index
 * or as a collection, or build a CombinedTerm or TermView from parts. Callers depend only on these
 * operations, so an implementation can choose its own representation.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface TypeRegistry2 {
    TypeTerm normalize(TypeTerm term);

    TermDescriptor describe(BaseTerm term);

    /**
     * Reads one argument of a base term by position; argumentsOfBase returns all of them.
     */
    TermArgument argumentAt(BaseTerm term, int index);

    boolean isLocalHead(TermHead head);

    CombinedTerm combineWrapped(WrappedTerm term);

    CombinedTerm combineTerm(TypeTerm term);

    ParameterMode parameterMode(TermParameter parameter);

    TermSnapshot snapshotOf(BaseTerm term);

    /**
     * Lower bound of a range; lowerViewOf takes a whole term instead of a range.
     */
    TermView lowerOf(TermRange range);

    boolean isRangeTerm(TypeTerm term);

    boolean isWrappedMarked(WrappedTerm term);

    boolean isWildcard(TermArgument argument);

    boolean hasHead(TermParameter parameter, TermHead head);

    void validateBase(BaseTerm term);

    boolean isDynamicTerm(TypeTerm term);

    TermArgument argumentFrom(ArgumentSource source);

    boolean isClassHead(TermHead head);

    Set membersOf(BaseTerm term);

    ArgumentList argumentsOf(TypeTerm term);

    TermView asView(TypeTerm term);

    /**
     * Upper bound of a range; upperViewOf takes a whole term instead of a range.
     */
    TermView upperOf(TermRange range);

    boolean isCombinedError(CombinedTerm term);

    /**
     * Returns a view of the term with the given wrapper mode applied; wrapperMode reads the mode
     * back from a wrapped term.
     */
    TermView withWrapperMode(BaseTerm term, WrapperMode mode);

    boolean isAnyHead(TermHead head);

    boolean isWrappedEmpty(WrappedTerm term);

    /**
     * Counts go with the indexed accessors: parameterCount with parameterAt, argumentCount with
     * argumentOfHolder, and argumentCountOf with typeArgumentAt.
     */
    int parameterCount(TermHead head);

    int argumentCount(ArgumentHolder holder);

    void checkBase(BaseTerm term);

    boolean isIntegerHead(TermHead head);

    TermView viewOfSnapshot(TermSnapshot snapshot);

    void checkTerm(TypeTerm term);

    boolean isSameHead(TermHead head, TermHead other);

    TermView lowerViewOf(TypeTerm term);

    TermParameter parameterAt(TermHead head, int index);

    TermArgument typeArgumentAt(TypeTerm term, int index);

    TermInfo infoOf(TypeTerm term);

    WrappedTerm wrappedOf(BaseTerm term);

    boolean isStubTerm(BaseTerm term);

    boolean isNullableTerm(BaseTerm term);

    boolean isErrorHead(TermHead head);

    /**
     * Returns a view with the nullable flag set as given; isNullableTerm reports the flag of an
     * existing term.
     */
    TermView withNullable(BaseTerm term, boolean nullable);

    CombinedTerm combineArgument(TermArgument argument);

    ArgumentList argumentsOfBase(BaseTerm term);

    boolean isPrimitiveTerm(BaseTerm term);

    void attachHead(BaseTerm term, TermHead head);

    boolean isSameBase(BaseTerm term, BaseTerm other);

    boolean isNamedHead(TermHead head);

    ParameterMode argumentMode(TermArgument argument);

    int argumentCountOf(TypeTerm term);

    WrapperInfo wrapperInfo(WrappedTerm term);

    boolean isSingleHead(BaseTerm term);

    WrapperMode wrapperMode(WrappedTerm term);

    TermView upperViewOf(TypeTerm term);

    ArgumentHolder argumentHolder(BaseTerm term);

    TermRange rangeOf(TypeTerm term);

    boolean isDefiniteTerm(BaseTerm term);

    /**
     * Combines a whole list of terms, where combinePair takes exactly two.
     */
    CombinedTerm combineAll(ArrayList terms);

    boolean isCapturedTerm(BaseTerm term);

    boolean isFinalHead(TermHead head);

    TermArgument argumentOfHolder(ArgumentHolder holder, int index);

    CombinedTerm combinePair(BaseTerm term, BaseTerm other);

    /**
     * Returns the term this one was derived from, for comparing against the source.
     */
    BaseTerm originalOf(BaseTerm term);

    Collection parentsOf(TermHead head);
}
