package com.belretec.messenger.support;

/**
 * The activity component's entry point for the view-model factory (HiltActivity asks for it).
 */
public interface ViewModelEntryPoint {
}
