/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each value passed to accept is
 * handed to the stored function and the function's return value is dropped.
 */
package com.belretec.messenger.support;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback2 implements Consumer {

    public final int kind;

    public final Lambda callback;

    public ActionCallback2(int kind, Function1 function1) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = (Lambda) function1;
                break;
            default:
                this.callback = (Lambda) function1;
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Both branches invoke the same stored function, so kind does not change what accept does.
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(obj);
                break;
            default:
                ((Function1) this.callback).invoke(obj);
                break;
        }
    }
}
