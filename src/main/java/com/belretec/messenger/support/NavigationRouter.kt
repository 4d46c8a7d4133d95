package com.belretec.messenger.support

/**
 * The chat's screen router (missing from the first commit). The help centre's view model only keeps
 * it; the screens that navigate through it are not yet in the build, so it has no members yet.
 */
class NavigationRouter
