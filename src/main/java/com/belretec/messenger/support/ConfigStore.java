/*
 * Extends ErrorHandler and exposes the shared ConfigDefaults instance as DEFAULT.
 */
package com.belretec.messenger.support;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ConfigStore extends ErrorHandler {
    ConfigDefaults DEFAULT = ConfigDefaults.INSTANCE;
}
