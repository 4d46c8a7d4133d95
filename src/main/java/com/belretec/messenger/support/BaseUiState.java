/*
 * Empty abstract base class; it declares no state or behaviour.
 */
package com.belretec.messenger.support;

abstract public class BaseUiState {
    
}
