package com.belretec.messenger.support

// Written (not in the first commit), from its callers (DeepLinkRouter, ContentWallFragment): the
// modular screen type of the names finder screen, handed to BaseNavigationActivity.startModularScreen.
object DefaultScheme : SerializableBase()
