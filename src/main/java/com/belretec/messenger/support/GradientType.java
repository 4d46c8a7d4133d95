/*
 * Two gradient shapes a caller can pick from: LINEAR or RADIAL.
 */
package com.belretec.messenger.support;

public enum GradientType {
    LINEAR,
    RADIAL
}
