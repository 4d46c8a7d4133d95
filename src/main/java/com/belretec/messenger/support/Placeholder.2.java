package com.belretec.messenger.support;

/**
 * Declares no members and holds no state.
 */
public final class Placeholder {
}
