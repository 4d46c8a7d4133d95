package com.belretec.messenger.support

import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse

// Written: NotificationAndUpdateHandler's case 1 (out: its other cases call members the built
// HomeActivity has not), which HomeActivity observes its view model's count with: a badge with the unseen
// count on the notifications tab, none when the count is 0.
class NotificationCountBadge(val activity: HomeActivity) : Observer<OneShot> {
    override fun onChanged(value: OneShot) {
        val response = value.take() as NotificationCountResponse? ?: return
        val count = response.data?.count ?: 0
        val navigation = activity.binding?.expandButton as BottomNavigationView? ?: return
        if (count != 0) {
            navigation.getOrCreateBadge(R.id.notification_screen).number = Math.max(0, count)
        } else {
            navigation.removeBadge(R.id.notification_screen)
        }
    }
}
