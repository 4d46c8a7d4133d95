/*
 * Resolver contract with a single resolve method and a shared DefaultResolver instance.
 */
package com.belretec.messenger.support;

public interface Resolver2 {
    DefaultResolver DEFAULT = new DefaultResolver();

    MergeableOptions resolve(ResolvableDescriptor descriptor, int i);

}
