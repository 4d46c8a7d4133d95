package com.belretec.messenger.support

/**
 * Written for the build (not in the first commit): the size editor's picks of one size, one entry
 * per pack, oldest first (EditSizeDataShopifyViewModel adds at the end and trims from the front).
 */
typealias SelectionList = java.util.ArrayList<DesignSelectionItem>
