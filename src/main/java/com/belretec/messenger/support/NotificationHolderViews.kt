package com.belretec.messenger.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Written for NotificationHolderFragment (the notifications tab's holder), under the name its file gives
// it (PagerAdapter, an import alias there; not in the tree): androidx's FragmentPagerAdapter over the
// holder's pages, only the shown page resumed.
class FragmentListPagerAdapter(manager: FragmentManager, val pages: List<Fragment>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position]
}
