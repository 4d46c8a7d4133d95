package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat.vm.BestChatViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the chat with a match.
// BaseNavigationActivity.openBestChat opens it with "icon", "name", "id", "matchId" and "blocked",
// for result 3019. It shows an empty container (activity_host) until its screen comes into the
// build.
class BestChatActivity : AppCompatActivity() {
    /** The chat's view model; AppBroadcastReceiver hands it messages pushed while the chat is open. */
    val messageVM: BestChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
    }
}
