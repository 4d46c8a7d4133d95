package com.belretec.messenger.support

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlinx.coroutines.flow.FlowCollector
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PartnerCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.reflect.KClass

// Written for ContentWallFragment, the content wall's tabs: the classes it names that are
// missing from the tree, and, under its names (import aliases in the fragment), the cases it uses of
// switch classes of another version (PartnerCodeHandler, ContentWallViewModelCallback, TabFontListener).
// Each is named in README's "What stays out".

/** VideoBinding's layout 2 (fragment_content_wall) under the names the fragment reads. */
val VideoBinding.appBar: View get() = container
val VideoBinding.tabLayout: View get() = tabs

/** The lazy view model of a fragment (fragment-ktx's createViewModelLazy). */
typealias ViewModelProviderLazy = Lazy<ViewModel>

object ScopeUtils2 {
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment, viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras, factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)
}

/**
 * The fragment's own producers: kind 2 gives the view models' owner (the fragment itself), kind 0 is
 * the toolbar's right icon: the bookmarks (BookmarksFragment) over the wall in the holder.
 */
class ContentWallFragmentOwner(val fragment: ContentWallFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        fragment.parentFragmentManager.beginTransaction()
            .add(R.id.container_content_wall_holder, BookmarksFragment(), BookmarksFragment::class.java.name)
            .addToBackStack(BookmarksFragment::class.java.name)
            .commit()
    }
}

/** 26: the owner's store; 27: its creation extras. */
class OwnerLambda<T>(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        26 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    } as T
}

/** The owner's factory, else the fragment's (the host activity's graph, InjectedBaseFragment). */
class FragmentOwnerLambda(val fragment: Fragment, val kind: Int, val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}

/**
 * The toolbar's left icon (13: the search): ContentWallSearchFragment is added over the wall in the
 * holder, so back pops to the wall (ClickDispatcher6's case 13).
 */
class FragmentCallbacks(val kind: Int, val fragment: ContentWallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.parentFragmentManager.beginTransaction()
            .add(R.id.container_content_wall_holder, ContentWallSearchFragment(), ContentWallSearchFragment::class.java.name)
            .addToBackStack((v ?: fragment.requireView()).javaClass.name)
            .commit()
    }
}

/** The user's taps on the content wall, counted for the rating survey. */
object InteractionCounter {
    private const val KEY = "CONTENT_WALL_INTERACTION_COUNT"
    fun increment() = PreferenceStore.putPref(count() + 1, KEY)
    fun count(): Int = PreferenceStore.getPref(0, KEY) as Int? ?: 0
}

object RatingRules {
    /** The survey of [screen] shows once, after the user's first tap on the wall's content. */
    fun shouldShow(screen: RatingScreen): Boolean {
        val key = "RATING_SHOWN_" + screen.name
        if (InteractionCounter.count() < 1 || PreferenceStore.getPref(false, key) == true) return false
        PreferenceStore.putPref(true, key)
        return true
    }
}

/** A request's answer that the screen ignores (the bookmark calls, the consent's success). */
class ResultConsumer(val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {}
}

/**
 * 15: the content settings' result (a saved form reloads the wall); the others hand a request's
 * answer to the view model's callback.
 */
class MenuItemClickListener(val kind: Int, val target: Any) : Consumer<Any>, ActivityResultCallback<ActivityResult> {
    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit)(t)
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val wall = target as ContentWallFragment
        wall.getViewModel().load()
        // The saved preferences pick other articles: the feed tab loads them.
        (wall.childFragmentManager.findFragmentByTag("ContentWallFeedFragment") as? ContentWallFeedFragment)?.viewModel?.refresh()
    }
}

/**
 * ContentWallViewModelCallback's cases for the coupon requests: 1 and 3 a code received (the
 * generic and the individual one), 2, 4 and 5 a failure. Loading ends either way; the code (null on a
 * failure) goes to the view model's navigationLiveData, whose observer shows it.
 */
class ContentWallCouponCallback(val viewModel: ContentWallViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.loadingState.updateValue(Event(false))
        viewModel.navigationLiveData.updateValue(Event(if (kind == 1 || kind == 3) value as PartnerCode? else null))
    }
}

/** The bookmark removed: the stored item goes (ContentWallRepository). */
class ContentWallUnbookmarkCoroutine(val viewModel: ContentWallViewModel, val id: String) {
    suspend operator fun invoke() = viewModel.contentWallRepository.removeItem(id)
}

/** The wall reloaded (scrolling to the top, a new view). */
class ContentWallLoadCoroutine(val viewModel: ContentWallViewModel) {
    operator fun invoke() = viewModel.load()
}

/**
 * PartnerCodeHandler's cases for the view model's states (another version's handler reads other
 * types): 0 the items arrived (the progress overlay goes), 4 a coupon answer (an Event holding the
 * code, null when the request failed: the coupon dialog of the selected item); 2 and 6 (banners, the
 * item to open) show nothing here (the feed shows the banners; ViewModelCallback opens the item).
 */
