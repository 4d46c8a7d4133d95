package com.belretec.messenger.support

// Written (not in the first commit): the listener of the horizontal selector (lilWidget/horizontalselector),
// as its LayoutManager calls it once a scroll settles: the position of the item nearest the centre.
interface SelectorHost {
    fun onItemSelected(position: Int)
}
