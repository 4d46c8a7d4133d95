/*
 * Abstract subtype of ImageCaptureBase that declares no members of its own.
 */
package com.belretec.messenger.support;

public abstract class LiteMessageBase extends ImageCaptureBase {
}
