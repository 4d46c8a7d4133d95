package com.belretec.messenger.support

// Written (not in the first commit), from its callers (DeepLinkRouter, ContentWallFragment): the
// modular screen type of photo steps, opened on the album with the given id (null: the albums).
class PhotoStepsScreen(val albumId: String?) : SerializableBase()
