/*
 * Dispatches UI callbacks for an EditSizesFragment, and kind picks the branch of invoke. Kinds 0
 * and 1 both pass a tapped SizeSelectionItem to showSizePicker. Kind 2 sets the progress view
 * spinning from a Boolean, and kind 3 shows an error snackbar. Any other kind may open a size
 * selector for a DesignSelectionItem. Kinds 2 and 3 unwrap a OneShot and skip all work when take()
 * yields null.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

public final class ConfiguratorObserverLambda extends Oh0 implements iW {

    public final EditSizesFragment owner;
    /**
     * Set once at construction; every value outside 0 to 3 falls through to the design branch
     * after the switch.
     */
    public final int kind;

    public ConfiguratorObserverLambda(EditSizesFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                SizeSelectionItem sizeSelectionItem = (SizeSelectionItem) p0;

                b90.f(sizeSelectionItem, "it");

                Integer heightInches = sizeSelectionItem.mainProductItem.getSize();
                // A null size is passed as 0, so a main product without a size still reaches the
                // picker.
                int i = heightInches != null ? heightInches.intValue() : 0;
                EditSizesFragment.showSizePicker(owner, sizeSelectionItem.mainProductType, sizeSelectionItem.productSize, sizeSelectionItem.selectedQuantity, i);

                return Wh1.a;
            }
            case 1: {
                SizeSelectionItem sizeSelectionItem = (SizeSelectionItem) p0;

                b90.f(sizeSelectionItem, "it");

                Integer heightInches = sizeSelectionItem.mainProductItem.getSize();
                int i = heightInches != null ? heightInches.intValue() : 0;

                EditSizesFragment.showSizePicker(owner, sizeSelectionItem.mainProductType, sizeSelectionItem.productSize, sizeSelectionItem.selectedQuantity, i);

                return Wh1.a;
            }
            case 2: {
                EditSizesBinding layoutBinding2;
                Boolean reset = (Boolean) ((OneShot) p0).take();

                if (reset != null) {
                    boolean bool = reset.booleanValue();
                    layoutBinding2 = owner.binding;
                    if (layoutBinding2 != null) {
                        ((NorrifenProgress) layoutBinding2.bodyView).setSpinning(bool);
                    } else {
                        // Without a binding there is no view to update; after b90.n, throw null
                        // raises a NullPointerException.
                        b90.n("binding");
                        throw null;
                    }
                }
                return Wh1.a;
            }
            case 3: {
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) p0).take();

                if (errorMessage != null) {

                    EditSizesFragment editSizesFragment = owner;

                    // The result of q0() must be a BaseNavigationActivity or this cast fails.
                    BaseNavigationActivity activity = (BaseNavigationActivity) editSizesFragment.q0();

                    EditSizesBinding binding = editSizesFragment.binding;
                    if (binding != null) {
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        b90.e(root, "getRoot(...)");

                        SnackbarHelper.showMessage(activity, root, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                    } else {
                        b90.n("binding");
                        throw null;
                    }
                }
                return Wh1.a;
            }
        }

        DesignSelectionItem design = (DesignSelectionItem) p0;

        b90.f(design, "it");

        EditSizesFragment editSizesFragment = owner;

        int current = editSizesFragment.getEditSizeViewModel().getSelectedQuantity(design.size, design.shopifyMainProductType);
        int newQuantity = design.selectedQuantity;

        // The selector is built only when the design's quantity differs from the one the view
        // model holds for its size and main product type: stored 2 with design 2 does nothing,
        // stored 2 with design 3 builds it.
        if (current != newQuantity) {

            ShopifySizeSelectorFragment picker = new ShopifySizeSelectorFragment();
            Bundle args = new Bundle();

            // DesignSelectionItem must be Serializable for putSerializable to accept it; the
            // selector gets the whole design under the key "design".
            args.putSerializable("design", design);
            picker.w0(args);
            picker.E0(editSizesFragment.C(), "EditShopifyDesignPickerPopUp");
        }
        return Wh1.a;
    }
}
