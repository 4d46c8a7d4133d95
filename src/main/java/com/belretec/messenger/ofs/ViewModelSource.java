/*
 * Contract joining Descriptor and ValueProvider with a holder accessor and setter.
 */
package com.belretec.messenger.ofs;

public interface ViewModelSource extends Descriptor, ValueProvider {
    ViewModelHolder viewModelHolder();

    void setValue(Object target, Object value);
}