class ContentWallStateHandler(val fragment: ContentWallFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (fragment.binding.footer as RelativeLayout).visibility = View.GONE
            4 -> {
                val event = value as? Event<*> ?: return
                val code = event.peekContent() as PartnerCode?
                val item = fragment.getViewModel().selectedItem ?: return
                DialogHelper.showDialog(
                    fragment.requireContext(), item.title, code?.code ?: fragment.getString(R.string.norrifen_app_contentwall_coupon_failed),
                    fragment.getString(android.R.string.ok), null, null, null, 0
                )
            }
        }
    }
}

/** ViewModelCallback's case 2: the item the view model was asked to show (a content-wall link) opens its details. */
class ViewModelCallback(val fragment: ContentWallFragment, val kind: Int) : FlowCollector<ContentWallItem?> {
    override suspend fun emit(value: ContentWallItem?) {
        if (value != null) {
            fragment.getViewModel().itemState.value = null
            fragment.onItemDetailsClicked(value)
        }
    }
}

/** The view model's start: the stored bookmarks are brought in line with the server's. */
class ContentWallViewModelCoroutine(val viewModel: ContentWallViewModel) {
    suspend operator fun invoke() = runCatching { viewModel.contentWallRepository.refreshBookmarks() }
}

/** The header's timer shows while the view model has an offer running (adState). */
class StateFlowCollectContinuation(val fragment: ContentWallFragment) {
    suspend operator fun invoke() {
        fragment.getViewModel().adState.collect {
            fragment.binding.badge.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }
}

/** The greeting header shows the signed-in user's first name (the guest's greeting without one). */
class ContentWallCollectCoroutine(val fragment: ContentWallFragment) {
    operator fun invoke() {
        val name = getUserProfile()?.firstname
        (fragment.binding.title as android.widget.TextView).text =
            if (name.isNullOrEmpty()) fragment.getString(R.string.norrifen_app_contentwall_home_greeting_unknown) else name
    }
}

/**
 * TabFontListener's case 0 (the wall's tabs) until TabFontListener compiles: the selected tab's
 * title takes the medium font, and its screen (0 the feed, 1 explore) shows in cw_container.
 */
class ContentWallTabListener(val binding: VideoBinding, val kind: Int, val fragment: ContentWallFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        setFont(tab, R.font.cerapromedium)
        showTabFragment(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        setFont(tab, R.font.ceraproregular)
    }

    private fun setFont(tab: TabLayout.Tab?, font: Int) {
        val typeface = runCatching { ResourcesCompat.getFont(fragment.requireContext(), font) }.getOrNull()
        val tabView = tab?.view ?: return
        for (i in 0 until tabView.childCount) (tabView.getChildAt(i) as? android.widget.TextView)?.typeface = typeface
    }

    fun showTabFragment(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> switchContentWallTab(fragment.childFragmentManager, ContentWallFeedFragment(), fragment.tabScreenNames)
            1 -> switchContentWallTab(fragment.childFragmentManager, ContentWallExploreFragment(), fragment.tabScreenNames)
        }
    }
}

/**
 * A copy of AppUtils.switchFragment (AppUtils is out of the build) until AppUtils builds: hides the
 * other tab screens (pops any other screen) and shows the tab's own, adding it under its class's
 * simple name the first time.
 */
fun switchContentWallTab(fm: FragmentManager, next: InjectedBaseFragment, names: List<String?>) {
    for (shown in fm.fragments.asReversed()) {
        if (!names.contains(shown::class.simpleName)) fm.popBackStack()
        else if (shown::class.simpleName != next::class.simpleName) fm.beginTransaction().hide(shown).commit()
    }
    val tag = next::class.simpleName
    val existing = fm.findFragmentByTag(tag)
    if (existing == null) fm.beginTransaction().add(R.id.cw_container, next, tag).commit()
    else if (!existing.isAdded || existing.isHidden) fm.beginTransaction().show(existing).commit()
}

/**
 * The notification permission (Android 13 and up) that the wall asks for once the app has been
 * opened before: attach registers the request, show asks unless it is granted or was asked already.
 */
class NotificationPermissionPrompt(val kind: Int, var asked: Boolean) {
    private var launcher: ActivityResultLauncher<String>? = null

    fun attach(fragment: Fragment, callback: ((Boolean) -> Unit)?) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback?.invoke(it) }
    }

    fun show(fragment: Fragment) {
        if (asked || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) return
        asked = true
        launcher?.launch(permission)
    }
}

/** A subscription's details (ModularScreenHolderActivity's screen type). */
class SubscriptionDetailsScreen(val subscriptionId: Any?) : SerializableBase()

/** The content settings of one setting row (ContentSettingsFragment's screen). */
class SettingsScreen(val identifier: String?, val enabled: Boolean) : SerializableBase()

/** The baby-growth slider's tap: the baby-growth screen (BabyGrowthActivity, written: no file holds it). */
fun startBabyGrowthActivity(activity: BaseNavigationActivity) {
    activity.startActivity(android.content.Intent(activity, com.norrifen.app.android.lillydoonamesfinderapp.activities.BabyGrowthActivity::class.java))
}
