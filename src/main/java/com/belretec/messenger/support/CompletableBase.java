/*
 * Abstract Completable subtype that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class CompletableBase extends Completable {
}
