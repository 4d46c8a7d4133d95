/*
 * Presents the groups of one regex match as a read-only collection. Group 0 is the whole match,
 * followed by one entry per capturing group, and each entry is read live from the shared Matcher.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MatchGroupCollection extends AbstractCollection {

    public final HandlerHolder matchResult;

    public MatchGroupCollection(HandlerHolder matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null ? false : !(obj instanceof MatchGroup)) {
            return false;
        }
        // A null argument is not rejected above and reaches the base check, which can match the
        // null entries yielded for skipped groups.
        return super.contains((MatchGroup) obj);
    }

    @Override
    public final int getSize() {
        // Counts group 0 along with the capturing groups, so the pattern "(a)(b)?" gives a size of
        // 3.
        return ((Matcher) this.matchResult.matcher).groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 always exists, so the collection is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Maps each index from 0 to size-1 through get, so groups that did not match appear as
        // null elements.
        return new MappingIterator(SequenceBuilder.map(CollectionsUtil.asSequence(ListUtils.getIndices(this)), new IndexedLambda(20, this)));
    }

    // Returns null when the group did not take part in the match
    public final MatchGroup get(int i) {
        HandlerHolder handlerHolder = this.matchResult;
        Matcher matcher = (Matcher) handlerHolder.matcher;
        // Matcher.start returns -1 for a group that did not take part, for example group 2 of
        // "(a)(b)?" matched against "a".
        IntRange intRangeRange = RangesKt.range(matcher.start(i), matcher.end(i));
        if (intRangeRange.first >= 0) {
            String strGroup = ((Matcher) handlerHolder.matcher).group(i);
            Intrinsics.checkNotNullExpressionValue(strGroup, "group(...)");
            return new MatchGroup(strGroup, intRangeRange);
        }
        return null;
    }
}
