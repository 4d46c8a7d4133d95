package com.belretec.messenger.support;

import java.io.Serializable;

/**
 * Holds no state. Subclasses get Serializable, and ScreenType (the modular screens' type, which
 * BundleExtras.getScreenType reads as this class), through this base.
 */
public abstract class SerializableBase implements ScreenType {
}
