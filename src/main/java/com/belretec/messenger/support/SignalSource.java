/*
 * Declaration contract adding visibility, modality and actual, expect and external flags.
 */
package com.belretec.messenger.support;

public interface SignalSource extends DescriptorBase, Declaration {
    @Override
    DescriptorVisibility getVisibility();

    Modality getModality();

    boolean isActual();

    boolean isExpect();

    boolean isExternal();
}
