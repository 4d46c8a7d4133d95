/*
 * Click handler shared by four quantity-sheet buttons, with kind choosing the action on the owning
 * SelectionFragment. Kinds 0 and 1 move the selected quantity down or up by one and refresh its
 * views while the sheet stays open; kind 2 reports the current quantity for the current selection,
 * any other kind reports 0, and both then dismiss.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CounterClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectionFragment owner;

    public CounterClickListener(SelectionFragment selectionFragment, int i) {
        this.kind = i;
        this.owner = selectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectionFragment selectionFragment = this.owner;
                Intrinsics.checkNotNullParameter(selectionFragment, "this$0");
                // No lower bound is applied in this method, so from quantity 0 this asks for -1;
                // refreshing the views right after keeps the shown count in step.
                selectionFragment.setSelectedQuantity(selectionFragment.getSelectedQuantity() - 1);
                selectionFragment.updateQuantityViews();
                return;
            case 1:
                SelectionFragment incrementFragment = this.owner;
                Intrinsics.checkNotNullParameter(incrementFragment, "this$0");
                incrementFragment.setSelectedQuantity(incrementFragment.getSelectedQuantity() + 1);
                incrementFragment.updateQuantityViews();
                return;
            case 2:
                SelectionFragment applyFragment = this.owner;
                Intrinsics.checkNotNullParameter(applyFragment, "this$0");
                DesignSelectionItem appliedSelection = applyFragment.getSelection();
                if (appliedSelection != null) {
                    applyFragment.onQuantityChanged(applyFragment.getSelectedQuantity(), appliedSelection);
                }
                // Dismissal happens even when no selection exists, in which case nothing is
                // reported.
                applyFragment.dismiss();
                return;
            default:
                SelectionFragment resetFragment = this.owner;
                Intrinsics.checkNotNullParameter(resetFragment, "this$0");
                DesignSelectionItem resetSelection = resetFragment.getSelection();
                if (resetSelection != null) {
                    resetFragment.onQuantityChanged(0, resetSelection);
                }
                resetFragment.dismiss();
                return;
        }
    }
}
