/*
 * getSymbol always returns the fixed string "symbol" and declares nothing else.
 */
package com.belretec.messenger.support;

public final class SymbolName extends NameBase implements SymbolNameProvider {

    @Override
    public final String getSymbol() {
        return "symbol";
    }
}
