package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.belretec.messenger.ofs.BabyBuddiesNavigationSheet
import com.belretec.messenger.ofs.DixaToolbarBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Tests' route into the baby buddies: the link opens the family game; its menu button opens the buddies'
 * menu sheet; a row of the sheet starts a BBAdditionalActivity screen.
 */
object BabyBuddiesRoute {

    /** The program's BaseNavigationActivity, with a view to hold the screens that it shows itself (the match profile). */
    class Home : BaseNavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            fragmentContainer = FrameLayout(this).apply { id = View.generateViewId() }.also { setContentView(it) }
        }
    }

    /** The own family profile, stored as the app keeps it from family/my-profile. */
    fun storeOwnProfile(backend: SignedInBackend, email: String = "anna@example.org") {
        val mine = backend.syncRetrofit(backend.token(email)).create(ContentService::class.java).getMyProfile().blockingGet().data!!
        PreferenceStore.putPref(ProfileBabyBuddiesResponse.to(mine), "user_babybudies_profile")
    }

    /** The family game that the baby buddies link opens from [home], with the screen holding it. */
    fun openGame(home: BaseNavigationActivity = Robolectric.buildActivity(Home::class.java).get()): Pair<ModularScreenHolderActivity, FamilyGameFragment> {
        DeepLinkRouter().route(home, "nurseryapp://baby-buddies", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return screen to screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FamilyGameFragment>().single()
    }

    /** The game's menu button opens the buddies' menu sheet. */
    fun openMenu(game: FamilyGameFragment): BabyBuddiesNavigationSheet {
        game.binding.toolbar.findViewById<View>(R.id.leftButton).performClick()
        ShadowLooper.idleMainLooper()
        return game.parentFragmentManager.findFragmentByTag("bottomFragment") as BabyBuddiesNavigationSheet
    }

    /** Taps the sheet's [row]; the intent that the game's screen started. */
    fun tapRow(screen: ModularScreenHolderActivity, sheet: BabyBuddiesNavigationSheet, row: DixaToolbarBinding.() -> View): Intent {
        sheet.binding.row().performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(screen).nextStartedActivity
    }

    /** The menu's [row] tapped on the [opened] game, and the screen that it starts set up. */
    fun openFromMenu(
        opened: Pair<ModularScreenHolderActivity, FamilyGameFragment> = openGame(),
        row: DixaToolbarBinding.() -> View,
    ): BBAdditionalActivity {
        val (screen, game) = opened
        return Robolectric.buildActivity(BBAdditionalActivity::class.java, tapRow(screen, openMenu(game), row)).setup().get()
    }

    /** The match profile of [userId]'s family, as BaseNavigationActivity shows it on a new [Home]. */
    fun openMatchProfile(userId: Int): MatchProfileFragment {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        home.showMatchProfilePreview(userId, false, null, false)
        ShadowLooper.idleMainLooper()
        return home.supportFragmentManager.findFragmentByTag("matchProfilePreview") as MatchProfileFragment
    }

    /** The BBAdditionalActivity screen that [started] opens, set up, and its fragment under [tag]. */
    inline fun <reified F : Fragment> openScreen(started: Intent, tag: String): F {
        assertEquals(BBAdditionalActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(BBAdditionalActivity::class.java, started).setup().get()
        return screen.supportFragmentManager.findFragmentByTag(tag) as F
    }
}
