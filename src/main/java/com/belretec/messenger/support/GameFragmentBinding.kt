package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen

/**
 * Written: the names game's binding (layout game_fragment), with the views SwipeFragment,
 * ViewModelObserver and GameClickListener read: bottomBar is the root, recyclerList the card stack,
 * content the empty state (header, button), preview/cropFrame/footer the dislike, like and undo
 * buttons, toolbarContainer with overlay the loading spinner, errorScreen the error screen.
 */
class GameFragmentBinding(
    @JvmField val bottomBar: RelativeLayout,
    @JvmField val titleBar: LilToolbar,
    @JvmField val content: RelativeLayout,
    @JvmField val header: TextView,
    @JvmField val button: TextView,
    @JvmField val recyclerList: RecyclerView,
    @JvmField val preview: ImageView,
    @JvmField val footer: ImageView,
    @JvmField val cropFrame: ImageView,
    @JvmField val toolbarContainer: RelativeLayout,
    @JvmField val overlay: ImageView,
    @JvmField val errorScreen: CustomErrorScreen,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = bottomBar

    companion object {
        /** As a generated binding: throws for a view the layout lacks. */
        @JvmStatic
        fun bind(view: View): GameFragmentBinding {
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return GameFragmentBinding(
                view as RelativeLayout, find(R.id.titleBar), find(R.id.content), find(R.id.header), find(R.id.button),
                find(R.id.recyclerList), find(R.id.preview), find(R.id.footer), find(R.id.cropFrame),
                find(R.id.toolbarContainer), find(R.id.overlay), find(R.id.errorScreen),
            )
        }
    }
}
