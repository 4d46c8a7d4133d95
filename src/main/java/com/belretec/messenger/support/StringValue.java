/*
 * ValueHolder2 for string constants. Its type is the module's built-in String type, and it prints
 * as the held value wrapped in double quotes.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue extends ValueHolder2 {
    public StringValue(Object obj) {
        super(obj);
    }

    @Override
    public final KotlinType2 transform(Module module) {
        Intrinsics.checkNotNullParameter(module, "module");
        return module.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendWithSuffix(new StringBuilder("\""), (String) this.value, '"');
    }
}
