package com.belretec.messenger.support;

import javax.inject.Provider;

/**
 * javax.inject.Provider under the name ServiceFactory implements: one object of the graph on each
 * get(). Dagger's DoubleCheck wraps it for the singletons.
 */
public interface ObjectProvider extends Provider<Object> {
}
