package com.belretec.messenger.support;

/**
 * Written (not in the first commit): the base of ScreenNameItem, a screen that
 * ModularScreenHolderActivity shows by name (the article screen a deep link opens). Holds no state.
 */
public abstract class ScreenItemBase extends SerializableBase {
}
