package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.CreateNewAlbumFragment
import com.belretec.messenger.support.JoinAlbumFragment
import com.belretec.messenger.support.NewAlbumTabLabels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the new-album screen's host that the albums list's launcher
// (CreateVisualDocument(3)) opens; two tabs, CreateNewAlbumFragment and JoinAlbumFragment (labelled
// as MultiCallback's tab case does: NewAlbumTabLabels), each handing the album made or joined back
// under "album". A navigation activity, so that the screens' view models come from the graph and the
// legal-text links can open their modular screens.
class PhotoStepsNewAlbumActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_steps_new_album)
        val pager = findViewById<ViewPager2>(R.id.new_album_pager)
        setFragmentContainer(pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) CreateNewAlbumFragment() else JoinAlbumFragment()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.new_album_tabs), pager, NewAlbumTabLabels(this)).attach()
    }
}
