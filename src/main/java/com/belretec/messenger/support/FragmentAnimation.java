package com.belretec.messenger.support;

/**
 * Written (not in the first commit): the transitions BaseNavigationActivity.replaceFragment
 * applies, a push from the bottom or a slide from the right.
 */
public enum FragmentAnimation {
    SLIDE_BOTTOM_TOP,
    SLIDE_LEFT_RIGHT
}
