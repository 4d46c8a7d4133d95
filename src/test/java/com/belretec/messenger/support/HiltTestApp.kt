package com.belretec.messenger.support

import android.app.Application
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application side of the graph as Hilt's generated fragment bases reach it on attach (the
 * Fragment.getContext() fix flag, left at its default), for tests of fragments on those bases.
 */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {
    private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
