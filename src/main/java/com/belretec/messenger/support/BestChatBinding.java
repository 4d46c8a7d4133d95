package com.belretec.messenger.support;

import android.view.View;

/**
 * Written (not in the first commit), from BestChatClickListener's calls: the chat screen's report
 * sheet and the overlay shown behind its sheets.
 */
public final class BestChatBinding {
    public final ReportSheetBinding reportSheet;
    public final View overlay;

    public BestChatBinding(ReportSheetBinding reportSheet, View overlay) {
        this.reportSheet = reportSheet;
        this.overlay = overlay;
    }
}
