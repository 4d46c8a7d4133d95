package com.belretec.messenger.support;

import java.io.Serializable;

/**
 * Holds no state. Subclasses get Serializable through this base.
 */
public abstract class SerializableBase implements Serializable {
}
