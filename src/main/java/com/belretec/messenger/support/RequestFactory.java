/*
 * Single-method contract that turns a TypeSubstitutor into a request descriptor.
 */
package com.belretec.messenger.support;

public interface RequestFactory {
    DescriptorBase buildRequest(TypeSubstitutor typeSubstitutor);
}
