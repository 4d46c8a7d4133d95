/*
 * Collects mutable layout measurements in public fields for other code to fill in place. A new
 * record starts with zero sizes and offsets, null indices and an empty lines list.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class LayoutRecord {
    public int mainSize = 0;
    public int crossSize = 0;
    public int maxSize;
    public int gap;
    public boolean wrapped;
    public int lineCount;
    public LineRef lineRef;
    public int[] indices;
    public int startOffset;
    public int endOffset;
    public final ArrayList lines;

    public LayoutRecord() {
        this.indices = null;
        this.startOffset = 0;
        this.endOffset = 0;
        this.lines = new ArrayList();
    }
}
