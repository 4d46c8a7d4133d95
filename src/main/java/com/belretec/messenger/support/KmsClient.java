/*
 * Declares nothing of its own; it only extends Uw0 under another name.
 */
package com.belretec.messenger.support;

public interface KmsClient extends Uw0 {
}
