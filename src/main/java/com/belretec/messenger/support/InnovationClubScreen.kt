package com.belretec.messenger.support

// Written (not in the first commit), from DeepLinkRouter's call: the modular screen type of the
// innovation club, opened on the given sub-screen (null: the club's start).
class InnovationClubScreen(val screen: InnovationClubScreens?) : SerializableBase()
