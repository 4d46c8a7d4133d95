/*
 * Declares one method that builds a result object from a ProviderContext.
 */
package com.belretec.messenger.support;

public interface ResultProvider {
    Object provideResult(ProviderContext context);
}
