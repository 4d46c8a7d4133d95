/*
 * Adds nothing to BaseViewModel, so the screen gets only what that base provides.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.deleteaccount

import com.belretec.messenger.support.BaseViewModel

class DeleteAccountViewModel : BaseViewModel()
