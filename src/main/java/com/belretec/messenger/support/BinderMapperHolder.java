/*
 * Holds one shared DataBinderMapperImpl, created when the class initializes.
 */
package com.belretec.messenger.support;

import androidx.databinding.DataBinderMapperImpl;

public abstract class BinderMapperHolder {
    public static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();
}
