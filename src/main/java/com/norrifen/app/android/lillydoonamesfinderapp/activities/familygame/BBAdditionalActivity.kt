package com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame

import android.os.Bundle
import com.belretec.messenger.support.BBProfilePreviewFragment
import com.belretec.messenger.support.BBFilterFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.BetaFeedbackFragment
import com.belretec.messenger.support.FamilyMatchesLikesFragment
import com.belretec.messenger.support.FamilyMessagesFragment
import com.belretec.messenger.support.MatchProfileFragment
import com.belretec.messenger.support.PickAreaFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of the family game's extra screens, picked by
// "screenType", each with its "info" bundle: "profile_preview" (BaseNavigationActivity.startProfilePreview)
// shows the own profile's preview, BBProfilePreviewFragment, with the info as its arguments; "pickArea"
// (startPickAreaScreen) shows the area page, PickAreaFragment, whose "initial" is the info's "fromProfile"
// (the area goes back to the profile's form instead of to family/change-radius); "description"
// (openDescriptionScreen) shows an empty container (activity_host) until its screen comes into the build;
// "match_profile_preview_screen" (the chat's profile button, BestChatClickListener) shows the match
// profile of the family info's "matchUserId" (its "matchId", when given, the one its send button writes to); "feedback_screen", "chat_list", "matches_screen" and
// "filters" (the buddies' menu sheet's feedback, messages, matches and filter rows) show
// BetaFeedbackFragment, FamilyMessagesFragment, FamilyMatchesLikesFragment (the matches and likes tabs) and
// BBFilterFragment.
class BBAdditionalActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        fragmentContainer = findViewById(R.id.fragment_container)
        val info = intent.getBundleExtra("info")
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "profile_preview") {
            val fragment = BBProfilePreviewFragment()
            fragment.arguments = info
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "profilePreview").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "match_profile_preview_screen" && info != null) {
            val fragment = MatchProfileFragment()
            // As BaseNavigationActivity.showMatchProfilePreview gives them; a matched family (enableMessaging:
            // the matches list, the chat) gets the match's settings in the toolbar, the others the super like.
            fragment.arguments = Bundle().apply {
                putInt("userId", info.getInt("matchUserId", -1))
                putInt("matchId", info.getInt("matchId", -1))
                putBoolean("profileBlocked", false)
                putBoolean("fromChat", false)
                putBoolean("isFromMatchesScreen", info.getBoolean("enableMessaging", false))
            }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "matchProfilePreview").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "feedback_screen") {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, BetaFeedbackFragment(), "feedback").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "chat_list") {
            val fragment = FamilyMessagesFragment()
            fragment.arguments = info
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "messages").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "matches_screen") {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, FamilyMatchesLikesFragment(), "matches").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "pickArea") {
            val fragment = PickAreaFragment()
            fragment.arguments = Bundle().apply { putBoolean("initial", info?.getBoolean("fromProfile") ?: false) }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "pickArea").commit()
        }
        if (savedInstanceState == null && intent.getStringExtra("screenType") == "filters") {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, BBFilterFragment(), "filters").commit()
        }
    }
}
