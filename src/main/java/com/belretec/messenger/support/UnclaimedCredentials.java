/*
 * Credentials state with no fields, used through its single INSTANCE.
 */
package com.belretec.messenger.support;

public final class UnclaimedCredentials extends CredentialsState {
  public static final UnclaimedCredentials INSTANCE = new UnclaimedCredentials();
}
