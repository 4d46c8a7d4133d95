package com.belretec.messenger.ofs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

// Written (not in the first commit): the matches screen's binding (layout game_matches), with the views
// MatchesFragment reads: the three lists (boys, girls, unisex), the tabs, the share/filter/favourites
// buttons, the pull-to-refresh, the empty state's holder, the progress bar and the error screen.
class GameMatchesBinding(val root: View) {
    val toolbar: LilToolbar = root.findViewById(R.id.toolbar)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val maleList: RecyclerView = root.findViewById(R.id.maleList)
    val femaleList: RecyclerView = root.findViewById(R.id.femaleList)
    val unisexList: RecyclerView = root.findViewById(R.id.unisexList)
    val shareButton: Button = root.findViewById(R.id.shareButton)
    val filterButton: Button = root.findViewById(R.id.filterButton)
    val showFavouritesButton: Button = root.findViewById(R.id.showFavouritesButton)
    val unselectAllLayout: View = root.findViewById(R.id.unselectAllLayout)
    val removeMatchesButton: Button = root.findViewById(R.id.removeMatchesButton)
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val emptyAnimationLayoutHolder: View = root.findViewById(R.id.emptyAnimationLayoutHolder)
    val emptyAnimationLayout: FrameLayout = root.findViewById(R.id.emptyAnimationLayout)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val errorScreen: CustomErrorScreen = root.findViewById(R.id.errorScreen)
    var viewModel: MatchesViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** The empty state's animation (an asset name): a plain placeholder image, there being no animation engine here. */
    fun emptyAnimationView(asset: String): View =
        ImageView(root.context).apply {
            setImageResource(R.drawable.ic_flower)
            contentDescription = asset
        }

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            GameMatchesBinding(inflater.inflate(R.layout.game_matches, container, attach))
    }
}
