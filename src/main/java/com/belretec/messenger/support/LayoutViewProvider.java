/*
 * View provider that hands out the RelativeLayout given at construction.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class LayoutViewProvider implements ViewProvider {
    public final int kind;
    public final RelativeLayout layout;
    public final NorrifenProgress progress;

    public LayoutViewProvider(RelativeLayout relativeLayout, NorrifenProgress norrifenProgress, int i) {
        this.kind = i;
        this.layout = relativeLayout;
        this.progress = norrifenProgress;
    }

    @Override
    public final View getView() {
        // Both branches return layout, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
