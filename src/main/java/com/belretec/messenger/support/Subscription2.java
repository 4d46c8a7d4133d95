/*
 * Interface extending PixelEventBatch without adding any members.
 */
package com.belretec.messenger.support;

public interface Subscription2 extends PixelEventBatch {
}
