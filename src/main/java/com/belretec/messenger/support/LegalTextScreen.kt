package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType

// Written (missing from the tree): the modular screen of a legal text (privacy, terms), as the
// new-album screen's links open it through BaseNavigationActivity.startModularScreen.
class LegalTextScreen(val type: LegalTextType) : SerializableBase()
