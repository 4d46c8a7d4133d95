/*
 * Maps each of the ten alignment keywords, from "none" through "xMaxYMax", to its AspectAlignment
 * constant. The static initializer fills the map once, so a parsed keyword resolves with a single
 * get, and an unknown keyword gives null.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public abstract class AspectAlignments {
    public static final HashMap alignments = new HashMap(10);

    static {
        alignments.put("none", (Object)AspectAlignment.none);
        alignments.put("xMinYMin", (Object)AspectAlignment.xMinYMin);
        alignments.put("xMidYMin", (Object)AspectAlignment.xMidYMin);
        alignments.put("xMaxYMin", (Object)AspectAlignment.xMaxYMin);
        alignments.put("xMinYMid", (Object)AspectAlignment.xMinYMid);
        alignments.put("xMidYMid", (Object)AspectAlignment.xMidYMid);
        alignments.put("xMaxYMid", (Object)AspectAlignment.xMaxYMid);
        alignments.put("xMinYMax", (Object)AspectAlignment.xMinYMax);
        alignments.put("xMidYMax", (Object)AspectAlignment.xMidYMax);
        alignments.put("xMaxYMax", (Object)AspectAlignment.xMaxYMax);
    }
}
