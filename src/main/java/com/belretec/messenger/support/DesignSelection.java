/*
 * Immutable design selection: product size, total quantity, main product type, two lists of design
 * items labelled standard and green, and four optional prices. copy$default builds a new instance
 * in which only the quantity and the two lists can change, so the product and price fields stay
 * fixed across copies. equals, hashCode and toString cover all nine fields.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DesignSelection extends BaseDesign {
    public final int mainProductSize;
    public final int totalProductQuantity;
    public final ShopifyMainProductType mainProductType;
    public final List<DesignSelectionItem> standardDesigns;
    public final List<DesignSelectionItem> greenDesigns;
    /**
     * The prices are nullable Doubles. equals tells null apart from 0.0 and follows Double.equals,
     * under which 0.0 and -0.0 differ, while hashCode counts null as 0.
     */
    public final Double standardDesignPrice;
    public final Double greenDesignPrice;
    public final Double standardDesignPricePerPiece;
    public final Double greenDesignPricePerPiece;

    /**
     * Only mainProductType is null-checked here. The two lists are checked in copy$default and
     * dereferenced by hashCode.
     */
    public DesignSelection(int mainProductSize, int totalProductQuantity, ShopifyMainProductType mainProductType, List<DesignSelectionItem> standardDesigns, List<DesignSelectionItem> greenDesigns, Double standardDesignPrice, Double greenDesignPrice, Double standardDesignPricePerPiece, Double greenDesignPricePerPiece) {
        super();
        Intrinsics.checkNotNullParameter(mainProductType, "mainProductType");
        this.mainProductSize = mainProductSize;
        this.totalProductQuantity = totalProductQuantity;
        this.mainProductType = mainProductType;
        this.standardDesigns = standardDesigns;
        this.greenDesigns = greenDesigns;
        this.standardDesignPrice = standardDesignPrice;
        this.greenDesignPrice = greenDesignPrice;
        this.standardDesignPricePerPiece = standardDesignPricePerPiece;
        this.greenDesignPricePerPiece = greenDesignPricePerPiece;
    }

    /**
     * A set mask bit keeps the original value: 2 keeps totalProductQuantity, 8 keeps
     * standardDesigns, 16 keeps greenDesigns. For example, mask 24 keeps both lists and takes the
     * new totalProductQuantity. mainProductSize, mainProductType and all prices are always copied.
     */
    public static DesignSelection copy$default(DesignSelection designSelection, int totalProductQuantity, List<DesignSelectionItem> standardDesigns, List<DesignSelectionItem> greenDesigns, int mask) {
        if ((mask & 2) != 0) {
            totalProductQuantity = designSelection.totalProductQuantity;
        }
        if ((mask & 8) != 0) {
            standardDesigns = designSelection.standardDesigns;
        }
        if ((mask & 16) != 0) {
            greenDesigns = designSelection.greenDesigns;
        }
        ShopifyMainProductType shopifyMainProductType = designSelection.mainProductType;
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "mainProductType");
        // The lists are checked after the mask is applied, so a null list passed with bit 8 or 16
        // clear throws.
        Intrinsics.checkNotNullParameter(standardDesigns, "standardDesigns");
        Intrinsics.checkNotNullParameter(greenDesigns, "greenDesigns");
        return new DesignSelection(designSelection.mainProductSize, totalProductQuantity, shopifyMainProductType, standardDesigns, greenDesigns, designSelection.standardDesignPrice, designSelection.greenDesignPrice, designSelection.standardDesignPricePerPiece, designSelection.greenDesignPricePerPiece);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesignSelection)) {
            return false;
        }
        DesignSelection designSelection = (DesignSelection) obj;
        // mainProductType is compared by reference, the sizes by value, and the lists and prices
        // with null-safe equals.
        if (this.mainProductSize != designSelection.mainProductSize || this.totalProductQuantity != designSelection.totalProductQuantity || this.mainProductType != designSelection.mainProductType || !Intrinsics.areEqual(this.standardDesigns, designSelection.standardDesigns) || !Intrinsics.areEqual(this.greenDesigns, designSelection.greenDesigns) || !Intrinsics.areEqual(this.standardDesignPrice, designSelection.standardDesignPrice) || !Intrinsics.areEqual(this.greenDesignPrice, designSelection.greenDesignPrice) || !Intrinsics.areEqual(this.standardDesignPricePerPiece, designSelection.standardDesignPricePerPiece) || !Intrinsics.areEqual(this.greenDesignPricePerPiece, designSelection.greenDesignPricePerPiece)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Size and quantity are combined first: size 2 and quantity 3 give (2*31+3)*31 = 2015
        // before the type hash is added. Each list and each price is then folded in with
        // multiplier 31.
        int g = (((this.mainProductType.hashCode() + (Integer.hashCode(this.mainProductSize) * 31 + Integer.hashCode(this.totalProductQuantity)) * 31) * 31 + this.standardDesigns.hashCode()) * 31 + this.greenDesigns.hashCode()) * 31;
        Double standardDesignPrice = this.standardDesignPrice;
        int i = 0;
        int hashCode = (g + (standardDesignPrice == null ? 0 : standardDesignPrice.hashCode())) * 31;
        Double greenDesignPrice = this.greenDesignPrice;
        int hashCode2 = (hashCode + (greenDesignPrice == null ? 0 : greenDesignPrice.hashCode())) * 31;
        Double standardDesignPricePerPiece = this.standardDesignPricePerPiece;
        int hashCode3 = (hashCode2 + (standardDesignPricePerPiece == null ? 0 : standardDesignPricePerPiece.hashCode())) * 31;
        Double greenDesignPricePerPiece = this.greenDesignPricePerPiece;
        // A null greenDesignPricePerPiece adds 0, as the other null prices do above.
        if (greenDesignPricePerPiece != null) {
            i = greenDesignPricePerPiece.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "DesignSelection(mainProductSize=" + this.mainProductSize + ", totalProductQuantity=" + this.totalProductQuantity + ", mainProductType=" + this.mainProductType + ", standardDesigns=" + this.standardDesigns + ", greenDesigns=" + this.greenDesigns + ", standardDesignPrice=" + this.standardDesignPrice + ", greenDesignPrice=" + this.greenDesignPrice + ", standardDesignPricePerPiece=" + this.standardDesignPricePerPiece + ", greenDesignPricePerPiece=" + this.greenDesignPricePerPiece + ')';
    }
}
