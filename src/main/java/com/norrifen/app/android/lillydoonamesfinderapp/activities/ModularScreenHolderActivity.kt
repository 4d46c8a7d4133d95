package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belretec.messenger.support.AdditionalProductsScreen
import com.belretec.messenger.support.AddNameScreen
import com.belretec.messenger.support.BabyBuddiesScreen
import com.belretec.messenger.support.ShopifyEditAdditionalProductsFragment
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.EmptyPayload
import com.belretec.messenger.support.DefaultScheme
import com.belretec.messenger.support.SwipeFragment
import com.belretec.messenger.support.NameSignFragment
import com.belretec.messenger.support.InnovationClubScreen
import com.belretec.messenger.support.LegalTextScreen
import com.belretec.messenger.support.SubscriptionDetailsFragment
import com.belretec.messenger.support.SubscriptionDetailsScreen
import com.belretec.messenger.ofs.LegalTextFragment
import com.belretec.messenger.support.InnovationClubScreens
import com.belretec.messenger.support.PartnerDealsFragment
import com.belretec.messenger.support.PartnerDealsScreen
import com.belretec.messenger.support.PhotoStepsAlbumPick
import com.belretec.messenger.support.PhotoStepsReminderFragment
import com.belretec.messenger.support.PhotoStepsScreen
import com.belretec.messenger.support.StoreFinderScreen
import com.belretec.messenger.support.SubscriptionTrackingScreen
import com.belretec.messenger.support.ContentSettingsFragment
import com.belretec.messenger.support.ContentWallDetailFragment
import com.belretec.messenger.support.ScreenNameItem
import com.belretec.messenger.support.SettingsScreen
import com.belretec.messenger.support.EditSizesFragment
import com.belretec.messenger.support.UpdateSubscriptionScreen
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.norrifen.app.android.lillydoonamesfinderapp.R

// Written (not in the first commit): the host of a modular screen.
// BaseNavigationActivity.startModularScreen opens it with "screen_type" (a ScreenType). A navigation
// activity, so that its screens' fragments take their view models from the graph. Photo steps
// (PhotoStepsScreen) opens its navigation graph on the albums list, an album's reminders
// (PhotoStepsAlbumPick) the reminder screen on that album; partner deals (PartnerDealsScreen)
// shows PartnerDealsFragment, whose deals open over it in the same container (modular_fragmentContainer,
// as the deals' click listener names it); the innovation club (InnovationClubScreen) opens its graph on
// its list (whose toolbar navigates up through the graph), its FEEDBACK screen (the "innovationclub/feedback"
// link, the feedback push messages) with the feedback post over the list, the store finder (StoreFinderScreen) its graph
// on the search (a child of the graph's host, as its toolbar needs); the name sign (EmptyPayload,
// DeepLinkRouter's and the content wall's "namesign") its start screen, NameSignFragment; the names
// finder (DefaultScheme: DeepLinkRouter's and the content wall's "namefinder") the names game,
// SwipeFragment; baby buddies
// (BabyBuddiesScreen: DeepLinkRouter's "baby-buddies", the push routes) the family game's graph; a subscription's
// add-on products (AdditionalProductsScreen, from its details) ShopifyEditAdditionalProductsFragment, its delivery
// tracking (SubscriptionTrackingScreen, from the details' delivery summary) the tracking graph, its sizes
// (UpdateSubscriptionScreen, from the details' main-product rows) EditSizesFragment; a content
// wall question's answer (SettingsScreen) the content settings form on that question; a legal text
// (LegalTextScreen: the new-idea form's and the new album's privacy and terms links) LegalTextFragment; a
// subscription's details (SubscriptionDetailsScreen: the content wall's subscription links, by id)
// SubscriptionDetailsFragment, which loads it; an article link (ScreenNameItem: DeepLinkRouter's "article",
// the article's id as its title) ContentWallDetailFragment, which loads the article; the add-name screen (AddNameScreen, from the favourites)
// add_name_graph, AddNameFragment; the other screen
// types show an empty container until their screen comes into the build.
class ModularScreenHolderActivity : BaseNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modular_screen_holder)
        setFragmentContainer(findViewById(R.id.modular_fragmentContainer))
        val screenType = intent.getSerializableExtra("screen_type")
        val graph = when (screenType) {
            is PhotoStepsAlbumPick -> return showScreen(PhotoStepsReminderFragment().apply { arguments = bundleOf("album" to screenType.album) })
            is PhotoStepsScreen -> R.xml.photo_steps_graph
            is PartnerDealsScreen -> return showScreen(PartnerDealsFragment())
            is InnovationClubScreen -> R.xml.innovation_club_graph
            is StoreFinderScreen -> R.xml.store_finder_graph
            is AddNameScreen -> R.xml.add_name_graph
            is EmptyPayload -> return showScreen(NameSignFragment())
            is DefaultScheme -> return showScreen(SwipeFragment())
            is BabyBuddiesScreen -> R.xml.family_game_graph
            is SubscriptionTrackingScreen -> R.xml.tracking_graph
            is SubscriptionDetailsScreen -> return showScreen(SubscriptionDetailsFragment().apply { arguments = bundleOf("subId" to screenType.subscriptionId?.toString(), "IS_SHOW_HEADER" to true) })
            is LegalTextScreen -> return showScreen(LegalTextFragment().apply { arguments = bundleOf("legal_text_type" to screenType.type) })
            is AdditionalProductsScreen -> return showScreen(ShopifyEditAdditionalProductsFragment().apply {
                arguments = bundleOf("data" to screenType.subscription, "COUNTRY_ISO" to screenType.countryIso)
            })
            is ScreenNameItem -> return showScreen(ContentWallDetailFragment().apply {
                arguments = bundleOf("article_id" to screenType.title, "source_screen" to screenType.screenName)
            })
            is SettingsScreen -> return showScreen(ContentSettingsFragment().apply { arguments = bundleOf("identifier" to screenType.identifier, "is_yes" to screenType.enabled) })
            is UpdateSubscriptionScreen -> return showScreen(EditSizesFragment().apply {
                arguments = bundleOf("data" to screenType.subscription, "COUNTRY_ISO" to screenType.countryIso)
            })
            else -> return
        }
        if (supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) == null) {
            // The tracking screen takes its subscription as the graph's start argument.
            val host = NavHostFragment.create(graph, (screenType as? SubscriptionTrackingScreen)?.let { bundleOf("data" to it.subscription) })
            supportFragmentManager.beginTransaction()
                .replace(R.id.modular_fragmentContainer, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            if ((screenType as? InnovationClubScreen)?.screen == InnovationClubScreens.FEEDBACK) host.navController.navigate(R.id.innovationClubFeedback)
        }
        // A graph's first screen that pops itself (the add-name screen's toolbar) ends the host.
        val navHost = supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) as? NavHostFragment ?: return
        lifecycleScope.launch { navHost.navController.currentBackStack.drop(1).first { it.isEmpty() }; finish() }
    }

    /** Shows the screen's fragment, unless it is already there (a recreated activity). */
    private fun showScreen(fragment: Fragment) {
        if (supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) == null) {
            supportFragmentManager.beginTransaction().add(R.id.modular_fragmentContainer, fragment).commitNow()
        }
    }
}
