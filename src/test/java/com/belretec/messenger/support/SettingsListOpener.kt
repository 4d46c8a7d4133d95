package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home from its start ([home], kept by a test that ends it) with its account tab selected: the settings screen. */
internal fun openAccountTab(home: ActivityController<HomeActivity> = Robolectric.buildActivity(HomeActivity::class.java)): HomeActivity {
    val activity = home.setup().get()
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.account_screen
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The titles of the settings list [list]'s rows, once laid out. */
internal fun rowTitles(list: RecyclerView): List<String> {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 5000)
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}

/** The settings screen's row [title] of its list [listId] tapped: the screen it opens (on the account tab's holder, its parent). */
internal inline fun <reified T : Fragment> openSettingsRow(title: String, listId: Int = R.id.profileList): T {
    val home = openAccountTab()
    val list = home.findViewById<RecyclerView>(listId)
    list.getChildAt(rowTitles(list).indexOf(title).also { check(it >= 0) { "no row $title" } }).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return home.supportFragmentManager.fragments.single().childFragmentManager.fragments.last() as T
}

/** The settings toolbar's customer-care icon tapped on the account tab: customer care (on the tab's holder, its parent). */
internal fun openCustomerCare(home: ActivityController<HomeActivity> = Robolectric.buildActivity(HomeActivity::class.java)): CustomerCareFragment {
    val holder = openAccountTab(home).supportFragmentManager.fragments.single()
    val button = holder.childFragmentManager.fragments.filterIsInstance<MainSettingsFragment>().single().requireView().findViewById<View>(R.id.rightButton)
    check(button.visibility == View.VISIBLE) { "the toolbar hides its customer-care button" }
    button.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return holder.childFragmentManager.fragments.last() as CustomerCareFragment
}
