package com.belretec.messenger.support

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written: what MomlifeOverviewFragment, the Momlife newsletter screen, names and the tree lacks.

/** The newsletter sign-up's states; the server's status is one of these names (any case), else none. */
enum class MomlifeStatus {
    NONE,
    EMAIL_CONF,
    ACTIVE;

    companion object {
        fun from(status: String?): MomlifeStatus = values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: NONE
    }
}

/** The views of fragment_momlife_overview that the fragment binds (the root is passed twice). */
class FragmentMomlifeOverviewBinding(
    val root: RelativeLayout,
    val activeHolder: LinearLayout,
    val mainImage: ImageView,
    val registerButton: Button,
    val rootLayout: RelativeLayout,
    val toolbar: LilToolbar,
    val unactiveHolder: LinearLayout,
    val waitingHolder: LinearLayout
)

/** The screen's way back: the previous screen of its host, or out of the host when it is the first. */
class MomlifeNavHost(private val fragment: Fragment) {
    fun popBackStack() {
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else fragment.requireActivity().finish()
    }
}

val MomlifeOverviewFragment.navHost get() = MomlifeNavHost(this)

/** The host activity's view model: `refreshLiveData` says that a refresh of the user finished. */
class MomlifeHostViewModel : ViewModel() {
    val refreshLiveData = MutableLiveData<Boolean>()
}

fun MomlifeOverviewFragment.mainViewModel(): MomlifeHostViewModel =
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[MomlifeHostViewModel::class.java]

/** The sign-up button: the sign-up form (NewsletterFragment) over the overview, on its host's back stack. */
fun MomlifeOverviewFragment.openRegistration() {
    parentFragmentManager.beginTransaction().add(id, NewsletterFragment(), "NewsletterFragment").addToBackStack(null).commit()
}
