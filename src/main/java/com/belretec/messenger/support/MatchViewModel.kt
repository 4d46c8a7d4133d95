package com.belretec.messenger.support

import androidx.lifecycle.ViewModel

/**
 * The navigation base's activity-wide view model for the match screens (its matchVM; written from
 * BaseNavigationActivity, which only creates it): holds no state of its own yet.
 */
class MatchViewModel : ViewModel()
