/*
 * Declares one accessor through which implementers expose an int number.
 */
package com.belretec.messenger.support;

public interface HasNumber {
    int getNumber();
}
