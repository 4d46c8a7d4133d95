/*
 * Stores the single view object passed at construction in a final field, for use through
 * ViewHolderBase.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;

public final class PreviewViewHolder extends ViewHolderBase {
    public final androidx.camera.view.c previewView;

    static {
        new PointF(2.0f, 2.0f);
    }

    public PreviewViewHolder(androidx.camera.view.c previewView) {
        this.previewView = previewView;
    }
}
