/*
 * Reflective field reader built on MemberInvoker: the field's generic type serves as the result
 * type, and it takes no parameter types.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class FieldGetter extends MemberInvoker {
    public FieldGetter(Field field, boolean requiresInstance) {
        super(field, genericTypeOf(field), requiresInstance ? field.getDeclaringClass() : null, new Type[0]);
    }

    // The generic type is checked before it is handed to the superclass.
    private static Type genericTypeOf(Field field) {
        Type genericType = field.getGenericType();
        NullChecks.checkExpressionNotNull(genericType, "getGenericType(...)");
        return genericType;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        NullChecks.checkParameterNotNull(args, "args");
        invoke(args);
        // When rawType is null the field is read with a null receiver, which Field.get allows only
        // for a static field; otherwise the first argument is the instance read from, and invoke
        // has already seen the arguments.
        Object obj = rawType != null ? ArrayExtensions.first(args) : null;
        return ((Field) member).get(obj);
    }
}
