package com.belretec.messenger.support;

/**
 * Written for the build (not in the first commit): the base that SizeSelection names. Nothing
 * reads it; it holds no state.
 */
public abstract class ConfiguratorState {
}
