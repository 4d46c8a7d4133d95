package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.PhotoStepsAlbumPick
import com.belretec.messenger.support.PhotoStepsReminderFragment
import com.belretec.messenger.support.PhotoStepsScreen
import androidx.core.os.bundleOf
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a modular screen.
// BaseNavigationActivity.startModularScreen opens it with "screen_type" (a ScreenType). A navigation
// activity, so that its screens' fragments take their view models from the graph. Photo steps
// (PhotoStepsScreen) opens its navigation graph on the albums list, an album's reminders
// (PhotoStepsAlbumPick) the reminder screen on that album; the other screen types show an
// empty container (activity_host) until their screen comes into the build.
class ModularScreenHolderActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setFragmentContainer(findViewById(R.id.fragment_container))
        val screenType = intent.getSerializableExtra("screen_type")
        if (screenType is PhotoStepsAlbumPick) {
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                val reminders = PhotoStepsReminderFragment().apply { arguments = bundleOf("album" to screenType.album) }
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, reminders).commitNow()
            }
            return
        }
        val graph = when (screenType) {
            is PhotoStepsScreen -> R.xml.photo_steps_graph
            else -> return
        }
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val host = NavHostFragment.create(graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
