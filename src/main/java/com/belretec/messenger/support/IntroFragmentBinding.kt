package com.belretec.messenger.support

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written (missing from the tree): the names finder intro's binding (fragment_namesfinder_intro),
// with the views NamesfinderIntroFragment uses. bind throws for a missing view, as generated
// bindings do.
class IntroFragmentBinding private constructor(
    val root: View,
    val mainViewPager: ViewPager,
    val indicatorOne: View,
    val indicatorTwo: View,
    val indicatorThre: View,
    val toolbar: LilToolbar,
    val toNamesfinder: View
) {
    companion object {
        fun bind(view: View): IntroFragmentBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return IntroFragmentBinding(view, find(R.id.mainViewPager), find(R.id.indicatorOne), find(R.id.indicatorTwo),
                find(R.id.indicatorThre), find(R.id.toolbar), find(R.id.toNamesfinder))
        }
    }
}
