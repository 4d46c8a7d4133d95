/*
 * Implements several callback interfaces in one class, and each method casts the held object
 * `$this` to the type that method needs, so one instance only serves the callbacks whose cast
 * matches and any other call throws ClassCastException. `$id` is read only by c(), where it picks
 * between the explore reload and the feed reload. No state is kept beyond the two constructor
 * values.
 */
package com.belretec.messenger.support

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belretec.messenger.support.AV0
import com.belretec.messenger.support.Dw
import com.belretec.messenger.support.Ge1
import com.belretec.messenger.support.QA0
import com.belretec.messenger.support.Qb1
import com.belretec.messenger.support.Rt
import com.belretec.messenger.support.Tb1
import com.belretec.messenger.support.Ua1
import com.belretec.messenger.support.VE
import com.belretec.messenger.support.XY0
import com.belretec.messenger.support.YY0
import com.belretec.messenger.support.aF
import com.belretec.messenger.support.bR
import com.belretec.messenger.support.dk
import com.belretec.messenger.support.ek
import com.belretec.messenger.support.eo1
import com.belretec.messenger.support.h10
import com.belretec.messenger.support.qN0
import com.belretec.messenger.support.sE
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

class CallbackAdapter2(@JvmField val `$id`: Int, @JvmField val `$this`: Any) : Dw, Ua1, QA0, Rt, ek, Ge1, Tb1 {

    // Forwards the value to the wrapped callback
    override fun a(value: Any?) {
        // Function types are erased at runtime, so this cast checks only that `$this` is a
        // one-argument function; a mismatched parameter type fails later, inside invoke.
        @Suppress("UNCHECKED_CAST")
        val callback = `$this` as (Any?) -> Any?
        callback.invoke(value)
    }

    // Builds the component from the container
    override fun p0(container: AV0): Any {
        // Each dependency is looked up in the container by its class; `$this` must be a qN0, which
        // is used as the key for the Executor.
        return sE(container.a(Context::class.java) as Context, (container.a(bR::class.java) as bR).d(),
            container.j(qN0.a(h10::class.java)), container.l(VE::class.java), container.h(`$this` as qN0<*>) as Executor)
    }

    // Encodes a session event as UTF-8 bytes
    override fun apply(src: Any?): Any {
        val event = src as XY0
        return YY0.b.L(event).also {
            // The text form is logged before being converted, so the log shows readable text
            // rather than bytes.
            Log.d("EventGDTLogger", "Session Event: $it")
        }.toByteArray(Charsets.UTF_8)
    }

    // Sets the tab titles
    override fun b(tab: Qb1, position: Int) {
        val fragment = `$this` as buildJdSdk
        // Positions other than 0 and 1 leave the tab unchanged.
        when (position) {
            0 -> tab.c(fragment.J(R.string.matches))
            1 -> tab.c(fragment.J(R.string.likes))
        }
    }

    // Pull-to-refresh
    override fun c() {
        // Only id 2 goes to explore; every other id falls through to the feed branch.
        when (`$id`) {
            2 -> {
                val fragment = `$this` as ExploreFragment
                fragment.viewModel.loadExplore(fragment.viewModel.selectedCategory)
            }
            else -> {
                val fragment = `$this` as feed2
                (fragment.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                val model: ContentWallFeedViewModel = fragment.viewModel
                model.viewModelScope.launch { model.loadFeed() }
                // Runs right away, without waiting for the launched loadFeed to finish.
                fragment.viewModel.refresh()
            }
        }
    }

    // Stores the termination completer
    override fun f(completer: dk): Any {
        val surface = `$this` as aF
        // The write happens under the lock on surface.a, so code that synchronizes on the same
        // object sees the new completer.
        synchronized(surface.a) {
            surface.d = completer
        }
        return "DeferrableSurface-termination($surface)"
    }

    // Sizes the container to the top inset
    override fun n(view: View, insets: eo1): eo1 {
        val binding = `$this` as FragmentSearchBinding
        val container = binding.frameContainer
        val layoutParams = container.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = insets.a.g(1).b
        // Assigning the params back, not just mutating them, makes the view lay itself out again.
        container.layoutParams = layoutParams
        // Returns the insets it received unchanged.
        return insets
    }
}
