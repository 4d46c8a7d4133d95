package com.belretec.messenger.support;

/**
 * Written for the build: the button states that ViewStyles.applyButtonStyle styles,
 * missing from the tree; the constants are the cases its switch names.
 */
public enum ButtonStyle {
    STANDARD,
    INVERSE,
    OFF,
    NEUTRAL,
    SELECTED
}
