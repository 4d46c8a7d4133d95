/*
 * Base for invokers that keep a reflected Member, a return type, an optional instance class and a
 * combined parameter type list. When an instance class is given, it is put before the declared
 * parameter types. For example, class C with declared (String) gives [C, String]. checkInstance
 * guards calls that need a receiver object.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MemberInvoker implements ik {
    public final List parameterTypes;
    public final Member member;
    public final Class rawType;
    public final Type type;

    public MemberInvoker(Member member, Type type, Class cls, Type[] parameterTypes) {
        this.member = member;
        this.type = type;
        this.rawType = cls;
        List list;
        if (cls != null) {
            // The instance class comes first, followed by the declared parameter types
            yL builder = new yL(2);
            builder.a(cls);
            builder.b(parameterTypes);
            ArrayList items = builder.a;
            list = ListUtils.g(items.toArray(new Type[items.size()]));
        } else {
            // Without an instance class, the list is built from the declared types alone.
            list = j9.B(parameterTypes);
        }
        this.parameterTypes = list;
    }

    public void checkArguments(Object[] objArr) {
        DJ1.a(this, objArr);
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.type;
    }

    public final void checkInstance(Object obj) {
        // Null is rejected, as is any object that is not an instance of the member's declaring
        // class, while subclasses of it pass.
        if (obj == null || !this.member.getDeclaringClass().isInstance(obj)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }
}
