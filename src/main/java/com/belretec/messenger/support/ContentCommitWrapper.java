/*
 * Intercepts rich content committed through an input connection and offers it to a RefreshListener
 * first. The call goes on to the wrapped connection only when the listener declines it.
 */
package com.belretec.messenger.support;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitWrapper extends InputConnectionWrapper {
    public final RefreshListener callback;

    public ContentCommitWrapper(InputConnection inputConnection, RefreshListener refreshListener) {
        // Passing false makes the wrapper immutable, so setTarget cannot replace the wrapped
        // connection.
        super(inputConnection, false);
        this.callback = refreshListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // Below API 25, or when the info is null, the listener receives null.
        SearchFilterHolder searchFilterHolder = (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) ? new SearchFilterHolder(5, new ContentInfoApi25(inputContentInfo)) : null;
        if (this.callback.onCommitContent(searchFilterHolder, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
