/*
 * Joins Re0 and kW into one type and declares nothing else.
 */
package com.belretec.messenger.support;

public interface ViewModelHolder extends Re0, kW {
}
