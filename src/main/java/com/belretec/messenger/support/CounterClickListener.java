package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves four buttons, chosen by kind. 0 decrements, 1 increments, 2 applies
 * the current quantity and closes, and any other value applies 0 and closes.
 */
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
                // No bound is checked here before the update.
                selectionFragment.setSelectedQuantity(selectionFragment.getSelectedQuantity() - 1);
                selectionFragment.updateQuantityViews();
                return;
            case 1:
                SelectionFragment selectionFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(selectionFragment2, "this$0");
                selectionFragment2.setSelectedQuantity(selectionFragment2.getSelectedQuantity() + 1);
                selectionFragment2.updateQuantityViews();
                return;
            case 2:
                SelectionFragment selectionFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(selectionFragment3, "this$0");
                DesignSelectionItem designSelectionItem2 = selectionFragment3.getSelection();
                // With no selected item nothing is applied, but the sheet still closes.
                if (designSelectionItem2 != null) {
                    selectionFragment3.onQuantityChanged(selectionFragment3.getSelectedQuantity(), designSelectionItem2);
                }
                selectionFragment3.dismiss();
                return;
            default:
                SelectionFragment selectionFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(selectionFragment4, "this$0");
                DesignSelectionItem designSelectionItem3 = selectionFragment4.getSelection();
                if (designSelectionItem3 != null) {
                    // Applies 0 without resetting the quantity field.
                    selectionFragment4.onQuantityChanged(0, designSelectionItem3);
                }
                selectionFragment4.dismiss();
                return;
        }
    }
}
