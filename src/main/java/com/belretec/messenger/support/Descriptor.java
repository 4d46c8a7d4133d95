/*
 * Adds keyed lookup and descriptor info on top of two parent interfaces.
 */
package com.belretec.messenger.support;

public interface Descriptor extends BaseDescriptor, KeyedAccess
{
    Object get(Object key);

    DescriptorInfo getDescriptor();
}
