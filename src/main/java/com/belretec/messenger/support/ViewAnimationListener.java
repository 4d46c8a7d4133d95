/*
 * Sheet state callback whose kind selects the target type: kind 0 treats target as a
 * BottomSheetDialog, and any other kind treats it as a CommentBinding.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class ViewAnimationListener extends SheetStateCallback {
    public final int kind;

    public final Object target;
    @Override
    public final void onLayout(View view) {
        switch (this.kind) {
            case 0:
                show(view);
                break;
            default:
                hide(view);
                break;
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        switch (this.kind) {
            case 0:
                if (i == 5) {
                    ((BottomSheetDialog) this.target).cancel();
                }
                return;
            default:
                if (i == 5) {
                    ((CommentBinding) this.target).savedCommentLabel.setVisibility(8);
                }
                return;
        }
    }

    public ViewAnimationListener(int i, Object obj) {
        super();
        kind = i;
        target = obj;

    }

    private final void show(View view) {
    }

    private final void hide(View view) {
    }

}
