/*
 * Combines StateSource and StateFunction and adds a getter for the current ChatState.
 */
package com.belretec.messenger.support;

public interface ChatStateProvider extends StateSource, StateFunction {
  ChatState getChatState();
}
