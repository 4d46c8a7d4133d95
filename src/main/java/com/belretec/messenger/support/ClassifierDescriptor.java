/*
 * Interface extending DescriptorBase with accessors for an original, constructor and default type.
 */
package com.belretec.messenger.support;

public interface ClassifierDescriptor extends DescriptorBase {

    ClassifierDescriptor getOriginal();

    ContentModel getConstructor();

    u41 getDefaultType();
}
