/*
 * Base type for anything that can report a text label.
 */
package com.belretec.messenger.support;

public abstract class Labeled {
    public abstract String getLabel();
}
