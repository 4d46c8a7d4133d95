package com.belretec.messenger.support

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The chat's screen base (missing from the first commit; written from its callers, the host, chat,
 * search and article screens): a Fragment that inflates the layout it is given.
 */
abstract class ScreenFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
