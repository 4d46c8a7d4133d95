/*
 * getBuiltinOverride returns null unless the descriptor's name, read after a cast to MD, is in the
 * inherited s61.e collection; isSpecialName does that membership test. Otherwise it returns
 * tG.b(functionDescriptor, J0.A) cast to xW.
 */
package com.belretec.messenger.support;

public final class SpecialBuiltinsKt extends s61 {
    public static final int NO_FLAGS = 0;

    public static final xW getBuiltinOverride(xW functionDescriptor) {
        b90.f(functionDescriptor, "functionDescriptor");
        Ku0 name = ((MD) functionDescriptor).getName();
        b90.e(name, "getName(...)");
        if (!isSpecialName(name)) {
            return null;
        }
        return (xW) tG.b(functionDescriptor, J0.A);
    }

    public static boolean isSpecialName(Ku0 name) {
        b90.f(name, "<this>");
        return s61.e.contains(name);
    }
}
