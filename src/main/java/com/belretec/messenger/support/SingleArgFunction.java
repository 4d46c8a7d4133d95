package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (missing from the first commit; its implementers override
 * invoke(Object)): Kotlin's Function1 under this name.
 */
public interface SingleArgFunction extends Function1 {
}
