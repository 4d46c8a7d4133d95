package com.belretec.messenger.support

import androidx.recyclerview.widget.LinearSnapHelper

// Written (not in the first commit): the snap helper that the horizontal selector's LayoutManager attaches
// (ItemSnapHelper(0)): kind 0 snaps the item nearest the centre, as RecyclerView's LinearSnapHelper does.
class ItemSnapHelper(val kind: Int) : LinearSnapHelper()
