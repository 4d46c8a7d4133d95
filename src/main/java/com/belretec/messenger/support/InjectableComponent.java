package com.belretec.messenger.support;

/**
 * Has no members; Hilt_StoreFinderFragment.inject casts the generated component to this type.
 */
public interface InjectableComponent {
}
