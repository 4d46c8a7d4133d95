/*
 * Checks how the filtering factory picks a source for each view model class: a class whose name is
 * in its key set comes from the ScopeStore graph, and any other class goes to the default
 * NewInstanceFactory. The graph's provider always returns one fixed instance, so assertSame can
 * show where a view model came from.
 */
package com.belretec.messenger.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded.ExtendedBBCardViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class FilteringViewModelFactoryTest {

    class PlainViewModel : ViewModel()

    private val fromGraph = ExtendedBBCardViewModel()
    private val graph = ScopeStore(mapOf<String, Provider<*>>(ExtendedBBCardViewModel::class.java.name to Provider { fromGraph }))
    /**
     * Only ExtendedBBCardViewModel's name is in the key set, so PlainViewModel has to come from
     * the fallback factory.
     */
    private val factory = FilteringViewModelFactory(
        setOf(ExtendedBBCardViewModel::class.java.name),
        ViewModelProvider.NewInstanceFactory(),
        graph
    )

    @Test
    fun aViewModelOfTheKeySetComesFromTheGraph() {
        val provider = ViewModelProvider(ViewModelStore(), factory)
        assertSame(fromGraph, provider[ExtendedBBCardViewModel::class.java])
    }

    @Test
    fun anyOtherViewModelGoesToTheDefaultFactory() {
        val provider = ViewModelProvider(ViewModelStore(), factory)
        assertTrue(provider[PlainViewModel::class.java] is PlainViewModel)
    }
}
