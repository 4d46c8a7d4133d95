/*
 * Holds ten immutable rendering options, three of them links to other RenderFlags; DEFAULT is
 * built once, from a base instance whose mask applies every default.
 */
package com.belretec.messenger.support;

public final class RenderFlags {
    public static final RenderFlags DEFAULT;

    public final boolean showTitle;

    public final boolean showSubtitle;

    public final boolean compact;

    public final boolean dense;

    public final boolean wrap;

    public final RenderFlags parent;

    public final boolean expanded;

    public final RenderFlags fallback;

    public final RenderFlags alternate;

    public final boolean sticky;

    static {
        // Mask 1023 (0x3FF) sets all ten bits: showTitle, showSubtitle and expanded become true,
        // the other flags false, and parent, fallback and alternate all null.
        RenderFlags base = new RenderFlags(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 (0x3DC) leaves bits 1, 2 and 0x20 clear, so the passed false titles and the
        // base parent stay; fallback and alternate then default to base, and expanded to true.
        DEFAULT = new RenderFlags(false, false, false, false, false, base, false, null, null, false, 988);
    }

    // Each set bit of defaultsMask replaces the matching parameter, in order, with its default.
    public RenderFlags(boolean showTitle,
                       boolean showSubtitle,
                       boolean compact,
                       boolean dense,
                       boolean wrap,
                       RenderFlags parent,
                       boolean expanded,
                       RenderFlags fallback,
                       RenderFlags alternate,
                       boolean sticky,
                       int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            showTitle = true;
        }
        if ((defaultsMask & 2) != 0) {
            showSubtitle = true;
        }
        if ((defaultsMask & 4) != 0) {
            compact = false;
        }
        if ((defaultsMask & 8) != 0) {
            dense = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            wrap = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            parent = null;
        }
        boolean expandedValue = (defaultsMask & 0x40) != 0 ? true : expanded;
        // The fallback and alternate defaults read parent after its own bit was applied, so when
        // 0x20 is also set they become null, not the passed parent.
        RenderFlags fallbackValue = (defaultsMask & 0x80) != 0 ? parent : fallback;
        RenderFlags alternateValue = (defaultsMask & 0x100) != 0 ? parent : alternate;
        boolean stickyValue = (defaultsMask & 0x200) != 0 ? false : sticky;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.compact = compact;
        this.dense = dense;
        this.wrap = wrap;
        this.parent = parent;
        this.expanded = expandedValue;
        this.fallback = fallbackValue;
        this.alternate = alternateValue;
        this.sticky = stickyValue;
    }
}
