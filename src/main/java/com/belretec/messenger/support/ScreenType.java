package com.belretec.messenger.support;

import java.io.Serializable;

/**
 * Written (not in the first commit): a screen that ModularScreenHolderActivity shows, passed as
 * its "screen_type" extra by BaseNavigationActivity.startModularScreen.
 */
public interface ScreenType extends Serializable {
}
