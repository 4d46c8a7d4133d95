package com.belretec.messenger.support

/*
 * Written for the build: the Kotlin copy(...) calls that the shop's view models make on the first
 * commit's Java value classes, handed on to those classes' own copy methods.
 */

fun DesignSelection.copy(
    totalProductQuantity: Int = this.totalProductQuantity,
    standardDesigns: List<DesignSelectionItem> = this.standardDesigns,
    greenDesigns: List<DesignSelectionItem> = this.greenDesigns,
): DesignSelection = DesignSelection.`copy$default`(this, totalProductQuantity, standardDesigns, greenDesigns, 0)

fun DesignSelectionItem.copy(isSelected: Boolean, selectedQuantity: Int): DesignSelectionItem =
    DesignSelectionItem.copy(this, isSelected, selectedQuantity)

fun SizeSelectionItem.copy(isSelected: Boolean, isEnabled: Boolean, selectedQuantity: Int): SizeSelectionItem =
    SizeSelectionItem.copyWithSelection(this, isSelected, isEnabled, selectedQuantity)
