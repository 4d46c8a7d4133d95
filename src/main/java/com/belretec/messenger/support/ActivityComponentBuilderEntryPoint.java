package com.belretec.messenger.support;

/**
 * The retained component's entry point for building activity components (HiltComponentManager
 * asks for it).
 */
public interface ActivityComponentBuilderEntryPoint {
}
