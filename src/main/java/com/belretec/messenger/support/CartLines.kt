package com.belretec.messenger.support

/**
 * The additional products as the configurator and the edit screen list them (written from their
 * calls): the groups' captions, and one item per variant of every group.
 */
data class CartLines(
    val captions: List<String>,
    val items: List<AdditionalProductItem>,
)
