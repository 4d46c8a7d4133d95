package com.belretec.messenger.support

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home with its account tab selected: the settings list, laid out so that its rows exist. */
internal fun openSettingsList(): Pair<HomeActivity, RecyclerView> {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.account_screen
    shadowOf(Looper.getMainLooper()).idle()
    val profile = home.findViewById<RecyclerView>(R.id.profileList)
    profile.measure(0, 0)
    profile.layout(0, 0, 1000, 5000)
    return home to profile
}
