package com.belretec.messenger.ofs

import android.view.View
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.ContentServiceFactory
import com.belretec.messenger.support.DeepLinkRouter
import com.belretec.messenger.support.FamilyGameFragment
import com.belretec.messenger.support.MarkReadMapper
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The family game's menu opens the buddies' menu sheet: its rows, the stored profile's online state, and the profile row's preview. */
@RunWith(RobolectricTestRunner::class)
class BabyBuddiesNavigationSheetTest {

    class NavigationHost : BaseNavigationActivity()

    private val backend = SignedInBackend()
    private val mapper = NotificationRepository.markReadMapper
    private val creator = MarkReadMapper::class.java.getDeclaredField("creator").apply { isAccessible = true }
    private val instance = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private val savedCreator = creator.get(mapper)

    @After
    fun stop() {
        creator.set(mapper, savedCreator)
        instance.set(mapper, null)
        backend.shutdown()
    }

    @Test
    fun theGameMenuShowsTheSheetsRowsAndTheProfileRowOpensThePreview() {
        backend.addUser("firstname" to "Anna")
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","is_visible":1}]""")
        backend.signIn()
        // The own profile as the app stores it from family/my-profile.
        val mine = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
            .getMyProfile().blockingGet().data!!
        PreferenceStore.putPref(ProfileBabyBuddiesResponse.to(mine), "user_babybudies_profile")
        creator.set(mapper, ContentServiceFactory.INSTANCE)
        instance.set(mapper, null)

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://baby-buddies", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val game = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<FamilyGameFragment>().single()

        game.binding.toolbar.findViewById<View>(R.id.leftButton).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = game.parentFragmentManager.findFragmentByTag("bottomFragment") as BabyBuddiesNavigationSheet
        assertTrue(sheet.dialog!!.isShowing)
        val rows = with(sheet.binding) { listOf(firstNavRow, secondNavRow, thirdNavRow, fourthNavRow, fifthNavRow, sixthNavRow) }
        assertEquals(listOf("My profile", "Messages", "Matches", "Filter", "Feedback", "Reset dislikes"), rows.map { it.title.toString() })
        assertTrue(sheet.binding.statusSwitch.isChecked)
        assertEquals("You are online", sheet.binding.statusText.text.toString())

        sheet.binding.firstNavRow.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(BBAdditionalActivity::class.java.name, started.component!!.className)
        assertEquals("profile_preview", started.getStringExtra("screenType"))
        assertTrue(game.parentFragmentManager.findFragmentByTag("bottomFragment") == null)
        val preview = Robolectric.buildActivity(BBAdditionalActivity::class.java, started).setup().get()
        assertTrue(preview.supportFragmentManager.findFragmentByTag("profilePreview") != null)
    }
}
