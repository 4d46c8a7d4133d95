package com.belretec.messenger.support

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

/** Every fragment attached to this manager finds [viewModel] under its type's default key, as the graph would give it. */
inline fun <reified VM : ViewModel> FragmentManager.giveViewModel(viewModel: VM) =
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + VM::class.java.canonicalName, viewModel)
        }
    }, false)
