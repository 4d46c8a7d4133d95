/*
 * Message-style record with a match type, a text, an enabled flag and a repeated patterns list,
 * backed by one shared default instance registered in the static initialiser. Presence of the
 * three scalar fields is tracked in bitField0, and g answers numbered requests by returning a new
 * instance, a CE1, a uO1, the default instance, the shared parser or a constant.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class PatternFilter extends qM1 {
    private static volatile qO1 PARSER;
    private static final PatternFilter DEFAULT_INSTANCE;
    /**
     * Presence bits read by the has methods: 1 for matchType, 2 for text, 4 for enabled.
     */
    private int bitField0;
    private boolean enabled;
    private int matchType;
    private IM1 patterns = wO1.d;
    private String text = "";

    static {
        PatternFilter patternFilter = new PatternFilter();
        DEFAULT_INSTANCE = patternFilter;
        qM1.i(PatternFilter.class, patternFilter);
    }

    public static PatternFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(int i) {
        // The request code is 1-based and translated through vE1.a before the switch, so the case
        // taken is whatever that table maps it to.
        switch (vE1.a[i - 1]) {
            case 1:
                return new PatternFilter();
            case 2:
                return new CE1(DEFAULT_INSTANCE);
            case 3:
                return new uO1(DEFAULT_INSTANCE, "", new Object[]{"", "", HE1.zzb(), "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // keeps two threads from each installing their own mM1.
                qO1 parser = PARSER;
                if (parser == null) {
                    synchronized (PatternFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new mM1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getPatternsCount() {
        return this.patterns.size();
    }

    public final HE1 getMatchType() {
        // A stored number that HE1.zza does not recognise comes back as UNKNOWN_MATCH_TYPE, so
        // callers never get null here.
        HE1 he1 = HE1.zza(this.matchType);
        return he1 == null ? HE1.UNKNOWN_MATCH_TYPE : he1;
    }

    public final String getText() {
        return this.text;
    }

    public final List getPatternsList() {
        // Returns the stored patterns object itself, not a copy.
        return this.patterns;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasText() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasMatchType() {
        return (this.bitField0 & 1) != 0;
    }
}
