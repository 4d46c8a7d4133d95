package com.belretec.messenger.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Written for the match profile: the host activity's shared view model (ActivitySharedViewModel,
// whose `network` event tells the screens that the user's matches changed).
fun Fragment.getSharedViewModel(): ActivitySharedViewModel =
    ViewModelProvider(requireActivity())[ActivitySharedViewModel::class.java]
