/*
 * Lists the four modality kinds, with a shared companion exposed as Companion.
 */
package com.belretec.messenger.support;

public enum DeclarationModality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final ModalityCompanion Companion = new ModalityCompanion();
}
