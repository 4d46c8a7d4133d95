/*
 * Shared java.util.logging Logger named "okio.Okio", created when the class initializes.
 */
package com.belretec.messenger.support;

import java.util.logging.Logger;

public abstract class OkioLoggers {
  public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
