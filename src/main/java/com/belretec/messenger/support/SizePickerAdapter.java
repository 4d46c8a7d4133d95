/*
 * One-argument Kotlin function that forwards a picked SizeSelectionItem to a callback on a
 * ConfigSizesView. pickerType 0 routes the item to the view's diaper-size callback, and any other
 * value routes it to the pant-size callback. The callback is read from the view on each call, so a
 * callback set after this object was built is still used. When no callback is set, the item is
 * dropped and Unit is still returned.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigSizesView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizePickerAdapter extends Lambda implements Function1 {
    public final int pickerType;
    public final ConfigSizesView pickerView;

    public SizePickerAdapter(ConfigSizesView view, int pickerType) {
        super(1);
        this.pickerType = pickerType;
        this.pickerView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.pickerType) {
            case 0:
                SizeSelectionItem sizeSelectionItem = (SizeSelectionItem) obj;
                // A null item throws from the Kotlin parameter check before the callback is read.
                Intrinsics.checkNotNullParameter(sizeSelectionItem, "it");
                Function1 onDiaperSizePicked = this.pickerView.getOnDiaperSizePicked();
                if (onDiaperSizePicked != null) {
                    onDiaperSizePicked.invoke(sizeSelectionItem);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit is null only when no callback was set; both outcomes return Unit.INSTANCE.
                if (unit == null) {
                    return Unit.INSTANCE;
                }
                return unit;
            default:
                SizeSelectionItem sizeSelectionItem2 = (SizeSelectionItem) obj;
                Intrinsics.checkNotNullParameter(sizeSelectionItem2, "it");
                // Same flow as case 0, but it reads the pant-size callback.
                Function1 onPantSizePicked = this.pickerView.getOnPantSizePicked();
                if (onPantSizePicked != null) {
                    onPantSizePicked.invoke(sizeSelectionItem2);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    return Unit.INSTANCE;
                }
                return unit;
        }
    }
}
