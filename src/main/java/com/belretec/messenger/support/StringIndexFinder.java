/*
 * Function of a text and a start index that finds the next delimiter at or after that index and
 * returns a KeyValuePair of match index and match length, or null when nothing matches. kind 0
 * looks for single characters from a char array. Any other kind looks for strings from a list,
 * trying each position in turn and taking the first string in list order that matches there.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class StringIndexFinder extends Lambda implements Function2 {
    public final int kind;
    public final boolean ignoreCase;
    public final Object delimiters;

    /**
     * The arguments come in the order delimiters, ignoreCase, kind; super(2) declares two
     * parameters.
     */
    public StringIndexFinder(Object obj, boolean z, int i) {
        super(2);
        this.kind = i;
        this.delimiters = obj;
        this.ignoreCase = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KeyValuePair keyValuePair;
        switch (this.kind) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                int iIntValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                // A character match is always one character long, so a hit gives the pair (index,
                // 1).
                int index = StringUtils.indexOfAny(charSequence, (char[]) this.delimiters, iIntValue, this.ignoreCase);
                if (index < 0) {
                    keyValuePair = null;
                } else {
                    keyValuePair = new KeyValuePair(Integer.valueOf(index), 1);
                }
                return keyValuePair;
            default:
                CharSequence charSequence2 = (CharSequence) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(charSequence2, "$this$$receiver");
                List list = (List) this.delimiters;
                KeyValuePair keyValuePair2 = null;
                boolean z = this.ignoreCase;
                KeyValuePair keyValuePair3 = null;
                // For a case-sensitive search with exactly one delimiter, a single indexOf does
                // the work; otherwise every position is scanned.
                if (z || list.size() != 1) {
                    int length = charSequence2.length();
                    // A negative start is clamped to 0, so a search from -3 behaves like a search
                    // from 0.
                    if (iIntValue2 < 0) {
                        iIntValue2 = 0;
                    }
                    // The range runs up to length itself, inclusive, so the position just past the
                    // last character is also tried.
                    IntProgression intRange = new IntRange(iIntValue2, length, 1);
                    // Strings are matched with DurationKt.regionMatches and other CharSequences
                    // with StringUtils.regionMatchesImpl; apart from that, both loops are the
                    // same.
                    boolean z2 = charSequence2 instanceof String;
                    int i = intRange.step;
                    int i2 = intRange.last;
                    if (z2) {
                        if ((i > 0 && iIntValue2 <= i2) || (i < 0 && i2 <= iIntValue2)) {
                            while (true) {
                                Iterator it = list.iterator();
                                String str;
                                // The first delimiter in list order that matches at this position
                                // wins, not the longest: with ["a", "ab"] in "xab" from 0,
                                // position 1 yields "a".
                                while (true) {
                                    if (!it.hasNext()) {
                                        str = null;
                                        break;
                                    }
                                    str = (String) it.next();
                                    String str2 = (String) charSequence2;
                                    if (DurationKt.regionMatches(0, iIntValue2, str.length(), str, str2, z)) {
                                        break;
                                    }
                                }
                                keyValuePair3 = str != null ? new KeyValuePair(Integer.valueOf(iIntValue2), str) : null;
                                if (keyValuePair3 == null) {
                                    // Once the last position has been tried without a match, the
                                    // outer loop stops with keyValuePair3 still null.
                                    if (iIntValue2 == i2) {
                                        break;
                                    }
                                    iIntValue2 += i;
                                } else {
                                    break;
                                }
                            }
                        }
                    } else if ((i > 0 && iIntValue2 <= i2) || (i < 0 && i2 <= iIntValue2)) {
                        while (true) {
                            Iterator it2 = list.iterator();
                            String str3;
                            while (true) {
                                if (!it2.hasNext()) {
                                    str3 = null;
                                    break;
                                }
                                str3 = (String) it2.next();
                                if (StringUtils.regionMatchesImpl(str3, 0, charSequence2, iIntValue2, str3.length(), z)) {
                                    break;
                                }
                            }
                            keyValuePair3 = str3 != null ? new KeyValuePair(Integer.valueOf(iIntValue2), str3) : null;
                            if (keyValuePair3 == null) {
                                if (iIntValue2 == i2) {
                                    break;
                                }
                                iIntValue2 += i;
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    String str5 = (String) CollectionUtils2.single(list);
                    int singleIndex = StringUtils.indexOf(charSequence2, str5, iIntValue2, false, 4);
                    if (singleIndex >= 0) {
                        keyValuePair3 = new KeyValuePair(Integer.valueOf(singleIndex), str5);
                    }
                }
                // The matched string is replaced by its length, so the example above returns (1,
                // 1), and a miss returns null.
                String str4 = keyValuePair3 != null ? (String) keyValuePair3.value : null;
                if (str4 != null) {
                    keyValuePair2 = new KeyValuePair(keyValuePair3.key, Integer.valueOf(str4.length()));
                }
                return keyValuePair2;
        }
    }
}
