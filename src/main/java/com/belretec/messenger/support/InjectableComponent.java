package com.belretec.messenger.support;

/**
 * Has no members; BaseHiltFragment2.inject casts the generated component to this type.
 */
public interface InjectableComponent {
}
