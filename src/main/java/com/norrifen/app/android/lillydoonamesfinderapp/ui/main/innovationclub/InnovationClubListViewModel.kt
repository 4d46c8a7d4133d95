/*
 * View model for the club list, adding nothing to BaseViewModel.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub

import com.belretec.messenger.support.BaseViewModel

class InnovationClubListViewModel : BaseViewModel()
