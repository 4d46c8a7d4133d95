/*
 * Invokes a reflected instance method, using the first argument as the receiver and the rest as
 * the method's parameters, after a validator has checked the array.
 */
package com.belretec.messenger.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveMethodInvoker extends BaseMethodInvoker {
    public ReflectiveMethodInvoker(Method method, List list) {
        super(method, list);
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object[] methodArgs;
        Intrinsics.checkNotNullParameter(args, "args");
        ArgumentValidator.validate(this, args);
        Object obj = args[0];
        // With args [receiver, a, b] the method is called on receiver with (a, b); a one-element
        // array gives an empty parameter list.
        if (args.length <= 1) {
            methodArgs = new Object[0];
        } else {
            methodArgs = ListUtils.copyOfRange(1, args.length, args);
        }
        return this.method.invoke(obj, Arrays.copyOf(methodArgs, methodArgs.length));
    }
}
