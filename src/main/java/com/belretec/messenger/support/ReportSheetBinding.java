package com.belretec.messenger.support;

import android.view.View;
import android.widget.EditText;

/**
 * Written (not in the first commit), from BestChatClickListener's calls: the chat's sheet for
 * reporting a message, with the field for the reason.
 */
public final class ReportSheetBinding {
    public final View root;
    public final EditText reasonInput;

    public ReportSheetBinding(View root, EditText reasonInput) {
        this.root = root;
        this.reasonInput = reasonInput;
    }
}
