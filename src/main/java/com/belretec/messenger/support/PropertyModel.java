/*
 * Describes a property: its receivers, getter, setter, accessors, whether it is variable, and its
 * original and substituted forms.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public interface PropertyModel extends ListHolder, ValueParameterMarker {
    ReceiverParameter getDispatchReceiver();

    ReceiverParameter getExtensionReceiver();

    PropertyModel getOriginal();

    GetterModel getGetter();

    PropertyModel substitute(Substitution substitution);

    SetterModel getSetter();

    boolean isVariable();

    ArrayList getAccessors();
}
