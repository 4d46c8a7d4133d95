/*
 * Holds two attachment views and exposes only the primary one as its view; the secondary is
 * reachable only through its field.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.belretec.messenger.chat.ui.view.FileAttachmentView;

public final class FileAttachmentHolder implements ViewProvider {

    public final FileAttachmentView primary;
    public final FileAttachmentView secondary;

    public FileAttachmentHolder(FileAttachmentView primary, FileAttachmentView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final View getView() {
        return this.primary;
    }
}
