/*
 * Declares no members, so it carries no state or behaviour itself.
 */
package com.belretec.messenger.support;

public abstract class ResultBase2 {
}
