package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow

// Written: the end of a ship-now request as the ship-now dialog reads it: whether the
// chosen subscription's delivery was shipped now.
data class ShipNowComplete(val isShippable: Boolean)
