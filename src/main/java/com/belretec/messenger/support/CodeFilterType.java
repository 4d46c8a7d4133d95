/*
 * Integer code predicate with one shared instance for each category from 0 to 21. accept switches
 * on the category. Most categories accept a short run of codes starting at 0, categories 1 and 8
 * accept fixed sets, and categories 5, 6 and 20 defer to lookups in CoroutineContextKt,
 * CodeRangeUtil and ResourceLookup. Category 21 has no case of its own and, like any other
 * unlisted value, falls back to accepting 0, 1 and 2.
 */
package com.belretec.messenger.support;

public final class CodeFilterType implements IntFilter {
    /**
     * Shared instances, one per category; the public constructor also accepts any other int, which
     * then gets the fallback rule.
     */
    public static final CodeFilterType KIND_0 = new CodeFilterType(0);
    public static final CodeFilterType KIND_1 = new CodeFilterType(1);
    public static final CodeFilterType KIND_10 = new CodeFilterType(10);
    public static final CodeFilterType KIND_11 = new CodeFilterType(11);
    public static final CodeFilterType KIND_12 = new CodeFilterType(12);
    public static final CodeFilterType KIND_13 = new CodeFilterType(13);
    public static final CodeFilterType KIND_14 = new CodeFilterType(14);
    public static final CodeFilterType KIND_15 = new CodeFilterType(15);
    public static final CodeFilterType KIND_16 = new CodeFilterType(16);
    public static final CodeFilterType KIND_17 = new CodeFilterType(17);
    public static final CodeFilterType KIND_18 = new CodeFilterType(18);
    public static final CodeFilterType KIND_19 = new CodeFilterType(19);
    public static final CodeFilterType KIND_2 = new CodeFilterType(2);
    public static final CodeFilterType KIND_20 = new CodeFilterType(20);
    public static final CodeFilterType KIND_21 = new CodeFilterType(21);
    public static final CodeFilterType KIND_3 = new CodeFilterType(3);
    public static final CodeFilterType KIND_4 = new CodeFilterType(4);
    public static final CodeFilterType KIND_5 = new CodeFilterType(5);
    public static final CodeFilterType KIND_6 = new CodeFilterType(6);
    public static final CodeFilterType KIND_7 = new CodeFilterType(7);
    public static final CodeFilterType KIND_8 = new CodeFilterType(8);
    public static final CodeFilterType KIND_9 = new CodeFilterType(9);
    /**
     * Set once at construction; it selects the branch taken in accept.
     */
    public final int category;

    public CodeFilterType(int i) {
        this.category = i;
    }

    @Override
    public final boolean accept(int code) {
        switch (this.category) {
            case 0:
                return code == 0 || code == 1 || code == 2;
            case 1:
                // Category 1 accepts the ten codes listed here plus 0 to 7, 9 to 12, 81 to 85, 163
                // to 169 and 211 to 213. For example, 84 is not in this list, fails the 0 to 7 and
                // 9 to 12 tests, then matches 81 to 85, skips the final false, and reaches return
                // true.
                if (code != 129 && code != 161 && code != 209 && code != 2705 && code != 20753 && code != 20769 && code != 215 && code != 216 && code != 1297 && code != 1298) {
                    if (code == 0 || code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 6 || code == 7) {
                        return true;
                    }
                    if (code != 9 && code != 10 && code != 11 && code != 12) {
                        if (code != 81 && code != 82 && code != 83 && code != 84 && code != 85) {
                            if (code != 163 && code != 164 && code != 165 && code != 166 && code != 167 && code != 168 && code != 169) {
                                if (!(code == 211 || code == 212 || code == 213)) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                // Reached both for the ten codes in the first test and for any code in the nested
                // ranges.
                return true;
            case 2:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 3:
                return code == 0 || code == 1 || code == 2;
            case 4:
                return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
            case 5:
                // Accepted only when the lookup result is non-zero.
                return CoroutineContextKt.nextIndex(code) != 0;
            case 6:
                // Accepted only when the range lookup returns a non-zero value.
                return CodeRangeUtil.lookup(code) != 0;
            case 7:
                return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
            case 8:
                // Accepts 17, 18 and 21 to 28; 19, 20 and everything else are rejected.
                if (code != 17 && code != 18 && code != 21 && code != 22 && code != 23 && code != 24 && code != 25 && code != 26 && code != 27 && code != 28) {
                    return false;
                }
                return true;
            case 9:
                if (code == 0 || code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 6) {
                    return true;
                }
                return false;
            case 10:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 11:
                if (code == 0 || code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 6 || code == 7) {
                    return true;
                }
                return false;
            case 12:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 13:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 14:
                return code == 0 || code == 1 || code == 2;
            case 15:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 16:
                return code == 0 || code == 1;
            case 17:
                return code == 0 || code == 1 || code == 2 || code == 3 || code == 4;
            case 18:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 19:
                return code == 0 || code == 1 || code == 2 || code == 3;
            case 20:
                // Accepted when the lookup finds an entry, that is, returns non-null.
                return ResourceLookup.findCode(code) != null;
        }
        // Fallback for category 21 and for any category value without a case.
        if (code == 0 || code == 1 || code == 2) {
            return true;
        }
        return false;
    }
}
