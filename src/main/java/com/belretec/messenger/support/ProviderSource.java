/*
 * Lookup contract: sets of names, types and binding names, plus binding and provider lookups keyed
 * by Ku0.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Set;

public interface ProviderSource {
   Set getAllNames();

   BindingEntry getBinding(Ku0 name);

   ProviderEntry getProvider(Ku0 name);

   Collection getProviders(Ku0 name);

   Set getTypes();

   Set getBindingNames();
}
