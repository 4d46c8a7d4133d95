/*
 * Lazily builds a log line for a dependency lookup. invoke formats the type's full name and the
 * qualifier into one of three messages chosen by kind: 0 means injected parameters, 1 means the
 * scope source, and any other value means other scopes.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LookupLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final TypeReference2 clazz;
    public final Name qualifier;

    public LookupLogMessage(TypeReference2 clazz, Name qualifier, int kind) {
        super(0);
        this.kind = kind;
        this.clazz = clazz;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The qualifier is concatenated as is, so a null qualifier prints as null.
                return "- lookup? t:'" + TypeNames.fullName(this.clazz) + "' - q:'" + this.qualifier + "' look in injected parameters";
            case 1:
                return "- lookup? t:'" + TypeNames.fullName(this.clazz) + "' - q:'" + this.qualifier + "' look at scope source";
            default:
                return "- lookup? t:'" + TypeNames.fullName(this.clazz) + "' - q:'" + this.qualifier + "' look in other scopes";
        }
    }
}
