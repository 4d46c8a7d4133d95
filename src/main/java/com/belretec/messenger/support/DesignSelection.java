package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value object. equals and hashCode cover all nine fields.
 */
public final class DesignSelection extends BaseDesign {
    public final int mainProductSize;
    public final int totalProductQuantity;
    public final ShopifyMainProductType mainProductType;
    public final List<DesignSelectionItem> standardDesigns;
    public final List<DesignSelectionItem> greenDesigns;
    public final Double standardDesignPrice;
    public final Double greenDesignPrice;
    public final Double standardDesignPricePerPiece;
    public final Double greenDesignPricePerPiece;

    /**
     * The four prices may be null. The constructor checks only mainProductType, not the two design
     * lists.
     */
    public DesignSelection(int i, int i2, ShopifyMainProductType shopifyMainProductType, List<DesignSelectionItem> list, List<DesignSelectionItem> list2, Double d, Double d2, Double d3, Double d4) {
        super();
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "mainProductType");
        this.mainProductSize = i;
        this.totalProductQuantity = i2;
        this.mainProductType = shopifyMainProductType;
        this.standardDesigns = list;
        this.greenDesigns = list2;
        this.standardDesignPrice = d;
        this.greenDesignPrice = d2;
        this.standardDesignPricePerPiece = d3;
        this.greenDesignPricePerPiece = d4;
    }

    /**
     * A set mask bit keeps the original value: 2 keeps totalProductQuantity, 8 keeps
     * standardDesigns, 16 keeps greenDesigns. For example, mask 24 keeps both lists and takes the
     * new i2. mainProductSize, mainProductType and all prices are always copied.
     */
    public static DesignSelection copy$default(DesignSelection designSelection, int i2, List<DesignSelectionItem> list, List<DesignSelectionItem> list2, int i3) {
        if ((i3 & 2) != 0) {
            i2 = designSelection.totalProductQuantity;
        }
        if ((i3 & 8) != 0) {
            list = designSelection.standardDesigns;
        }
        if ((i3 & 16) != 0) {
            list2 = designSelection.greenDesigns;
        }
        ShopifyMainProductType shopifyMainProductType = designSelection.mainProductType;
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "mainProductType");
        // Unlike the constructor, the copy rejects null design lists.
        Intrinsics.checkNotNullParameter(list, "standardDesigns");
        Intrinsics.checkNotNullParameter(list2, "greenDesigns");
        return new DesignSelection(designSelection.mainProductSize, i2, shopifyMainProductType, list, list2, designSelection.standardDesignPrice, designSelection.greenDesignPrice, designSelection.standardDesignPricePerPiece, designSelection.greenDesignPricePerPiece);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesignSelection)) {
            return false;
        }
        DesignSelection designSelection = (DesignSelection) obj;
        if (this.mainProductSize != designSelection.mainProductSize || this.totalProductQuantity != designSelection.totalProductQuantity || this.mainProductType != designSelection.mainProductType || !Intrinsics.areEqual(this.standardDesigns, designSelection.standardDesigns) || !Intrinsics.areEqual(this.greenDesigns, designSelection.greenDesigns) || !Intrinsics.areEqual(this.standardDesignPrice, designSelection.standardDesignPrice) || !Intrinsics.areEqual(this.greenDesignPrice, designSelection.greenDesignPrice) || !Intrinsics.areEqual(this.standardDesignPricePerPiece, designSelection.standardDesignPricePerPiece) || !Intrinsics.areEqual(this.greenDesignPricePerPiece, designSelection.greenDesignPricePerPiece)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in with a multiplier of 31 in declaration order. A null price adds 0.
        int g = (((this.mainProductType.hashCode() + (Integer.hashCode(this.mainProductSize) * 31 + Integer.hashCode(this.totalProductQuantity)) * 31) * 31 + this.standardDesigns.hashCode()) * 31 + this.greenDesigns.hashCode()) * 31;
        Double d = this.standardDesignPrice;
        int i = 0;
        int hashCode = (g + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.greenDesignPrice;
        int hashCode2 = (hashCode + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.standardDesignPricePerPiece;
        int hashCode3 = (hashCode2 + (d3 == null ? 0 : d3.hashCode())) * 31;
        Double d4 = this.greenDesignPricePerPiece;
        if (d4 != null) {
            i = d4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "DesignSelection(mainProductSize=" + this.mainProductSize + ", totalProductQuantity=" + this.totalProductQuantity + ", mainProductType=" + this.mainProductType + ", standardDesigns=" + this.standardDesigns + ", greenDesigns=" + this.greenDesigns + ", standardDesignPrice=" + this.standardDesignPrice + ", greenDesignPrice=" + this.greenDesignPrice + ", standardDesignPricePerPiece=" + this.standardDesignPricePerPiece + ", greenDesignPricePerPiece=" + this.greenDesignPricePerPiece + ')';
    }
}
